// Stand-in for the Tencent IM SDK (v4) enum com.tencent.imsdk.TIMElemType (the element kinds sent here).
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Image, Custom
}
