/*
 * Runs WeChat sign-in. loginWeixin sends an auth request through the app's IWXAPI. WeChat then
 * opens this activity, and onCreate or onNewIntent passes the intent to handleIntent, which calls
 * back onResp. A successful SendAuth response sends its code to the server's login call, and a
 * reply with status 1 stores the token and openid in ShareUtils. Every path ends with finish, so
 * the activity never stays on screen.
 */
package com.y.mh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bean.LoginBean;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import utils.ShareUtils;
import utils.Utils;

/**
 * 微信登录回调. WeChat opens this activity with the sign-in result; a granted code is exchanged
 * for the token and openid, which are stored before the activity closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent relies on it already being set.
     */
    private IWXAPI api;

    /**
     * Asks WeChat to sign in. The answer arrives later in onResp of a new WXEntryActivity.
     */
    public static void loginWeixin(IWXAPI api) {
        // With WeChat not installed, the user sees a short message and no request is sent.
        if (!api.isWXAppInstalled()) {
            Utils.showShort("您还未安装微信客户端！");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The scope and state go with the request, and onResp does not check the state value.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is built for this activity, so that handleIntent can route the result to
        // this instance's onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored, so that a later getIntent returns this newest intent and not the one the
        // activity started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted sign-in goes on to the server; a refusal or cancel just closes.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // Finishing here also covers non-auth responses, so the activity never waits with
            // nothing to do.
            finish();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The one-time code from WeChat is the only field sent; the server is left to exchange it
        // for the token and openid.
        jsonObject.put("code", ((SendAuth.Resp) resp).code);
        // The schedulers come from TransformUtils.defaultSchedulers, and the reply is handled in
        // the subscriber below.
        RetrofitClient.getService().login(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<LoginBean>() {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // Only status 1 stores the credentials; any other status finishes without
                        // saving anything.
                        if (loginBean.status == 1) {
                            ShareUtils.getInstance().putString("token", loginBean.data.token);
                            ShareUtils.getInstance().putString("openid", loginBean.data.openid);
                        }
                        // Finishes whether or not the status was 1.
                        finish();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        // A failed request also closes the activity, so the user is not left on an
                        // empty screen.
                        finish();
                    }
                });
    }
}
