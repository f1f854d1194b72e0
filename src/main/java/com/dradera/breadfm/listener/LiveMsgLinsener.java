/*
 * Callback that hands one LiveMessage to its implementer on each call.
 */
package com.dradera.breadfm.listener;

import com.dradera.breadfm.bean.LiveMessage;

public interface LiveMsgLinsener {

    void onNewMessages(LiveMessage msg);
}
