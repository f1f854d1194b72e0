/*
 * Puts the layout's content inside a scroll view at inflate time and forwards refresh events to
 * one RefreshListener. The pull gesture and refreshWithPull both end in the same listener call.
 * The caller must call setRefreshCompleted when its work is done, because nothing here stops the
 * spinner otherwise.
 */
package com.dradera.breadfm.customView.scrollView;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scrolling page with pull-to-refresh: its one child scrolls; pulling at the top (when enabled)
 * or refreshWithPull() shows the spinner and calls the RefreshListener, and setRefreshCompleted()
 * hides it.
 */
public class PullScrollView extends SwipeRefreshLayout {
    private RefreshListener refreshListener;

    public interface RefreshListener {
        void onRefresh();
    }

    public PullScrollView(Context context) {
        this(context, null);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bridges the refresh layout's own callback to the single RefreshListener, which is read
        // on every pull and so may be set later.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content goes into a scroll view, so a page taller than the screen scrolls. Child 0
        // is the spinner the refresh layout adds itself.
        if (getChildCount() < 2) {
            return;
        }
        // Only the first declared child is wrapped.
        View child = getChildAt(1);
        removeView(child);
        NestedScrollView scrollView = new NestedScrollView(getContext());
        scrollView.addView(child);
        addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // Disabling the layout stops only the pull gesture; refreshWithPull still shows the
        // spinner and calls the listener.
        setEnabled(enabled);
    }

    /**
     * 刷新圈的颜色（颜色资源 id）
     */
    public void setHeaderViewColor(int color1, int color2, int color3) {
        setColorSchemeResources(color1, color2, color3);
    }

    /**
     * The spinner has one style only: nothing to switch.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * 代码触发刷新：显示刷新圈并回调 onRefresh
     */
    public void refreshWithPull() {
        // setRefreshing(true) does not call the OnRefreshListener, so the listener is called
        // directly here.
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setRefreshCompleted() {
        setRefreshing(false);
    }
}
