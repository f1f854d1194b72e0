package com.dradera.breadfm.listener;

/**
 * Click on a tag of the home label grid.
 *
 * @see com.dradera.breadfm.adapter.HomeMoreLabelAdapter
 */
public interface MoreLabelClickListener {
    /**
     * @param pos       position of the clicked tag
     * @param isLastTag whether it is the last ("more") tag
     * @param isChecked the expanded state of the grid after the click
     */
    void onLastTagListener(int pos, boolean isLastTag, boolean isChecked);
}
