// Stand-in for the Tencent IM SDK (v4) interface com.tencent.imsdk.TIMMessageListener.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
