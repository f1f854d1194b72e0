/*
 * Wires the downloaded-chapters screen's views to a DownloadedFragment and releases them again.
 * bind hands the work to InnerUnbinder. Its constructor looks up each view under source through
 * the Finder, stores seven of them in the fragment's fields and gives five of them a debouncing
 * click listener that forwards to the fragment's onViewClicked. The returned Unbinder must be
 * called exactly once; it clears those fields and detaches the listeners.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class DownloadedFragment$$ViewBinder<T extends DownloadedFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The binder itself keeps no state; all bookkeeping lives in the returned InnerUnbinder,
        // so each bind call gets its own.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DownloadedFragment> implements Unbinder {
        /**
         * Non-null from construction until unbind runs; unbind treats null here as the sign of a
         * second call.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            View view;
            // findRequiredView fails with an exception quoting the given description when the
            // layout lacks the id, so a missing view shows up at bind time instead of as a later
            // null field.
            view = finder.findRequiredView(source, R.id.iv_down_play, "field 'iv_down_play'");
            target.iv_down_play = finder.castView(view, R.id.iv_down_play, "field 'iv_down_play'");
            view = finder.findRequiredView(source, R.id.tv_down_play, "field 'tv_down_play'");
            target.tv_down_play = finder.castView(view, R.id.tv_down_play, "field 'tv_down_play'");
            view = finder.findRequiredView(source, R.id.iv_down_edit, "field 'iv_down_edit' and method 'onViewClicked'");
            target.iv_down_edit = finder.castView(view, R.id.iv_down_edit, "field 'iv_down_edit'");
            ivDownEditView = view;
            // The debounced listener makes rapid repeated taps count once; every listener here
            // routes to the single onViewClicked, which switches on the view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Calls through the constructor's target parameter, not the field, so clearing
                    // the field in unbind would not stop it; that is why unbind removes the
                    // listener itself.
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_cancel_edit, "field 'tv_cancel_edit' and method 'onViewClicked'");
            target.tv_cancel_edit = finder.castView(view, R.id.tv_cancel_edit, "field 'tv_cancel_edit'");
            tvCancelEditView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.download_list, "field 'downloadList'");
            target.downloadList = finder.castView(view, R.id.download_list, "field 'downloadList'");
            view = finder.findRequiredView(source, R.id.layout_havedown_bottom, "field 'layoutHavedownBottom'");
            target.layoutHavedownBottom = finder.castView(view, R.id.layout_havedown_bottom, "field 'layoutHavedownBottom'");
            view = finder.findRequiredView(source, R.id.tv_all_check, "field 'tv_all_check'");
            target.tv_all_check = finder.castView(view, R.id.tv_all_check, "field 'tv_all_check'");
            // This view gets a click handler but no field in the fragment, so the private
            // reference kept here is the only way unbind can reach it to detach the listener.
            view = finder.findRequiredView(source, R.id.ll_down_play, "method 'onViewClicked'");
            llDownPlayView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
            llAllSelectView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_down_del, "method 'onViewClicked'");
            llDownDelView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        /**
         * Kept only for unbind: one reference per view that received a click listener.
         */
        private View ivDownEditView;
        private View tvCancelEditView;
        private View llDownPlayView;
        private View llAllSelectView;
        private View llDownDelView;

        @Override
        public void unbind() {
            // A second unbind throws because target is already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.iv_down_play = null;
            target.tv_down_play = null;
            target.iv_down_edit = null;
            target.tv_cancel_edit = null;
            target.downloadList = null;
            target.layoutHavedownBottom = null;
            target.tv_all_check = null;
            // Detaching the listeners drops the views' references to the fragment.
            ivDownEditView.setOnClickListener(null);
            ivDownEditView = null;
            tvCancelEditView.setOnClickListener(null);
            tvCancelEditView = null;
            llDownPlayView.setOnClickListener(null);
            llDownPlayView = null;
            llAllSelectView.setOnClickListener(null);
            llAllSelectView = null;
            llDownDelView.setOnClickListener(null);
            llDownDelView = null;
            target = null;
        }
    }
}
