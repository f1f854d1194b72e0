/*
 * Fills the view fields of a FoundFragment from a layout source and empties them again. bind hands
 * the work to InnerUnbinder. Its constructor looks up each view by id and assigns it to the
 * matching field, and its unbind nulls those same fields. The unbinder keeps the target so that
 * unbind can run once.
 */
package com.dradera.breadfm.fragment;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;
import com.dradera.breadfm.customView.scrollView.PullScrollView;

public class FoundFragment$$ViewBinder<T extends FoundFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FoundFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another type makes the Finder throw,
      // and the quoted text names the field in the message.
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.ivSearch = finder.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullScrollView.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
      target.layout_no_internet = finder.findRequiredViewAsType(source, R.id.layout_no_internet, "field 'layout_no_internet'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is cleared below, so a second unbind call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_title = null;
      target.ivSearch = null;
      target.refreshLayout = null;
      target.webView = null;
      target.layout_no_internet = null;

      this.target = null;
    }
  }
}
