/*
 * Shows an organisation's detail page. The title, picture and channel come from the intent extras,
 * the channel's description is rendered in a WebView, and a three-column grid of navigation items
 * sits below. initData chains two requests: the app request for the channel, and then, inside its
 * success callback, a banner request that builds the grid, so the grid appears only after the app
 * response. onResume rereads the saved token each time the screen shows, so the sign-up item sees
 * a login made on another screen.
 */
package ui.activity;

import adapter.SchoolNavAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.GridLayoutManager;

import bean.AppBean;
import bean.BannerBean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.y.mh.R;
import com.y.mh.databinding.AOraDetailBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.ShareUtils;
import utils.Utils;

public class OraDetailActivity extends BaseActivity<AOraDetailBinding> implements View.OnClickListener {

    private String title;
    private String img_url;
    private String channel;
    private List<BannerBean.DataBeanX.DataBean> mData;
    private String token;
    /**
     * Set from the app response before the grid is created, so a store tap carries the id from
     * that response.
     */
    private int appId;

    @Override
    public void initView() {
        // The three extras are read once. title labels the header, img is the picture url, and
        // channel is sent with the app request and forwarded to the apply screen.
        title = $getIntentExtra().getString("title");
        img_url = $getIntentExtra().getString("img");
        channel = $getIntentExtra().getString("channel");

        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.baseHead.title.setText(title);
        mData = new ArrayList<>();

        Utils.setPicture(this, bindingView.oraDetailImg, img_url);


    }

    @Override
    protected void onResume() {
        super.onResume();
        token = ShareUtils.getInstance().getString("token");
    }

    @Override
    public void initData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channel", channel);
        RetrofitClient.getService()
                .getAPP(jsonObject)
                .compose(TransformUtils.<AppBean>defaultSchedulers())
                .subscribe(new BaseSubscriber<AppBean>() {
                    @Override
                    public void onNext(AppBean appBean) {
                        super.onNext(appBean);
                        // appId is set even when the description is empty, but the WebView is
                        // configured and filled only when des has text.
                        appId=appBean.id;
                        if (!TextUtils.isEmpty(appBean.des)) {
                            WebSettings settings = bindingView.web.getSettings();
                            settings.setJavaScriptEnabled(true);
                            settings.setUseWideViewPort(true);
                            settings.setLoadWithOverviewMode(true);
                            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            settings.setAllowFileAccess(true); // 设置允许访问文件数据
                            settings.setSupportZoom(true);
                            settings.setDomStorageEnabled(true);
                            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                            // loadData renders the description string itself as an HTML page in
                            // UTF-8 instead of loading a url.
                            bindingView.web.loadData(appBean.des, "text/html", "UTF-8");
                        }


                        // This second request runs inside the first one's success callback. It
                        // uses a fixed channel and the organNav code rather than the intent's
                        // channel.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("channel", "YOUR_CHANNEL_ID");
                        jsonObject.put("p_code", "organNav");
                        RetrofitClient.getService()
                                .getBanner(jsonObject)
                                .compose(TransformUtils.<BannerBean>defaultSchedulers())
                                .subscribe(new BaseSubscriber<BannerBean>() {
                                    @Override
                                    public void onNext(BannerBean bannerBean) {
                                        super.onNext(bannerBean);
                                        // The grid is built only on status 1; with any other
                                        // status no grid is shown.
                                        if (bannerBean.status==1){
                                            mData=bannerBean.data.data;
                                            // An item named 报名 is appended so that sign-up shows
                                            // as the last grid cell. mData and
                                            // bannerBean.data.data are the same list, so the click
                                            // lookup by position finds this item too.
                                            mData.add(new BannerBean.DataBeanX.DataBean("报名"));
                                            SchoolNavAdapter adapter = new SchoolNavAdapter(R.layout.adapter_home, mData);
                                            bindingView.navRv.setLayoutManager(new GridLayoutManager(OraDetailActivity.this, 3));
                                            bindingView.navRv.setAdapter(adapter);
                                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // Items are dispatched by name. 课程 opens
                                                    // MsktActivity, and 商城 opens the store with appId.
                                                    // 报名 opens login when no token is saved and
                                                    // otherwise opens the apply screen with the channel.
                                                    // Other names do nothing.
                                                    switch (bannerBean.data.data.get(position).name) {
                                                        case "课程":
                                                            $startActivity(MsktActivity.class, false);
                                                            break;
                                                        case "商城":
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("app_id", appId);
                                                            $startActivity(StoreActivity.class,bundle, false);
                                                            break;
                                                        case "报名":
                                                            if (TextUtils.isEmpty(token)) {
                                                                $startActivity(LoginActivity.class, false);
                                                            } else {
                                                                Bundle bundle1 = new Bundle();
                                                                bundle1.putString("channel", channel);
                                                                $startActivity(ApplyActivity.class,bundle1, false);
                                                            }
                                                            break;
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });



                    }
                });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_ora_detail;
    }
}
