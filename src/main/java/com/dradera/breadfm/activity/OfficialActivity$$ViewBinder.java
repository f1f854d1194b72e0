/*
 * Binds OfficialActivity's views and click handlers and later releases them. bind creates an
 * InnerUnbinder, whose constructor fills ten activity fields with views found in source. It also
 * attaches a debouncing listener to four views, and each listener forwards to onViewClicked. Only
 * the outline arrow is both a field and a click target. The unbinder keeps the four clicked views
 * so that unbind can remove their listeners, then clears the activity fields and its own target. A
 * second unbind throws.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class OfficialActivity$$ViewBinder<T extends OfficialActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds target and the four listener-bearing views from construction until unbind.
     */
    protected static class InnerUnbinder<T extends OfficialActivity> implements Unbinder {
        /**
         * Non-null until unbind. Null marks the bindings as already cleared.
         */
        protected T target;

        /**
         * The back arrow, book card and pay button have no activity field, so these references are
         * the only way unbind can reach their listeners.
         */
        private View outlineMoreView;

        private View ivBackView;

        private View llBookInfoView;

        private View toPayView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup checks the view's type against the class given, and a missing view makes
            // the lookup fail with the quoted description.
            target.rl_top_bar = finder.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rl_top_bar'", RelativeLayout.class);
            target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TextView.class);
            target.ivActivityCover = finder.findRequiredViewAsType(source, R.id.iv_activity_cover, "field 'ivActivityCover'", ImageView.class);
            target.ivBookImg = finder.findRequiredViewAsType(source, R.id.iv_book_img, "field 'ivBookImg'", ImageView.class);
            target.tvBookName = finder.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
            target.tvBookOutline = finder.findRequiredViewAsType(source, R.id.tv_book_outline, "field 'tvBookOutline'", TextView.class);
            // This is the second outline text view; the activity shows either this one or
            // tvBookOutline.
            target.tv_book_outlineAll = finder.findRequiredViewAsType(source, R.id.tv_book_outline_all, "field 'tv_book_outlineAll'", TextView.class);

            View view;
            // One lookup serves both the ivOutlineMore field and its click handler, which is why
            // the description names both.
            view = finder.findRequiredView(source, R.id.iv_outline_more, "field 'ivOutlineMore' and method 'onViewClicked'");
            // castView checks that the view is an ImageView before assigning it.
            target.ivOutlineMore = (ImageView) finder.castView(view, R.id.iv_outline_more, "field 'ivOutlineMore'");
            outlineMoreView = view;
            // The debouncing listener suppresses quick repeated taps before calling onViewClicked.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
            target.ivActivityOutline = finder.findRequiredViewAsType(source, R.id.iv_activity_outline, "field 'ivActivityOutline'", ImageView.class);

            view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
            ivBackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            // The book card is only a click target, with no field behind it.
            view = finder.findRequiredView(source, R.id.ll_book_info, "method 'onViewClicked'");
            llBookInfoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            // The pay button likewise has only a listener.
            view = finder.findRequiredView(source, R.id.tv_to_pay, "method 'onViewClicked'");
            toPayView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // Stops a second unbind from dereferencing views that are already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // All ten fields are cleared so the activity no longer refers to views after
            // unbinding.
            target.rl_top_bar = null;
            target.titleBar = null;
            target.ivActivityCover = null;
            target.ivBookImg = null;
            target.tvBookName = null;
            target.tvBookOutline = null;
            target.tv_book_outlineAll = null;
            target.ivOutlineMore = null;
            target.recyclerView = null;
            target.ivActivityOutline = null;

            // Each listener is detached before its view reference is dropped, because the listener
            // captures target.
            outlineMoreView.setOnClickListener(null);
            outlineMoreView = null;

            ivBackView.setOnClickListener(null);
            ivBackView = null;

            llBookInfoView.setOnClickListener(null);
            llBookInfoView = null;

            toPayView.setOnClickListener(null);
            toPayView = null;

            // Cleared last, so that it marks the bindings as fully released.
            this.target = null;
        }
    }
}
