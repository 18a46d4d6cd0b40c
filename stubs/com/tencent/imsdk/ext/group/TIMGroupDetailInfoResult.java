// Stand-in for the Tencent IM SDK (v4) class com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult: a copy of a
// group's custom fields.
package com.tencent.imsdk.ext.group;

import java.util.HashMap;
import java.util.Map;

public class TIMGroupDetailInfoResult {
    private final Map<String, byte[]> custom;

    public TIMGroupDetailInfoResult(Map<String, byte[]> custom) {
        this.custom = new HashMap<>(custom);
    }

    public Map<String, byte[]> getCustom() {
        return custom;
    }
}
