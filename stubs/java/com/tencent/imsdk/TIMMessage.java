// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4-style API), written for this project: a local relay in the app's process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elems = new ArrayList<>();
    String sender;
    long timestamp;
    TIMConversation conversation;

    /** Returns 0 (success). */
    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    /** The element at i, or null past the end. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    /** Seconds since the epoch when the relay accepted the message. */
    public long timestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    @Override
    public String toString() {
        return "TIMMessage{sender=" + sender + ", time=" + timestamp + ", elems=" + elems.size() + "}";
    }
}
