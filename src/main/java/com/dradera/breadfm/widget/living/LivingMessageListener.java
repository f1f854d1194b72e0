/*
 * Callback that SendLivingMessageDialog calls with the trimmed, non-empty text when send is
 * tapped.
 */
package com.dradera.breadfm.widget.living;

/**
 * Receives the message typed in the live room's send dialog.
 */
public interface LivingMessageListener {
    void dialogue(String content);
}
