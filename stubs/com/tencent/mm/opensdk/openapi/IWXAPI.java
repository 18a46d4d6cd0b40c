// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, wechat-sdk-android): the app's handle
// on WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /**
     * WeChat answers later by starting the app's wxapi.WXEntryActivity (sign-in) or
     * wxapi.WXPayEntryActivity (pay).
     */
    boolean sendReq(BaseReq req);

    /**
     * Returns false when the intent carries no WeChat answer.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
