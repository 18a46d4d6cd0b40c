/*
 * Receives WeChat's payment result through the SDK and turns every outcome into the same app
 * event, then closes itself. onCreate and onNewIntent both hand the incoming intent to the IWXAPI,
 * which then calls onResp; onReq is left empty.
 */
package com.y.mh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bean.EventMessage;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import utils.EventPush;

/**
 * 微信支付回调. WeChat opens this activity when a payment ends, whatever the outcome. It posts
 * EventMessage 1 so WebViewActivity asks the server for the order's pay status, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before handleIntent; onNewIntent reuses this instance, so it relies
        // on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current when the running activity receives a later result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The server, not errCode, decides whether the order is paid.
        EventPush.ins().post(new EventMessage(1));
        finish();
    }
}
