// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4-style API), written for this project: a local relay in the app's process.
package com.tencent.imsdk;

import java.util.List;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The group id. */
    public String getPeer() {
        return peer;
    }

    /** The logged-in user must be a member of the group. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        Relay.send(this, msg, callBack);
    }

    /** Up to count stored messages older than lastMsg (newest first; null lastMsg = from the newest). */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        Relay.localMessages(peer, count, lastMsg, callBack);
    }

    /** Marks every message of the group read for the logged-in user. */
    public void setReadMessage(TIMMessage lastReadMsg, TIMCallBack callBack) {
        // lastReadMsg is ignored here, whereas the SDK marks read only the messages up to it, or
        // all of them when it is null.
        Relay.markRead(peer, callBack);
    }
}
