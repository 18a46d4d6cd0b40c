/*
 * Shows a course detail screen: a video player above a two-column grid of lessons and their items,
 * filled from one getClassDetail request. initView wires the clicks and builds the empty grid and
 * a pop-up list of background images. initData then fetches the course, flattens it into mData and
 * the parallel videoUrls list, and sets up the player on the first item. Tapping a grid item marks
 * it selected and plays the URL at the same position. The lifecycle methods forward pause, resume
 * and release to GSYVideoManager.
 */
package ui.activity;

import adapter.StringAdapter;
import adapter.YjxzkAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.ClassDetailBean;
import bean.ClassVideoEntity;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.y.mh.R;
import com.y.mh.databinding.AYjxzkBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.CustomPopWindow;
import utils.Utils;

public class YjxzkActivity extends BaseActivity<AYjxzkBinding> implements View.OnClickListener {

    /**
     * Grid adapter; it starts with no data and receives mData once the request succeeds.
     */
    private YjxzkAdapter adapter;
    /**
     * Flattened grid rows: each lesson header followed by its items, in server order. A position
     * here matches the same position in videoUrls.
     */
    private List<ClassVideoEntity> mData;
    List<ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean> lesson;
    private CustomPopWindow popWindow;
    private List<String> imgDatas;
    /**
     * One URL per mData row: an empty string for each header row and the item's lesson_url for
     * each item row, so one grid position indexes both lists.
     */
    private List<String> videoUrls;
    /**
     * Created only after a successful response, so it stays null until then; resolveFullBtn and
     * onDestroy check for that.
     */
    OrientationUtils orientationUtils;

