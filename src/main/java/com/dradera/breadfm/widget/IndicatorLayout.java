/*
 * Shows a centered horizontal row of dot images that marks which page is current. create appends
 * the given number of dots and draws the first one as selected. setCurrent then redraws every
 * child so that only the dot at the given index is selected. create never removes existing
 * children, so calling it twice adds a second row of dots that includes another selected one.
 */
package com.dradera.breadfm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.ScreenUtils;

public class IndicatorLayout extends LinearLayout {

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public IndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void create(int size) {
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            // 3dp is converted to pixels and applied to both left and right, so neighbouring dots
            // sit 6dp apart with no vertical padding.
            int padding = ScreenUtils.dp2px(3.0F);
            imageView.setPadding(padding, 0, padding, 0);
            if (i == 0) {
                imageView.setImageResource(R.drawable.ic_play_page_indicator_selected);
            } else {
                imageView.setImageResource(R.drawable.ic_play_page_indicator_unselected);
            }
            addView(imageView);
        }
    }

    /**
     * An index outside 0..count-1 leaves every dot unselected. Every child is cast to ImageView,
     * so the layout should hold only views added by create.
     */
    public void setCurrent(int current) {
        int count = getChildCount();
        for (int i=0; i<count; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            if (i == current) {
                imageView.setImageResource(R.drawable.ic_play_page_indicator_selected);
            } else {
                imageView.setImageResource(R.drawable.ic_play_page_indicator_unselected);
            }
        }
    }
}
