/*
 * Callback that asks its implementer to resend the message at a given list position.
 */
package com.dradera.breadfm.listener;

public interface ReSendMsgLinsener {

    void onResendMsg(int position);
}
