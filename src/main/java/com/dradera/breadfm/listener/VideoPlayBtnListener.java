/*
 * Callback for a play button click that passes the integer playId.
 */
package com.dradera.breadfm.listener;

public interface VideoPlayBtnListener {

    void onBtnClick(int playId);
}
