/*
 * Binds AnchorHomePageActivity's views and click handlers to its layout, and later removes those
 * links. bind creates an InnerUnbinder. Its constructor looks up the refresh view, the list and
 * the to-top button and stores them in the activity's fields. It also sends clicks on the to-top
 * button and the back icon to onViewClicked through debouncing listeners. unbind clears the fields
 * and listeners, and a second call throws.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;
import com.dradera.breadfm.widget.refreshview.XRefreshView;

public class AnchorHomePageActivity$$ViewBinder<T extends AnchorHomePageActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AnchorHomePageActivity> implements Unbinder {
        protected T target;
        private View btnTopView;
        private View ivBackView;

        /**
         * The required lookups fail on a missing view id, so the layout must contain all four ids.
         * The two clickable views are kept in fields so unbind can remove their listeners.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.xRefreshView = finder.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
            view = finder.findRequiredView(source, R.id.btn_top, "field 'mToTopBtn' and method 'onViewClicked'");
            target.mToTopBtn = (Button) finder.castView(view, R.id.btn_top, "field 'mToTopBtn'");
            btnTopView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
            ivBackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated unbind throws instead of doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.xRefreshView = null;
            target.mRecyclerView = null;
            target.mToTopBtn = null;

            // Removing the listeners stops the anonymous DebouncingOnClickListeners from keeping a
            // reference to the target after unbinding.
            btnTopView.setOnClickListener(null);
            btnTopView = null;
            ivBackView.setOnClickListener(null);
            ivBackView = null;

            this.target = null;
        }
    }
}
