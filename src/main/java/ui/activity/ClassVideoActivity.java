/*
 * Shows a course's lessons as a two-column grid of lesson header rows and video item rows, and
 * plays the chosen item in an embedded player. initView reads the course id, name and category
 * from the intent and wires up the grid and its click handling. initData fetches the course detail
 * and flattens the lesson list into mData, alongside a parallel videoUrls list whose indices match
 * adapter positions. It then preselects and prepares the first video and configures the player and
 * its fullscreen button. Item clicks use videoUrls by position to switch videos, and lifecycle
 * callbacks forward pause, resume and release to GSYVideoManager.
 */
package ui.activity;

import adapter.ClassVideoAdapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import bean.ClassDetailBean;
import bean.ClassVideoEntity;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.y.mh.R;
import com.y.mh.databinding.AClassVideoBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

public class ClassVideoActivity extends BaseActivity<AClassVideoBinding> implements View.OnClickListener {
    private ClassVideoAdapter adapter;
    /**
     * Flattened grid rows: each lesson header followed by its items, filled in initData and read
     * by the click handler and the span lookup.
     */
    private List<ClassVideoEntity> mData;
    private int goods_id;
    private String title;
    private String top_name;
    /**
     * One entry per mData row, with an empty string for each header row, so
     * videoUrls.get(position) gives the URL for an adapter position.
     */
    private List<String> videoUrls;
    private List<ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean> lesson;
    /**
     * Created only after a successful detail load; resolveFullBtn, resolveFull and onDestroy all
     * check it for null.
     */
    OrientationUtils orientationUtils;

    @Override
    public void initView() {
        // goods_id must be set here because initData sends it in the detail request.
        goods_id = $getIntentExtra().getInt("id");
        title = $getIntentExtra().getString("name");
        top_name = $getIntentExtra().getString("top_name");
        bindingView.baseHead.title.setText(title);
        bindingView.classVideoType.setText(top_name);
        bindingView.classVideoTitle.setText(title);
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        // Starts with no rows; initData supplies them once the detail request answers.
        adapter = new ClassVideoAdapter(null);
        videoUrls = new ArrayList<>();
        bindingView.classVideoRv.setLayoutManager(new GridLayoutManager(this,2));
        bindingView.classVideoRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the clicked item row as selected and clears every other item row.
                // Header rows (isSec false) hold a lesson rather than an ItemBean, so they are
                // skipped before the cast.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSec()){
                        ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean item = (ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean) mData.get(i).getObject();
                        if (i == position){
                            item.isSelect = true;
                        }else {
                            item.isSelect = false;
                        }
                    }
                }
                // Setting the same list again makes the adapter redraw the changed selection
                // marks.
                adapter.setNewData(mData);
                // Example: lessons A (items a1, a2) and B (item b1) give rows [A, a1, a2, B, b1]
                // and URLs ["", a1, a2, "", b1], so position 2 plays a2. The URL with a snapshot
                // query appended is passed as the cover image.
                bindingView.classVideoVideo.loadNorImage(videoUrls.get(position)+"?x-oss-process=video/snapshot,t_1000,f_jpg,w_750,h_420");
                // setUpLazy prepares the source and startPlayLogic starts it, whereas the initial
                // setup in initData only prepares it.
                bindingView.classVideoVideo.setUpLazy(videoUrls.get(position), true, null, null, "");
                bindingView.classVideoVideo.startPlayLogic();
            }
        });
    }

    @Override
    public void initData() {
        // Created here, so the click handler and the span lookup both depend on initData having
        // run.
        mData = new ArrayList<>();
        JSONObject params = new JSONObject();
        params.put("channel","2019080966114874");
        params.put("goods_id",goods_id);
        RetrofitClient.getService().getClassDetail(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ClassDetailBean>(){
                    @Override
                    public void onNext(ClassDetailBean classDetailBean) {
                        super.onNext(classDetailBean);
                        if (classDetailBean.status == 1){
                            List<ClassDetailBean.DataBean.TypeListAttrBean> type_list_attr = classDetailBean.data.type_list_attr;
                            lesson = new ArrayList<>();
                            // Takes the lesson list from the attribute group whose id is 15. If
                            // several match, the last one wins; if none matches, lesson stays
                            // empty and the grid shows nothing.
                            for (int i = 0; i < type_list_attr.size(); i++) {
                                if (type_list_attr.get(i).id == 15){
                                    lesson = type_list_attr.get(i).type_attr.lesson;
                                }
                            }
                            for (int i = 0; i < lesson.size(); i++) {
                                // Header row for the lesson; the empty placeholder added to
                                // videoUrls below keeps both lists aligned.
                                mData.add(new ClassVideoEntity(false,1,2,lesson.get(i)));
                                List<ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean> item = lesson.get(i).item;
                                videoUrls.add("");
                                // Only the first lesson's items get isSelect written here; items
                                // of later lessons keep whatever value the parsed data holds.
                                for (int j = 0; j < item.size(); j++) {
                                    if (i == 0){//默认选中第一个
                                        if (j == 0){
                                            item.get(j).isSelect = true;
                                        }else {
                                            item.get(j).isSelect = false;
                                        }
                                    }
                                    mData.add(new ClassVideoEntity(true,2,1,item.get(j)));
                                    videoUrls.add(item.get(j).lesson_url);
                                }
                            }
                            // The lookup reads mData by adapter position, so each row reports its
                            // own span in the two-column grid.
                            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                                    return mData.get(i).getSpanSize();
                                }
                            });
                            adapter.setNewData(mData);
                            // Index 1 is the first item of the first lesson, because index 0 is
                            // that lesson's header row. This matches the item pre-selected below
                            // the first lesson. A course without lessons sets up no video.
                            if (videoUrls.size() > 1) {
                                bindingView.classVideoVideo.loadNorImage(videoUrls.get(1)+"?x-oss-process=video/snapshot,t_1000,f_jpg,w_750,h_420");
                                bindingView.classVideoVideo.setUpLazy(videoUrls.get(1), true, null, null, "");
                            }
                            // The inline player hides its title and back button; the back listener
                            // set below still routes to onBackPressed.
                            bindingView.classVideoVideo.getTitleTextView().setVisibility(View.GONE);
                            bindingView.classVideoVideo.getBackButton().setVisibility(View.GONE);
                            // Bound to this activity and player so that resolveByClick can rotate
                            // the screen when going fullscreen.
                            orientationUtils = new OrientationUtils(ClassVideoActivity.this,bindingView.classVideoVideo);
                            bindingView.classVideoVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    resolveFullBtn(bindingView.classVideoVideo);
                                }
                            });
                            bindingView.classVideoVideo.setIsTouchWiget(true);
                            bindingView.classVideoVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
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
     * Rotates through orientationUtils when it exists, then opens the player's own fullscreen
     * window. The button is only wired after a successful load, so orientationUtils is set by
     * then.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        if (orientationUtils != null){
            resolveFull();
        }
        standardGSYVideoPlayer.startWindowFullscreen(this,false,true);
    }
    private void resolveFull() {
        if (orientationUtils != null){
            orientationUtils.resolveByClick();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player manager is global, so pausing and resuming must be forwarded from this
        // activity's lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the global manager when this screen goes away.
        GSYVideoManager.releaseAllVideos();
        // Skipped when the detail load never succeeded and no OrientationUtils was made.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the back icon and the back text close the screen.
        if (id == R.id.back || id == R.id.back_tx){
            finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_class_video;
    }

}
