// Stand-in for the Tencent IM SDK (v4) class com.tencent.imsdk.TIMGroupManager: group calls of the logged-in user,
// answered by the in-process IMServer.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManager {
    private static final TIMGroupManager sInstance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return sInstance;
    }

    private static String user() {
        return TIMManager.getInstance().getLoginUser();
    }

    /**
     * reason is ignored in this stub, while the SDK sends it with the join request.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        IMServer.reply(cb, IMServer.applyJoinGroup(user(), groupId));
    }

    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> cb) {
        IMServer.getGroupInfo(user(), groupIds, cb);
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        IMServer.getGroupMembers(user(), groupId, cb);
    }

    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack cb) {
        IMServer.reply(cb, IMServer.modifyMemberInfo(user(), param.groupId, param.identifier, param.customInfo));
    }

    public static class ModifyMemberInfoParam {
        final String groupId;
        final String identifier;
        Map<String, byte[]> customInfo = new HashMap<>();

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        public ModifyMemberInfoParam setCustomInfo(Map<String, byte[]> customInfo) {
            this.customInfo = customInfo;
            return this;
        }
    }
}
