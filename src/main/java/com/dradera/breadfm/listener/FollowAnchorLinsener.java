/*
 * Callback that reports an anchor id string with a boolean follow flag.
 */
package com.dradera.breadfm.listener;

public interface FollowAnchorLinsener {

    void onFollowLinsener(String anchorId, boolean follow);
}
