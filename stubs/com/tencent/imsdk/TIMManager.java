// Stand-in for the Tencent IM SDK (v4) class com.tencent.imsdk.TIMManager: this device's client of the in-process
// IMServer (init, login, logout, message listeners, conversations).
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final TIMManager sInstance = new TIMManager();
    private final List<TIMMessageListener> mListeners = new ArrayList<>();
    private int mSdkAppId;
    private String mLoginUser;

    public static TIMManager getInstance() {
        return sInstance;
    }

    /**
     * context is ignored, and this stub's init always returns true.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        mSdkAppId = config.getSdkAppId();
        return true;
    }

    public void addMessageListener(TIMMessageListener listener) {
        mListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        mListeners.remove(listener);
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        int code = mSdkAppId == 0 ? IMServer.ERR_NOT_INIT : IMServer.login(mSdkAppId, identifier, userSig, mListeners);
        if (code == 0) {
            mLoginUser = identifier;
        }
        IMServer.reply(callBack, code);
    }

    public void logout(TIMCallBack callBack) {
        int code = IMServer.logout(mLoginUser);
        mLoginUser = null;
        IMServer.reply(callBack, code);
    }

    public String getLoginUser() {
        return mLoginUser;
    }

    /**
     * type is ignored; the SDK returns a conversation of the requested type.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(peer);
    }
}
