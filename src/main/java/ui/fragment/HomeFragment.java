/*
 * Builds a home screen from five independent server requests started in initData: a version check
 * that may launch a forced update, three banner lists, and a news list. The three banner lists are
 * the top carousel, a four-column navigation grid and a horizontal middle strip. Each response
 * changes the UI only when its status field is 1. Each list's click handler reads the url from the
 * same response it was built from, opening a web view for addresses containing "http" and handing
 * anything else to Utils.route. The carousel's auto-play follows onStart and onStop, and the
 * carousel is released in onDestroy.
 */
package ui.fragment;

import adapter.HomeMidAdapter;
import adapter.HomeNavAdapter;
import adapter.HomeNewsAdapter;
import adapter.ImageAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.AdapterHomeBean;
import bean.BannerBean;
import bean.NewsBean;
import bean.VerBean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.y.mh.R;
import com.y.mh.databinding.FHomeBinding;
import com.youth.banner.listener.OnBannerListener;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import model.UiConfig;
import model.UpdateConfig;

import ui.activity.LoginActivity;
import ui.activity.NewsActivity;
import ui.activity.WebViewActivity;
import ui.base.BaseFragment;

import update.UpdateAppUtils;

import utils.KConfig;
import utils.ShareUtils;
import utils.Utils;

public class HomeFragment extends BaseFragment<FHomeBinding> implements View.OnClickListener {


    private List<AdapterHomeBean> mdata;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Current news items. Item clicks index this list by adapter position, so it must stay the
     * same list the adapter was last given through setNewData.
     */
    private List<NewsBean.DataBeanX.DataBean> mNewDatas;
    /**
     * Re-read from ShareUtils on every navigation click rather than once, so a login made after
     * this screen loaded is seen.
     */
    private String token;

