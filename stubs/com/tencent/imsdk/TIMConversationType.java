// Stand-in for the Tencent IM SDK (v4) enum com.tencent.imsdk.TIMConversationType (group chats only here).
package com.tencent.imsdk;

public enum TIMConversationType {
    Group
}
