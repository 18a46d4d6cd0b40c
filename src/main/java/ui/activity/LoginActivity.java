/*
 * Login screen. initView creates and registers the WeChat API object, then wires the back, login,
 * checkbox and agreement-link buttons. The login button goes ahead only while the agreement
 * checkbox is selected; it then hands the api to WXEntryActivity.loginWeixin and closes this
 * screen. Both agreement links open the same page in WebViewActivity.
 */
package ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.y.mh.R;
import com.y.mh.databinding.ALoginBinding;
import com.y.mh.wxapi.WXEntryActivity;

import ui.base.BaseActivity;

import utils.Utils;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity<ALoginBinding> implements View.OnClickListener {

    /**
     * Created in initView and used only by the login click, so a click can only reach it after
     * initView has run.
     */
    private IWXAPI api;

    /**
     * Starts true, so login works until the user unticks the checkbox; the checkbox image is kept
     * in step with it in onClick.
     */
    private boolean isSelect = true;

    @Override
    protected int getLayoutRes() {
        return R.layout.a_login;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // 获取IWXAPI的实例，并将AppID注册到微信
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_name", "demo_user_001");
        jsonObject.put("password", "YOUR_PASSWORD");

        bindingView.back.setOnClickListener(this);
        bindingView.backTx.setOnClickListener(this);
        bindingView.login.setOnClickListener(this);
        bindingView.select.setOnClickListener(this);
        bindingView.syxy.setOnClickListener(this);
        bindingView.yszc.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back, R.id.back_tx -> finish();
            case R.id.login -> {

                // While unticked, a hint is shown and the screen stays open.
                if (!isSelect) {
                    Utils.showShort(Utils.getResString(R.string.djty));
                    return;
                }


                //微信登录
                WXEntryActivity.loginWeixin(api);

                // The activity closes right after handing off to loginWeixin, without waiting for
                // any result here.
                finish();
            }

            case R.id.select -> {
                // Each tap flips the state and the image together; for example, true becomes false
                // and shows xzk_nor.
                isSelect = !isSelect;
                bindingView.select.setImageResource(isSelect ? R.mipmap.xzk_sel : R.mipmap.xzk_nor);

            }

            case R.id.syxy, R.id.yszc -> {

                // Both links pass the same URL under the key "url".
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.shop.example/goods/index/des?goods_id=75");
                $startActivity(WebViewActivity.class, bundle, false);


            }

        }
    }

}
