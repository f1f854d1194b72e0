/*
 * Binds the ranking screen's title, download icon, refresh container, web view and offline layout
 * into RankAblumActivity's fields, and sends back-icon clicks to its onViewClicked. The
 * InnerUnbinder created by bind holds the target until unbind nulls those fields, detaches the
 * listener and marks itself cleared.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;
import com.dradera.breadfm.customView.scrollView.PullScrollView;

public class RankAblumActivity$$ViewBinder<T extends RankAblumActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RankAblumActivity> implements Unbinder {
        private View ivLeftView;
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.tv_worksTitle = finder.findRequiredViewAsType(source, R.id.tv_worksTitle, "field 'tv_worksTitle'", TextView.class);
            target.ivDownLoad = finder.findRequiredViewAsType(source, R.id.ivDownLoad, "field 'ivDownLoad'", ImageView.class);
            target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullScrollView.class);
            target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
            target.layout_no_internet = finder.findRequiredViewAsType(source, R.id.layout_no_internet, "field 'layout_no_internet'", RelativeLayout.class);
            // ivLeft is looked up only to attach its click listener. The activity keeps no field
            // for it, so the view reference is held here for unbind.
            View view = finder.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
            this.ivLeftView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds the target already null and throws IllegalStateException
            // instead of clearing the bindings twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.tv_worksTitle = null;
            target.ivDownLoad = null;
            target.refreshLayout = null;
            target.webView = null;
            target.layout_no_internet = null;
            // Removing the listener cuts the link from the back icon to the activity before both
            // references are dropped.
            this.ivLeftView.setOnClickListener(null);
            this.ivLeftView = null;
            this.target = null;
        }
    }
}
