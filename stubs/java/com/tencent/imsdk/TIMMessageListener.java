// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4-style API), written for this project: a local relay in the app's process.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {

    /** Returning true keeps the messages from the listeners added after this one. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
