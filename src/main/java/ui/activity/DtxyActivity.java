/*
 * Builds one course's landing screen: a banner carousel, a four-column navigation grid and a paged
 * three-column teacher grid. initData starts two independent requests: the course detail and the
 * first teacher page. A successful detail response then chains a banner request that uses the
 * returned banner_code, plus a navigation request. Navigation cells open links containing "http"
 * in the web view screen and pass every other value to Utils.route. Further teacher pages come
 * from loadMore, which advances current_page and rolls it back on failure, while the carousel is
 * started, stopped and destroyed with the activity lifecycle.
 */
package ui.activity;

import adapter.HomeNavAdapter;
import adapter.ImageAdapter;
import adapter.TeacherAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import bean.BannerBean;
import bean.ClassDetailBean;
import bean.TeacherListBean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.y.mh.R;
import com.y.mh.databinding.ADtxyBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.ShareUtils;
import utils.Utils;

public class DtxyActivity extends BaseActivity<ADtxyBinding> implements View.OnClickListener {
    /**
     * Teacher page last requested; it starts at 1 and is also sent with the banner request.
     */
    private int current_page = 1;
    /**
     * Teachers per page, sent with every teacher list request.
     */
    private static final int PER_PAGE = 12;
    private int goods_id;
    private TeacherAdapter adapter;
    private String token;
    private HomeNavAdapter homeAdapter;
    /**
     * Backs the nav click handler. After the nav request it is the same list object the nav
     * adapter shows, so click positions match.
     */
    private List<BannerBean.DataBeanX.DataBean> navDatas;


    @Override
    public void initView() {
        bindingView.title.title.setText(Utils.getResString(R.string.dtxy));
        bindingView.title.back.setOnClickListener(this);
        bindingView.title.backTx.setOnClickListener(this);
        goods_id = $getIntentExtra().getInt("id");
        navDatas = new ArrayList<>();
        homeAdapter = new HomeNavAdapter(R.layout.adapter_home,null);
        bindingView.navRv.setLayoutManager(new GridLayoutManager(Utils.getContext(),4));
        bindingView.navRv.setAdapter(homeAdapter);
        adapter = new TeacherAdapter(R.layout.adapter_teacher,null);
        bindingView.rv.setLayoutManager(new GridLayoutManager(this,3));
        bindingView.rv.setAdapter(adapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Chooses by adapter position. Any URL containing "http" opens the web view with
                // the schedule title, and every other value is treated as an in-app route.
                String url = navDatas.get(position).url;
                if (url.contains("http")){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",url);
                    bundle.putString("title","日程安排");
                    $startActivity(WebViewActivity.class,bundle,false);
                }else {
                    Utils.route(DtxyActivity.this,url);
                }
            }
        });
        // Fires when the teacher grid scrolls to its end; passing bindingView.rv ties the
        // load-more footer to that list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },bindingView.rv);
    }

    @Override
    public void initData() {
        JSONObject params = new JSONObject();
        params.put("channel","2019080966114874");
        params.put("goods_id",goods_id);
        // The banner request needs the detail's banner_code, so the banner and nav requests are
        // only sent after a successful detail response.
        RetrofitClient.getService().getClassDetail(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ClassDetailBean>(){
                    @Override
                    public void onNext(ClassDetailBean classDetailBean) {
                        super.onNext(classDetailBean);
                        if (classDetailBean.status == 1){
                            ClassDetailBean.DataBean data = classDetailBean.data;
                            //banner
                            JSONObject params = new JSONObject();
                            params.put("channel","2019080966114874");
                            params.put("p_code",data.banner_code);
                            params.put("current_page",current_page);
                            // Sends current_page as it stands when the detail answers.
                            RetrofitClient.getService().getBanner(params)
                                    .compose(TransformUtils.defaultSchedulers())
                                    .subscribe(new BaseSubscriber<BannerBean>(){
                                        @Override
                                        public void onNext(BannerBean bannerBean) {
                                            super.onNext(bannerBean);
                                            if (bannerBean.status == 1){
                                                bindingView.banner.setIndicator(bindingView.indicator,false);
                                                bindingView.banner.setAdapter(new ImageAdapter(bannerBean.data.data,DtxyActivity.this));
                                                bindingView.banner.setBannerGalleryEffect(18, 10);
                                            }
                                        }
                                    });
                            //nav
                            JSONObject params2 = new JSONObject();
                            params2.put("channel","2019080966114874");
                            params2.put("p_code","teacherNav");
                            RetrofitClient.getService().getBanner(params2)
                                    .compose(TransformUtils.defaultSchedulers())
                                    .subscribe(new BaseSubscriber<BannerBean>(){
                                        @Override
                                        public void onNext(BannerBean bannerBean) {
                                            super.onNext(bannerBean);
                                            if (bannerBean.status == 1){
                                                // navDatas and the list given to setNewData are the
                                                // same object, so the schedule entry appended below
                                                // shows as the last nav cell and the click handler
                                                // finds it there.
                                                navDatas = bannerBean.data.data;
                                                // The schedule cell is added only when the detail
                                                // has at least one view_img, and its link is the
                                                // first view_img url.
                                                if (data.view_img.size() != 0){
                                                    navDatas.add(new BannerBean.DataBeanX.DataBean("日程安排","https://assets.example/upload/schedule.png",data.view_img.get(0).url));
                                                }
                                                homeAdapter.setNewData(bannerBean.data.data);
                                            }
                                        }
                                        @Override
                                        public void onFail(Throwable e) {
                                            super.onFail(e);
                                        }
                                    });
                        }
                    }
                });

        //teacher
        JSONObject params1 = new JSONObject();
        // The first teacher page is requested in parallel with the detail rather than after it.
        params1.put("goods_id",goods_id);
        params1.put("per_page",PER_PAGE);
        params1.put("current_page",current_page);
        RetrofitClient.getService().getTeacherList(params1)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<TeacherListBean>(){
                    @Override
                    public void onNext(TeacherListBean teacherListBean) {
                        super.onNext(teacherListBean);
                        if (teacherListBean.status == 1){
                            // Replaces the grid content with the first page.
                            adapter.setNewData(teacherListBean.data.data);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        token = ShareUtils.getInstance().getString("token");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The carousel runs only while the activity is visible.
        bindingView.banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        bindingView.banner.stop();
    }

    private void loadMore() {
        // Advances before requesting. Example: after page 1, the first load-more asks for page 2;
        // if that fails, current_page drops back to 1, so the next attempt asks for page 2 again.
        current_page++;
        JSONObject params = new JSONObject();
        params.put("goods_id",goods_id);
        params.put("per_page",PER_PAGE);
        params.put("current_page",current_page);
        RetrofitClient.getService().getTeacherList(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<TeacherListBean>(){
                    @Override
                    public void onNext(TeacherListBean teacherListBean) {
                        super.onNext(teacherListBean);
                        if (teacherListBean.status == 1){
                            // An empty page marks the list as fully loaded through loadMoreEnd.
                            if (teacherListBean.data.data.size() == 0){
                                adapter.loadMoreEnd();
                            }else {
                                // A non-empty page ends the loading state and appends the teachers
                                // after the existing ones.
                                adapter.loadMoreComplete();
                                adapter.addData(teacherListBean.data.data);
                            }

                        }else {
                            // A failed page is asked for again on the next load-more.
                            current_page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A network or parse failure rolls back the page the same way a bad status
                        // does.
                        current_page--;
                        adapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the carousel once the activity is torn down.
        bindingView.banner.destroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back || id == R.id.back_tx){
            finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_dtxy;
    }

}
