// Stand-in for the Tencent IM SDK (v4) class com.tencent.imsdk.TIMImageElem. The in-process server "uploads"
// the file by listing it under its own path, which is its URL in this process.
package com.tencent.imsdk;

import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path;
    final ArrayList<TIMImage> images = new ArrayList<>();

    public TIMImageElem() {
        super(TIMElemType.Image);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public ArrayList<TIMImage> getImageList() {
        return images;
    }
}
