// Stand-in for the Tencent IM SDK (v4) class com.tencent.imsdk.TIMElem: one element of a message.
package com.tencent.imsdk;

public abstract class TIMElem {
    private final TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}
