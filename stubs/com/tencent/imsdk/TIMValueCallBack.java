// Stand-in for the Tencent IM SDK (v4) interface com.tencent.imsdk.TIMValueCallBack.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
