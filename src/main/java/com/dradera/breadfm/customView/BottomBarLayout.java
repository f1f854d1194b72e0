/*
 * Turns itself into a tab bar for a ViewPager. setViewPager reads the titles of the TextView
 * children declared in the layout, replaces all children with one BottomBarItem per adapter page
 * and registers for page changes. currentItem is the shared state: a tap or a page change moves it
 * through select, which repaints every item and notifies the OnItemSelectedListener. setViewPager
 * must be called after the pager has its adapter, because the page count comes from it.
 */
package com.dradera.breadfm.customView;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar bound to a ViewPager: one item per page (titled by the TextViews the layout
 * declares in it, in order, else by the adapter's page titles);
 * tapping an item shows its page, and the item of the shown page is drawn selected.
 */
public class BottomBarLayout extends LinearLayout implements ViewPager.OnPageChangeListener {
    private final List<BottomBarItem> items = new ArrayList<>();
    private ViewPager viewPager;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        List<CharSequence> titles = new ArrayList<>();
        // Titles are read before removeAllViews clears the children. A child that is not a
        // TextView leaves a null slot, which later becomes an empty title rather than the
        // adapter's title.
        for (int i = 0; i < getChildCount(); i++) {
            titles.add(getChildAt(i) instanceof TextView ? ((TextView) getChildAt(i)).getText() : null);
        }
        removeAllViews();
        items.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the bar ends up empty, and no titles are looked up through it.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            BottomBarItem item = new BottomBarItem(getContext());
            // Declared titles win by position; for example, two TextViews and four pages give
            // items 0 and 1 the declared text and items 2 and 3 getPageTitle(2) and
            // getPageTitle(3).
            CharSequence title = i < titles.size() ? titles.get(i) : adapter.getPageTitle(i);
            item.textView.setText(title == null ? "" : title);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // select runs first, so when setCurrentItem then fires onPageSelected with the
                    // same position, the check there skips a second callback.
                    select(position);
                    BottomBarLayout.this.viewPager.setCurrentItem(position, false);
                }
            });
            items.add(item);
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(this);
        // Repaints the items for the pager's current page without calling the listener.
        currentItem = viewPager.getCurrentItem();
        updateStatus();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public BottomBarItem getBottomItem(int position) {
        // Throws for a position outside 0 to page count minus one.
        return items.get(position);
    }

    private void select(int position) {
        // The previous position is captured before it is overwritten, so the listener receives
        // both.
        int previous = currentItem;
        currentItem = position;
        updateStatus();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }

    private void updateStatus() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(i == currentItem);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes reach select here; a repeat of the current position is ignored.
        if (position != currentItem) {
            select(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * One tab: an icon over a title.
     */
    public static class BottomBarItem extends LinearLayout {
        private final ImageView imageView;
        private final TextView textView;
        private int iconSelectedResourceId;
        private boolean selected;

        public BottomBarItem(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            imageView = new ImageView(context);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            addView(imageView);
            addView(textView);
        }

        public void setIconSelectedResourceId(int resId) {
            iconSelectedResourceId = resId;
            // Reapplies the current state, so a newly set icon shows at once if the item is
            // selected.
            setStatus(selected);
        }

        void setStatus(boolean selected) {
            this.selected = selected;
            // Resource 0 clears the image, so only the selected item shows an icon.
            imageView.setImageResource(selected ? iconSelectedResourceId : 0);
            textView.setTextColor(selected ? Color.rgb(0xFF, 0x6A, 0x3D) : Color.GRAY);
        }
    }
}
