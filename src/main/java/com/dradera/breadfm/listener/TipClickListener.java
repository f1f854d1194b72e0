package com.dradera.breadfm.listener;

/**
 * Reports a click on a tip at the given position.
 */
public interface TipClickListener {

    /**
     *
     * @param position 收到的位置
     */
    void onTipClick(int position);
}
