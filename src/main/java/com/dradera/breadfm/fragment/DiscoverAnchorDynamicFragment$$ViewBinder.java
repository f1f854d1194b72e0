/*
 * Binds the list view and the send button of a DiscoverAnchorDynamicFragment from the source. It
 * routes the button's clicks to the target's onViewClicked through a debouncing listener. The
 * returned unbinder clears both fields, detaches that listener and drops the target. Calling it a
 * second time throws.
 */
package com.dradera.breadfm.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class DiscoverAnchorDynamicFragment$$ViewBinder<T extends DiscoverAnchorDynamicFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DiscoverAnchorDynamicFragment> implements Unbinder {
        protected T target;

        /**
         * Kept apart from the target field, so unbind can still remove the click listener after
         * target.ivSendDynamic has been set to null.
         */
        private View ivSendDynamicView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
            View view;
            // One lookup serves both the field and the click method, so the error text names both.
            // A missing view makes findRequiredView throw.
            view = finder.findRequiredView(source, R.id.iv_send_dynamic, "field 'ivSendDynamic' and method 'onViewClicked'");
            target.ivSendDynamic = finder.castView(view, R.id.iv_send_dynamic, "field 'ivSendDynamic'");
            ivSendDynamicView = view;
            // The debouncing listener ignores clicks that arrive before the previous click has
            // been reset, so rapid taps call onViewClicked only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recyclerView = null;
            target.ivSendDynamic = null;

            // Removing the listener releases the anonymous listener that holds the final target
            // reference.
            ivSendDynamicView.setOnClickListener(null);
            ivSendDynamicView = null;

            this.target = null;
        }
    }
}
