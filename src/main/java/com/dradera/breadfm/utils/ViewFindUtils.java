/*
 * Looks up child views by id, either directly or through a per-parent cache kept in the parent
 * view's tag.
 */
package com.dradera.breadfm.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {
    public static <T extends View> T find(View parent,int resourceId) {
        return parent.findViewById(resourceId);
    }

    public static <T extends View> T hold(View parent, int resourceId) {
        // The parent's tag must be empty or a SparseArray stored here by an earlier call; any
        // other tag object makes this cast throw.
        SparseArray<View> viewHolder = (SparseArray<View>) parent.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            parent.setTag(viewHolder);
        }
        View childView = viewHolder.get(resourceId);
        if (childView == null) {
            childView = parent.findViewById(resourceId);
            viewHolder.put(resourceId, childView);
        }
        return (T) childView;
    }
}
