/*
 * Binds DiscoverGroupFragment's search layout and recycler view from a ButterKnife Finder source
 * and routes clicks on the search layout to the fragment's onViewClicked. InnerUnbinder keeps both
 * the target and the clicked view, so that unbind can null the fields and detach the click
 * listener. A second unbind throws.
 */
package com.dradera.breadfm.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class DiscoverGroupFragment$$ViewBinder<T extends com.dradera.breadfm.fragment.DiscoverGroupFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.fragment.DiscoverGroupFragment> implements Unbinder {
    protected T target;

    private View layoutSearchView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The view is fetched once and used both for the field, through castView, and for the click
      // listener, so the failure text names both uses.
      view = finder.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onViewClicked'");
      target.layout_search = (LinearLayout) finder.castView(view, R.id.layout_search, "field 'layout_search'");
      // Kept here because unbind must still reach the view to remove its listener after
      // target.layout_search has been nulled.
      layoutSearchView = view;
      // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
      // handled, so rapid taps reach onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_search = null;
      target.recyclerView = null;

      // Removing the listener drops the anonymous class's reference to the target.
      layoutSearchView.setOnClickListener(null);
      layoutSearchView = null;

      this.target = null;
    }
  }
}
