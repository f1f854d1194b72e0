/*
 * Wires ProduceDetailActivity's annotated view fields to the views in its layout and routes clicks
 * on the back and download icons to the activity's onViewClicked. bind creates an InnerUnbinder
 * whose constructor does every lookup at once, failing through the Finder's required-view calls if
 * an id is absent. unbind later nulls those fields and detaches the two click listeners, and it
 * may be called only once.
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

public class ProduceDetailActivity$$ViewBinder<T extends ProduceDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus the two clickable views, which are kept here so unbind can remove
   * their listeners after the target's own fields have been cleared.
   */
  protected static class InnerUnbinder<T extends ProduceDetailActivity> implements Unbinder {
    protected T target;

    private View ivLeftView;

    private View ivDownLoadView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.layout_navigation_bar = finder.findRequiredViewAsType(source, R.id.layout_navigation_bar, "field 'layout_navigation_bar'", RelativeLayout.class);
      // One found view serves both the ivLeft field and the click handler, so it is looked up once
      // and then cast.
      view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
      target.ivLeft = (ImageView) finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
      ivLeftView = view;
      // DebouncingOnClickListener filters out rapid repeat taps before it calls doClick, so a
      // double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tv_worksTitle = finder.findRequiredViewAsType(source, R.id.tv_worksTitle, "field 'tv_worksTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.ivDownLoad, "field 'ivDownLoad' and method 'onViewClicked'");
      target.ivDownLoad = (ImageView) finder.castView(view, R.id.ivDownLoad, "field 'ivDownLoad'");
      ivDownLoadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullScrollView.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
      target.layout_no_internet = finder.findRequiredViewAsType(source, R.id.layout_no_internet, "field 'layout_no_internet'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks a second unbind call, which is rejected rather than repeated.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_navigation_bar = null;
      target.ivLeft = null;
      target.tv_worksTitle = null;
      target.ivDownLoad = null;
      target.refreshLayout = null;
      target.webView = null;
      target.layout_no_internet = null;

      // Listeners are cleared through the saved view references because the target's ivLeft and
      // ivDownLoad fields are already null at this point.
      ivLeftView.setOnClickListener(null);
      ivLeftView = null;
      ivDownLoadView.setOnClickListener(null);
      ivDownLoadView = null;

      this.target = null;
    }
  }
}
