/*
 * ItemDecoration that reserves room after every item in getItemOffsets and paints the drawable
 * into that gap in onDraw. Any orientation value other than LinearLayoutManager.VERTICAL is
 * treated as horizontal, both for the reserved space and for the drawing.
 */
package com.dradera.breadfm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between list rows, drawn with a drawable; the divider starts inset pixels in from the
 * row's start edge (vertical lists) or top edge (horizontal lists).
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private final int inset;

    public CustomDecoration(Context context, int orientation, int drawableId, int inset) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.inset = inset;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // count - 1 skips the last attached child, so no divider is drawn after it, although
        // getItemOffsets still reserves that child's space.
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line sits just below the child's bottom margin, inside the gap reserved by
                // getItemOffsets. With inset 16 and left padding 0, it runs from x=16 to the right
                // padding edge.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // Horizontal case: the line starts after the child's right margin, and the inset
                // is applied from the top padding instead of the left.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop() + inset,
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last one included, gets bottom room equal to the drawable's
            // intrinsic height.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
