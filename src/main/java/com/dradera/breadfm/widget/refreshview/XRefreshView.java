/*
 * Builds on SwipeRefreshLayout and forwards its refresh gesture to a SimpleXRefreshListener, which
 * may be set or replaced at any time. setPullRefreshEnable turns the whole layout on or off, and
 * the pull gesture with it. stopRefresh posts the hiding of the spinner instead of doing it at
 * once, and waits pinnedTime milliseconds only when a refresh is actually showing.
 */
package com.dradera.breadfm.widget.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container of a list. Pulling (when enabled) calls the listener's onRefresh;
 * stopRefresh hides the spinner after the pinned time.
 */
public class XRefreshView extends SwipeRefreshLayout {
    private SimpleXRefreshListener listener;
    /**
     * Milliseconds the spinner stays after stopRefresh. It is 0 until set, which hides the spinner
     * on the next pass of the message loop.
     */
    private int pinnedTime;

    /**
     * Listener with empty defaults; override what is needed.
     */
    public static class SimpleXRefreshListener {
        public void onRefresh() {
        }
    }

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull with no listener set still shows the spinner; only stopRefresh hides it
                // again.
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    /**
     * The lists here have no load-more footer: nothing to switch.
     */
    public void setPullLoadEnable(boolean enable) {
    }

    /**
     * 刷新完成后刷新头停留的时间（毫秒）
     */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /**
     * Horizontal drags always go to the children (banners) in this container: nothing to switch.
     */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
    }

    /**
     * The content always stays in place while the spinner shows: nothing to switch.
     */
    public void setPinnedContent(boolean pinnedContent) {
    }

    public void stopRefresh() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshing(false);
            }
        }, isRefreshing() ? pinnedTime : 0);
    }
}
