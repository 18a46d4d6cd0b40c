// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, wechat-sdk-android): WeChat itself
// cannot run here, so the returned api plays the installed WeChat app.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    /**
     * There is no installed WeChat whose signature could be checked, so checkSignature has no
     * effect.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImpl(context);
    }

    /**
     * For tests only: the errCode that pay requests get (BaseResp.ErrCode.ERR_OK means paid).
     * Until a test sets it, every payment answers unpaid (ERR_USER_CANCEL).
     */
    public static void setPayErrCode(int errCode) {
        WXApiImpl.payErrCode = errCode;
    }
}
