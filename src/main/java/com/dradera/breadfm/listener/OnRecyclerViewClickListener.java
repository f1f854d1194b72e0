/*
 * Callback that separates clicks on a whole list item from clicks on one of its child views.
 */
package com.dradera.breadfm.listener;

public interface OnRecyclerViewClickListener {

    void onItemViewClick(int index);

    void onChildViewClick(int parentIndex, int childIndex);
}
