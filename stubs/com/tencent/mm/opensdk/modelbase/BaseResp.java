// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, wechat-sdk-android): WeChat's answer to
// a request, carried back to the app's wxapi activity in the intent extras.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public static final String KEY_COMMAND_TYPE = "_wxapi_command_type";

    private static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";

    public int errCode;

    /**
     * One of the ConstantsAPI.COMMAND_* values.
     */
    public abstract int getType();

    /**
     * Carries only type and errCode; the SDK also carries errStr, transaction and openId.
     */
    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_COMMAND_TYPE, getType());
        bundle.putInt(KEY_ERR_CODE, errCode);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
    }
}