    @Override
    public void initView() {
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.bm.setOnClickListener(this);
        bindingView.baseHead.title.setText(Utils.getResString(R.string.yjxzk));

        lesson = new ArrayList<>();
        imgDatas = new ArrayList<>();
        mData = new ArrayList<>();
        videoUrls = new ArrayList<>();
        adapter = new YjxzkAdapter(null);

        // Two spans per row; the span lookup set in initData lets a row take one or both spans.
        bindingView.rv.setLayoutManager(new GridLayoutManager(this, 2));
        bindingView.rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows whose isSec() is true hold an ItemBean, so only they are cast and
                // header rows are skipped. Exactly the tapped row ends up selected: with a header
                // at 0 and items at 1 to 3, tapping 3 clears rows 1 and 2 and sets row 3.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSec()) {
                        ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean item = (ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean) mData.get(i).getObject();
                        if (i == position) {
                            item.isSelect = true;
                        } else {
                            item.isSelect = false;
                        }
                    }
                }
                // Re-submits the same list so the adapter redraws the new selection.
                adapter.setNewData(mData);
                // The cover is the same video URL with a snapshot query appended, so a still frame
                // shows before playback starts.
                bindingView.yjxzkVideo.loadNorImage(videoUrls.get(position) + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_750,h_420");
                bindingView.yjxzkVideo.setUpLazy(videoUrls.get(position), true, null, null, "");
                // Starts the newly chosen URL at once, unlike the first item, which initData only
                // sets up lazily.
                bindingView.yjxzkVideo.startPlayLogic();
            }
        });

        // Builds 19 image URLs for indices 1 to 19, padded to two digits: 5 becomes 05 while 12
        // stays 12.
        for (int i = 1; i < 20; i++) {
            if (i < 10) {
                imgDatas.add("https://cdn.example/static/yj_bg/yj_bg_0" + i + ".jpg");
            } else {
                imgDatas.add("https://cdn.example/static/yj_bg/yj_bg_" + i + ".jpg");
            }
        }

        //报名弹窗
        View popView = View.inflate(this, R.layout.pop_yjxzk_bm, null);
        // The sign-up pop-up lists those images vertically; its close button is handled by this
        // activity's onClick.
        RecyclerView rv = popView.findViewById(R.id.pop_yjxzk_rv);
        popView.findViewById(R.id.pop_yjxzk_close).setOnClickListener(this);
        StringAdapter stringAdapter = new StringAdapter(R.layout.adapter_yjxzk_bm, imgDatas);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(stringAdapter);
        // The window is created once here and is dismissed from onClick.
        popWindow = new CustomPopWindow.PopupWindowBuilder()
                .setView(popView)
                .setClippingEnable(false)
                .is_match_parent(3)
                .setAnimationStyle(R.style.popAnim)
                .create();
    }

    @Override
    public void initData() {
        JSONObject params = new JSONObject();
        // Requests the details of goods 60 for the configured channel.
        params.put("channel", "YOUR_CHANNEL_ID");
        params.put("goods_id",  60);
        RetrofitClient
                .getService()
                .getClassDetail(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ClassDetailBean>() {
                    @Override
                    public void onNext(ClassDetailBean bean) {
                        super.onNext(bean);
                        // Only a status of 1 fills the screen; any other status leaves the grid
                        // empty. The code reads the first tag, the first type entry and the first
                        // lesson's first item, so each of these must exist.
                        if (bean.status == 1) {
                            bindingView.yjxzkType.setText(bean.data.tag.get(0));
                            bindingView.watchNum.setText(bean.data.view + "人看过");
                            lesson = bean.data.type_list_attr.get(0).type_attr.lesson;
                            // Each lesson adds a header row with an empty URL, keeping videoUrls
                            // aligned, followed by one row and one URL per item.
                            for (int i = 0; i < lesson.size(); i++) {
                                mData.add(new ClassVideoEntity(false, 1, 2, lesson.get(i)));
                                List<ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean> item = lesson.get(i).item;
                                videoUrls.add("");
                                for (int j = 0; j < item.size(); j++) {
                                    // Only the first lesson's items get an initial selection: its
                                    // first item is marked and the rest cleared, while other
                                    // lessons keep whatever isSelect they arrived with.
                                    if (i == 0) {
                                        if (j == 0) {
                                            item.get(j).isSelect = true;
                                        } else {
                                            item.get(j).isSelect = false;
                                        }
                                    }
                                    mData.add(new ClassVideoEntity(true, 2, 1, item.get(j)));
                                    videoUrls.add(item.get(j).lesson_url);
                                }
                            }

                            // Set after mData is filled; each row reports its own span size, so
                            // rows can span one or both grid columns.
                            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                                    return mData.get(position).getSpanSize();
                                }
                            });

                            adapter.setNewData(mData);

                            // The player starts on the first item of the first lesson: cover from
                            // its lesson_img with a local fallback image, and its URL set up
                            // lazily without starting playback.
                            bindingView.yjxzkVideo.loadCoverImage(lesson.get(0).item.get(0).lesson_img, R.mipmap.review_jcsp);
                            bindingView.yjxzkVideo.setUpLazy(lesson.get(0).item.get(0).lesson_url, true, null, null, "");
                            bindingView.yjxzkVideo.getTitleTextView().setVisibility(View.GONE);
                            bindingView.yjxzkVideo.getBackButton().setVisibility(View.GONE);
                            //设置旋转
                            orientationUtils = new OrientationUtils(YjxzkActivity.this, bindingView.yjxzkVideo);
                            //设置全屏按键功能
                            bindingView.yjxzkVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    resolveFullBtn(bindingView.yjxzkVideo);
                                }
                            });
                            bindingView.yjxzkVideo.setIsTouchWiget(true);
                            bindingView.yjxzkVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBackPressed();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Rotates the screen through orientationUtils when it exists, then opens the player's
     * full-screen window; before data loads only the window step runs.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        if (orientationUtils != null) {
            resolveFull();
        }
        standardGSYVideoPlayer.startWindowFullscreen(this, false, true);
    }

    private void resolveFull() {
        if (orientationUtils != null) {
            orientationUtils.resolveByClick();
        }
    }

    /**
     * Pauses GSY playback with the activity, after the base class has notified the analytics
     * agent.
     */
    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Resumes GSY playback after the base class has notified the analytics agent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    /**
     * Releases all players, then the orientation listener, which is null if the request never
     * succeeded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tx:
            case R.id.back:
                finish();
                break;
            // Opens the sign-up page in WebViewActivity through a url extra; false keeps this
            // activity on the back stack.
            case R.id.bm:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://shop.example/goods/index/index?channel=YOUR_CHANNEL_ID&goods_id=90");
                $startActivity(WebViewActivity.class, bundle, false);
                break;
            // This close button lives in the pop-up view and was registered in initView.
            case R.id.pop_yjxzk_close:
                popWindow.dissmiss();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_yjxzk;
    }
}
