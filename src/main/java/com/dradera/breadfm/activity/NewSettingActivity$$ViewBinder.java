/*
 * Binds the settings screen's views and click handlers to a NewSettingActivity, and later undoes
 * those bindings. bind creates an InnerUnbinder. Its constructor looks up each view in source
 * through the Finder and stores three of them in the activity's fields. It also gives six views a
 * debouncing click listener, and each listener forwards to onViewClicked. The unbinder keeps its
 * own references to those six views so that unbind can detach their listeners and clear the
 * activity fields. unbind may run only once, because a second call throws.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class NewSettingActivity$$ViewBinder<T extends NewSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The returned unbinder is the only handle for releasing these bindings, so the caller
        // must keep it until the views go away.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends NewSettingActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind. Null here is how unbind recognises that the
         * bindings were already cleared.
         */
        protected T target;

        /**
         * The clicked views are kept here rather than read back from the activity, because
         * iv_back, rl_feed_back, rl_update and rl_about_us have no activity field at all.
         */
        private View rl_cancel_accountView;

        private View ll_logOutView;

        private View ivBackView;

        private View rl_feed_backView;

        private View rl_updateView;

        private View rl_about_usView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // A required lookup fails when the view is absent, and the quoted description names
            // the field in that failure message.
            target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TextView.class);

            View view;
            // One lookup serves both the field and the click handler, which is why the description
            // mentions both.
            view = finder.findRequiredView(source, R.id.rl_cancel_account, "field 'rl_cancel_account' and method 'onViewClicked'");
            // castView checks that the found view really is a RelativeLayout before it is stored
            // in the field.
            target.rl_cancel_account = (RelativeLayout) finder.castView(view, R.id.rl_cancel_account, "field 'rl_cancel_account'");
            rl_cancel_accountView = view;
            // The debouncing listener suppresses repeated taps that come in quick succession
            // before handing the click to the activity.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_logOut, "field 'll_logOut' and method 'onViewClicked'");
            target.ll_logOut = (RelativeLayout) finder.castView(view, R.id.ll_logOut, "field 'll_logOut'");
            ll_logOutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            // The back arrow only needs a listener, so no activity field is assigned here.
            view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
            ivBackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.rl_feed_back, "method 'onViewClicked'");
            rl_feed_backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
            rl_updateView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
            rl_about_usView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // Guards against a second unbind, which would otherwise call into views that are
            // already nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing these fields stops the activity from holding on to views after unbinding.
            target.titleBar = null;
            target.rl_cancel_account = null;
            target.ll_logOut = null;

            // Removing the listener drops the anonymous listener, which captures target, before
            // the view reference itself is released.
            rl_cancel_accountView.setOnClickListener(null);
            rl_cancel_accountView = null;

            ll_logOutView.setOnClickListener(null);
            ll_logOutView = null;

            ivBackView.setOnClickListener(null);
            ivBackView = null;

            rl_feed_backView.setOnClickListener(null);
            rl_feed_backView = null;

            rl_updateView.setOnClickListener(null);
            rl_updateView = null;

            rl_about_usView.setOnClickListener(null);
            rl_about_usView = null;

            // Set last, so the guard above trips only after every field and listener has been
            // released.
            this.target = null;
        }
    }
}
