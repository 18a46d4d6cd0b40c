// Stand-in for the Tencent IM SDK (v4) class com.tencent.imsdk.TIMCustomElem: ext and data are opaque bytes.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] ext = new byte[0];
    private byte[] data = new byte[0];

    public TIMCustomElem() {
        super(TIMElemType.Custom);
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public byte[] getExt() {
        return ext;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
