// Stand-in for the Tencent IM SDK (v4) class com.tencent.imsdk.TIMMessage. The server stamps the sender, the
// sender's nick name and the conversation when the message is sent.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    final List<TIMElem> elems = new ArrayList<>();
    String sender;
    String senderNickname;
    TIMConversation conversation;

    /**
     * Always returns 0 in this stub; the SDK returns non-zero when adding fails.
     */
    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public String getSender() {
        return sender;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public TIMConversation getConversation() {
        return conversation;
    }
}
