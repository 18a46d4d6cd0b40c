/*
 * Shows the photos and videos of one review entry, whose id comes in the intent, with a switch
 * between a photo grid and a video list. initData loads both lists in one request, hides whichever
 * is empty, and shows the switch row only when both have items. The video list uses one global
 * player, so scrolling, pausing, resuming, rotating, going back and destroying each forward to
 * that player or to the video adapter. isPause keeps rotation from being handled while the screen
 * is not in front.
 */
package ui.activity;

import adapter.ListNormalAdapter;
import adapter.ReviewPhotoAdapter;

import android.content.res.Configuration;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.GridLayoutManager;

import bean.ReviewListBean;

import com.alibaba.fastjson.JSONObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.y.mh.R;
import com.y.mh.databinding.AReviewListBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import ui.base.BaseActivity;

import utils.Utils;

public class ReviewListActivity extends BaseActivity<AReviewListBinding> implements View.OnClickListener {
    /**
     * Review id received from the list screen and sent with the list request.
     */
    private int id;
    private ReviewPhotoAdapter photoAdapter;
    private ListNormalAdapter videoAdapter;
    /**
     * True between onPause and onResume; checked before rotation is passed to the video adapter.
     */
    private boolean isPause;
    @Override
    protected int getLayoutRes() {
        return R.layout.a_review_list;
    }

    @Override
    public void initView() {
        id=$getIntentExtra().getInt("id");
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.baseHead.title.setText(Utils.getResString(R.string.sshgxq));
        bindingView.selectPhoto.setOnClickListener(this);
        bindingView.selectVideo.setOnClickListener(this);
        photoAdapter=new ReviewPhotoAdapter(R.layout.adapter_review_photo,null);
        bindingView.zpRv.setLayoutManager(new GridLayoutManager(this,3));
        bindingView.zpRv.setAdapter(photoAdapter);
        videoAdapter=new ListNormalAdapter(this);
        bindingView.spRv.setAdapter(videoAdapter);
        bindingView.spRv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int first, int count, int total) {
                // One past the last visible row: with first 3 and count 4 it is 7, so the visible
                // rows are 3 to 6.
                int lastVisibleItem = first + count;
                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (!GSYVideoManager.instance().getPlayTag().equals("ListNormalAdapter")) {
                        // Playback tagged by another list is not this list's, so it is left alone.
                        return;
                    }
                    // A playing row that has scrolled out of view is stopped. With first 3, count
                    // 4 and the player at row 1, 1 < 3, so all videos are released and the list
                    // redraws with its rows idle. A player in full screen is left running.
                    if (position < first || position > lastVisibleItem) {
                        if (GSYVideoManager.isFullState(ReviewListActivity.this)) {
                            return;
                        }
                        GSYVideoManager.releaseAllVideos();
                        videoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        JSONObject object=new JSONObject();
        object.put("id",id);
        // The page size of 24 is sent as a string, not a number.
        object.put("per_page","24");
        RetrofitClient.getService().getReviewList(object).compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ReviewListBean>() {
                    @Override
                    public void onNext(ReviewListBean reviewListBean) {
                        super.onNext(reviewListBean);
                        Utils.setPicture(ReviewListActivity.this,bindingView.img, reviewListBean.data.img,14);
                        // The photo and video switch is needed only when both lists have items;
                        // otherwise it keeps the visibility set in the layout.
                        if (reviewListBean.data.img_list.size()!=0 && reviewListBean.data.video_list.size()!=0){
                            bindingView.select.setVisibility(View.VISIBLE);
                        }
                        if (reviewListBean.data.img_list.size()!=0){
                            photoAdapter.setNewData(reviewListBean.data.img_list);
                        }else{
                            bindingView.zpRv.setVisibility(View.GONE);
                        }
                        if (reviewListBean.data.video_list.size()!=0){
                            videoAdapter.setData(reviewListBean.data.video_list);
                        }else{
                            bindingView.spRv.setVisibility(View.GONE);
                        }

                    }
                });
    }
    @Override
    public void onBackPressed() {
        // The video adapter handles back first when it manages automatic rotation. Then leaving a
        // full-screen player consumes the press, and only otherwise does the screen close.
        onBackPressAdapter();
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (videoAdapter != null) {
            videoAdapter.onDestroy();
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is passed on only while the screen is resumed and the adapter asks for
        // automatic landscape.
        if (videoAdapter != null && videoAdapter.getListNeedAutoLand() && !this.isPause) {
            videoAdapter.onConfigurationChanged(this, newConfig);
        }
    }
    private void onBackPressAdapter() {
        if (videoAdapter != null && videoAdapter.getListNeedAutoLand()) {
            videoAdapter.onBackPressed();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
            case R.id.select_photo:
                // Only one list is visible at a time, and the two switch buttons toggle which one.
                bindingView.zpRv.setVisibility(View.VISIBLE);
                bindingView.spRv.setVisibility(View.GONE);
                break;
            case R.id.select_video:
                bindingView.zpRv.setVisibility(View.GONE);
                bindingView.spRv.setVisibility(View.VISIBLE);
                break;
        }
    }
}