    @Override
    protected void initView() {
        bindView.title.title.setText(Utils.getResString(R.string.dtzx));
        bindView.title.back.setVisibility(View.GONE);
        bindView.title.backTx.setVisibility(View.GONE);
        bindView.newMore.setOnClickListener(this);
        mdata = new ArrayList<>();
        mNewDatas = new ArrayList<>();

        bindView.info.setOnClickListener(this);

        // The adapter starts with no data and is filled later by the news callback, which relies
        // on it having been created here.
        homeNewsAdapter = new HomeNewsAdapter(R.layout.adapter_home_new, null);
        bindView.newRv.setLayoutManager(new LinearLayoutManager(getContext()));
        bindView.newRv.setAdapter(homeNewsAdapter);
        // Position maps directly into mNewDatas because the adapter and the field hold the same
        // list once the news response arrives.
        homeNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", Utils.getResString(R.string.xwzx));
                bundle.putString("url", mNewDatas.get(position).url);
                startActivity(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {

        //版本更新请求
        JSONObject json = new JSONObject();
        json.put("app_type", 200);
        RetrofitClient.getService().getVer(json).compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<VerBean>() {
                    @Override
                    public void onNext(VerBean bean) {
                        super.onNext(bean);

                        // A status other than 1 is dropped silently, with no update prompt and no
                        // error shown.
                        if (bean.status == 1) {

                            // Compares version names number by number, so "1.10.0" is above "1.9.0"
                            // and "1.0.0" equals "1.0".
                            if (compareVersion(bean.data.version, KConfig.getVersionName()) > 0) {
                                // The update is marked as forced and always shows its download
                                // dialog; Wi-Fi and MD5 checks are switched on for the download.
                                UpdateConfig updateConfig = new UpdateConfig();
                                updateConfig.setCheckWifi(true);
                                updateConfig.setNeedCheckMd5(true);
                                updateConfig.setAlwaysShowDownLoadDialog(true);
                                updateConfig.setForce(true);
                                updateConfig.setNotifyImgRes(R.drawable.ic_update_logo);

                                UiConfig uiConfig = new UiConfig();
                                uiConfig.setUiType("CUSTOM");
                                uiConfig.setCustomLayoutId(R.layout.view_updata);

                                // The download link, title and message all come from the version
                                // response; update() starts the flow with the configs built above.
                                UpdateAppUtils
                                        .getInstance()
                                        .apkUrl(bean.data.url)  //下载链接
                                        .updateTitle(bean.data.name)
                                        .updateContent(bean.data.msg)
                                        .uiConfig(uiConfig)
                                        .updateConfig(updateConfig)
                                        .update();
                            }
                        }
                    }
                });

        JSONObject json1 = new JSONObject();
        json1.put("channel", "YOUR_CHANNEL_ID");
        // The three getBanner requests differ only in p_code, which selects the placement whose
        // items are returned.
        json1.put("p_code", "homeBanner");
        RetrofitClient.getService().getBanner(json1).compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BannerBean>() {
                    @Override
                    public void onNext(BannerBean bean) {
                        super.onNext(bean);
                        if (bean.status == 1) {
                            bindView.banner.setAdapter(new ImageAdapter(bean.data.data, getContext()));
                            bindView.banner.setBannerGalleryEffect(18, 10);
                            bindView.banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    // Position indexes bean.data.data, the same list given to
                                    // ImageAdapter, so the tapped image and its url always match.
                                    String url = bean.data.data.get(position).url;
                                    if (TextUtils.isEmpty(url)) {
                                        return;
                                    }
                                    if (url.contains("http")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", url);
                                        startActivity(WebViewActivity.class, bundle);
                                    } else {
                                        Utils.route(getContext(), url);
                                    }

                                }
                            });
                        }
                    }

                });

        //导航区
        JSONObject json2 = new JSONObject();
        json2.put("channel", "YOUR_CHANNEL_ID");
        json2.put("p_code", "homeNav");
        RetrofitClient.getService().getBanner(json2).compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BannerBean>() {
                    @Override
                    public void onNext(BannerBean bean) {
                        super.onNext(bean);
                        if (bean.status == 1) {
                            HomeNavAdapter navAdapter = new HomeNavAdapter(R.layout.adapter_home, bean.data.data);
                            // Lays the navigation items out in four columns.
                            bindView.navRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            bindView.navRv.setAdapter(navAdapter);
                            navAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    String url = bean.data.data.get(position).url;
                                    token = ShareUtils.getInstance().getString("token");
                                    // The login check comes before the url check, so with no token
                                    // every navigation item opens the login screen, even one whose
                                    // url is empty.
                                    if (TextUtils.isEmpty(token)) {
                                        startActivity(LoginActivity.class);
                                        return;
                                    }
                                    if (TextUtils.isEmpty(url)) {
                                        return;
                                    }
                                    if (url.contains("http")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", url);
                                        startActivity(WebViewActivity.class, bundle);
                                    } else {
                                        Utils.route(getContext(), url);
                                    }
                                }
                            });
                        }
                    }

                });

        //中间图片
        JSONObject json3 = new JSONObject();
        json3.put("channel", "YOUR_CHANNEL_ID");
        json3.put("p_code", "homeMiddleBanner");
        RetrofitClient.getService().getBanner(json3).compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BannerBean>() {
                    @Override
                    public void onNext(BannerBean bean) {
                        super.onNext(bean);
                        if (bean.status == 1) {
                            HomeMidAdapter midAdapter = new HomeMidAdapter(R.layout.adapter_mid_home, bean.data.data);
                            // Lays the middle images out in one horizontal, non-reversed row.
                            bindView.midRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                            bindView.midRv.setAdapter(midAdapter);
                            midAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    String url = bean.data.data.get(position).url;
                                    if (TextUtils.isEmpty(url)) {
                                        return;
                                    }
                                    if (url.contains("http")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", url);
                                        startActivity(WebViewActivity.class, bundle);
                                    } else {
                                        Utils.route(getContext(), url);
                                    }

                                }
                            });
                        }
                    }

                });

        //新闻
        JSONObject json4 = new JSONObject();
        json4.put("channel", "YOUR_CHANNEL_ID");
        // Asks for 99 items per page; only the first page is ever requested, so at most that
        // page's items are shown.
        json4.put("per_page", 99);
        json4.put("is_hot", 0);
        RetrofitClient.getService().getNews(json4).compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<NewsBean>() {
                    @Override
                    public void onNext(NewsBean bean) {
                        super.onNext(bean);

                        if (bean.status == 1) {
                            // Replacing the field with the response list keeps the item-click
                            // lookup in step with what the adapter displays.
                            mNewDatas = bean.data.data;
                            // Both headline texts are set only when there are at least two items;
                            // with exactly one item they keep their previous text, although the
                            // list below still shows that item.
                            if (mNewDatas.size() > 1) {
                                bindView.infoTx3.setText(mNewDatas.get(0).name);
                                bindView.infoTx4.setText(mNewDatas.get(1).name);
                            }
                            homeNewsAdapter.setNewData(mNewDatas);
                        }
                    }

                });

    }

    /**
     * Compares dotted version names number by number; a missing or non-numeric part counts as 0.
     */
    private static int compareVersion(String a, String b) {
        // Splits on a literal dot; the dot is escaped because split takes a regular expression.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Strips every non-digit, so "2-beta" reads as 2. A part with no digits, or an index
            // past the end of the shorter array, becomes an empty string and then counts as 0.
            String p = i < x.length ? x[i].replaceAll("\\D", "") : "", q = i < y.length ? y[i].replaceAll("\\D", "") : "";
            // Compares as longs, so parts above int range still compare correctly. For "1.10.0"
            // against "1.9", index 0 gives 1 vs 1, then index 1 gives 10 vs 9 and returns a
            // positive value.
            int d = Long.compare(p.isEmpty() ? 0 : Long.parseLong(p), q.isEmpty() ? 0 : Long.parseLong(q));
            if (d != 0) {
                return d;
            }
        }
        // Reached only when every part is equal, e.g. "1.0" against "1.0.0", where the missing
        // third part counts as 0.
        return 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started; onStop pauses it and onDestroy
        // releases the carousel.
        bindView.banner.start();
    }
    @Override
    public void onStop() {
        super.onStop();
        bindView.banner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bindView.banner.destroy();
    }

    @Override
    public void onClick(View view) {
        // The news header and the "more" link open the same NewsActivity.
        switch (view.getId()) {
            case R.id.info:
                startActivity(NewsActivity.class);
                break;
            case R.id.new_more:
                startActivity(NewsActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.f_home;
    }
}
