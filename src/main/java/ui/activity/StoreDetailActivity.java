/*
 * Shows one goods item: an image pager with video, a web page with its description, and a buy
 * button whose state follows the buy_type given by the caller. initView reads the item id, title,
 * app id, buy_type and stock_type from the intent and loads the description page. initData fetches
 * the item details, binds them to the layout and builds the pager. The buy button sends a user
 * without a saved token to login, and otherwise opens the order screen with the goods id, app id
 * and stock_type.
 */
package ui.activity;

import adapter.StockDetailAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.viewpager2.widget.ViewPager2;

import bean.ClassDetailBean;

import com.alibaba.fastjson.JSONObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.y.mh.R;
import com.y.mh.databinding.AStoreDetailBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import ui.base.BaseActivity;

import utils.ShareUtils;
import utils.Utils;

public class StoreDetailActivity extends BaseActivity<AStoreDetailBinding> implements View.OnClickListener {
    private StockDetailAdapter adapter;
    private int goods_id;
    private int buy_type;
    private String title;
    private int appId;
    private int stock_type;
    private String token;
    @Override
    protected int getLayoutRes() {
        return R.layout.a_store_detail;
    }

    @Override
    public void initView() {
        goods_id=$getIntentExtra().getInt("id");
        buy_type=$getIntentExtra().getInt("buy_type");
        title=$getIntentExtra().getString("title");
        appId=$getIntentExtra().getInt("app_id");
        stock_type=$getIntentExtra().getInt("stock_type");
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.baseHead.title.setText(title);
        bindingView.btn.setOnClickListener(this);
        // The description page is addressed by the goods id and loaded with JavaScript and DOM
        // storage on and caching off, so each visit fetches it fresh.
        String url="https://www.shop.example/goods/index/des?goods_id="+goods_id;
        WebSettings settings=bindingView.web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        bindingView.web.loadUrl(url);
        bindingView.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Turning a page pauses the shared player, so a video on the page left behind does
                // not keep playing.
                GSYVideoManager.onPause();
            }
        });
        // Types 1 and 2 grey out the button and make it unclickable, and type 3 only sets its
        // text; any other value leaves the layout's button as is. setClickable(false) comes after
        // setOnClickListener above, because registering a listener makes the view clickable again.
        switch (buy_type){
            case 1:
                bindingView.btn.setText(Utils.getResString(R.string.jjsx));
                bindingView.btn.setBackgroundColor(Utils.getResColor(R.color.color_a2a));
                bindingView.btn.setClickable(false);
                break;
            case 2:
                bindingView.btn.setText(Utils.getResString(R.string.ysw));
                bindingView.btn.setBackgroundColor(Utils.getResColor(R.color.color_a2a));
                bindingView.btn.setClickable(false);
                break;
            case 3:
                bindingView.btn.setText(Utils.getResString(R.string.ljgm));
                break;
        }

    }

    @Override
    public void initData() {
        JSONObject object=new JSONObject();
        object.put("channel", "CHANNEL_ID_PLACEHOLDER");
        object.put("goods_id",goods_id);
        RetrofitClient.getService().getClassDetail(object).compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ClassDetailBean>() {
                    @Override
                    public void onNext(ClassDetailBean classDetailBean) {
                        super.onNext(classDetailBean);
                        if (classDetailBean.status==1){
                            ClassDetailBean.DataBean dataBean = classDetailBean.data;
                            bindingView.setData(dataBean);
                            // The pager adapter is built only here, once the image list is known.
                            adapter=new StockDetailAdapter(R.layout.adapter_stock_detail,dataBean.view_img);
                            bindingView.vp.setAdapter(adapter);
                            // ViewPager2 rejects an off-screen limit of 0, so the limit is set
                            // only for a non-empty list. It keeps every page loaded, so their
                            // views are not recreated when paging.
                            if (dataBean.view_img.size()>0){
                                bindingView.vp.setOffscreenPageLimit(dataBean.view_img.size());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
            case R.id.btn:
                // The token is read on each tap, so a login finished on the login screen takes
                // effect the next time the user taps.
                token = ShareUtils.getInstance().getString("token");
                if (TextUtils.isEmpty(token)){
                    $startActivity(LoginActivity.class,false);
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putInt("id",goods_id);
                    bundle.putInt("app_id",appId);
                    bundle.putInt("stock_type",stock_type);
                    $startActivity(OrderActiviry.class,bundle,false);
                }
                break;
        }
    }
}
