/*
 * Binds a RankAnchorActivity to its layout and later releases it. bind returns an InnerUnbinder
 * whose constructor looks up five views by id in the source and stores them in the activity's
 * fields. It also attaches a click listener to the back view that forwards to onViewClicked.
 * unbind reverses all of this and may run only once per binding.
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

public class RankAnchorActivity$$ViewBinder<T extends RankAnchorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RankAnchorActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener, which reaches the activity through the captured
     * target.
     */
    private View viewIvLeft;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails at once if the id is absent or the view has a different type,
      // and the description string names the field in the error.
      target.tv_worksTitle = finder.findRequiredViewAsType(source, R.id.tv_worksTitle, "field 'tv_worksTitle'", TextView.class);
      target.ivDownLoad = finder.findRequiredViewAsType(source, R.id.ivDownLoad, "field 'ivDownLoad'", ImageView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullScrollView.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
      target.layout_no_internet = finder.findRequiredViewAsType(source, R.id.layout_no_internet, "field 'layout_no_internet'", RelativeLayout.class);
      viewIvLeft = finder.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
      // The debouncing listener ignores a repeat click that arrives before the previous one has
      // been handled.
      viewIvLeft.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_worksTitle = null;
      target.ivDownLoad = null;
      target.refreshLayout = null;
      target.webView = null;
      target.layout_no_internet = null;

      // The listener is removed before the reference is dropped, so the view no longer holds the
      // activity through the anonymous class.
      viewIvLeft.setOnClickListener(null);
      viewIvLeft = null;

      this.target = null;
    }
  }
}
