// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, wechat-sdk-android): plays the
// installed WeChat app, answering sign-in with a fresh code and payments as unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

final class WXApiImpl implements IWXAPI {

    static int payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    private final Context context;

    /**
     * WeChat only answers apps that have registered their app id.
     */
    private boolean registered;

    WXApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        registered = appId != null && !appId.isEmpty();
        return registered;
    }

    @Override
    public boolean isWXAppInstalled() {
        // Always true, whereas the SDK checks whether WeChat is installed on the device.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!registered) {
            return false;
        }
        BaseResp resp;
        String activity;
        // Answers at once by starting the app's own activity; the real WeChat shows its sign-in or
        // payment screen first, and its sign-in code comes from WeChat's server rather than a
        // random UUID.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.errCode = BaseResp.ErrCode.ERR_OK;
                auth.code = UUID.randomUUID().toString().replace("-", "");
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
                activity = ".wxapi.WXEntryActivity";
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                PayResp pay = new PayResp();
                pay.errCode = payErrCode;
                resp = pay;
                activity = ".wxapi.WXPayEntryActivity";
                break;
            default:
                return false;
        }
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String packageName = context.getPackageName();
        Intent intent = new Intent()
                .setClassName(packageName, packageName + activity)
                .putExtras(bundle)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt(BaseResp.KEY_COMMAND_TYPE)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp(extras);
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp(extras);
                break;
            default:
                return false;
        }
        handler.onResp(resp);
        return true;
    }
}
