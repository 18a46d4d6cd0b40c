// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, wechat-sdk-android): receives what
// IWXAPI.handleIntent finds in a WeChat callback intent.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
