// Stand-in for the Tencent IM SDK (v4) class com.tencent.imsdk.TIMConversation: a group conversation whose
// messages go through the in-process IMServer.
package com.tencent.imsdk;

public class TIMConversation {
    private final String peer;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        IMServer.send(TIMManager.getInstance().getLoginUser(), peer, msg, callBack);
    }
}
