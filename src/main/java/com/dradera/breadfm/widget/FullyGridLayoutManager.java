/*
 * GridLayoutManager that refuses scrolling on both axes, so the RecyclerView never scrolls itself
 * and drags are left to a scrolling parent.
 */
package com.dradera.breadfm.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that lays out all of its items at full height, for grids placed inside a scrolling page:
 * the page scrolls, the grid itself does not.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * The arguments go unchanged to GridLayoutManager; orientation still sets the span direction
     * even though neither direction scrolls.
     */
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
