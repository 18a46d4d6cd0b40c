// Stand-in for the Tencent IM SDK (v4) class com.tencent.imsdk.TIMGroupMemberInfo: a copy of one member record.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMGroupMemberInfo {
    private final String user;
    private final int role;
    private final Map<String, byte[]> customInfo;

    TIMGroupMemberInfo(String user, int role, Map<String, byte[]> customInfo) {
        this.user = user;
        this.role = role;
        this.customInfo = new HashMap<>(customInfo);
    }

    public String getUser() {
        return user;
    }

    public int getRole() {
        return role;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
