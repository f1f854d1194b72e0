/*
 * Callback that passes a timeline position and an item id for a zan action.
 */
package com.dradera.breadfm.listener;

public interface TimeLineZanLinsener {
    void onTimeLineZan(int position, int id);
}
