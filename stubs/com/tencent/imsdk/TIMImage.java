// Stand-in for the Tencent IM SDK (v4) class com.tencent.imsdk.TIMImage: one uploaded image of an image element.
package com.tencent.imsdk;

public class TIMImage {
    private final String url;

    TIMImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
