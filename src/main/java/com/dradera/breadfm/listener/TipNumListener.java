package com.dradera.breadfm.listener;

/**
 * Reports the tip number for the item at the given position.
 */
public interface TipNumListener {
    /**
     *
     * @param position 当前条目的位置
     */
    void onTipNum(int position);
}
