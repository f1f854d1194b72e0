/*
 * Wires BookHistoryFragment's three views. bind passes the finder and source to InnerUnbinder,
 * whose constructor looks up the refresh layout, WebView and no-internet layout by id and stores
 * each on the target. A missing view makes its lookup fail. unbind clears all three fields
 * together and drops the target, so code that checks one field for null can count on the other two
 * being in the same state.
 */
package com.dradera.breadfm.fragment;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;
import com.dradera.breadfm.customView.scrollView.PullScrollView;

public class BookHistoryFragment$$ViewBinder<T extends BookHistoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BookHistoryFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullScrollView.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
      target.layout_no_internet = finder.findRequiredViewAsType(source, R.id.layout_no_internet, "field 'layout_no_internet'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A target already set to null means these bindings were cleared earlier.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.refreshLayout = null;
      target.webView = null;
      target.layout_no_internet = null;

      this.target = null;
    }
  }
}
