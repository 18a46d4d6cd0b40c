// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, wechat-sdk-android): the command types
// of the requests and responses the app exchanges with WeChat.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    public static final int COMMAND_SENDAUTH = 1;

    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
