// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, wechat-sdk-android): a request sent to
// WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /**
     * One of the ConstantsAPI.COMMAND_* values.
     */
    public abstract int getType();
}
