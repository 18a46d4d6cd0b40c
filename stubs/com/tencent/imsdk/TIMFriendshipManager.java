// Stand-in for the Tencent IM SDK (v4) class com.tencent.imsdk.TIMFriendshipManager: profiles (nick names) from
// the in-process IMServer.
package com.tencent.imsdk;

import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager sInstance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return sInstance;
    }

    /**
     * forceUpdate is ignored here, unlike the SDK, which uses it to skip its profile cache.
     */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        IMServer.getUsersProfile(TIMManager.getInstance().getLoginUser(), identifiers, cb);
    }
}
