/*
 * Connects a live-discovery fragment to its layout and later disconnects it. Calling bind creates
 * an InnerUnbinder whose constructor looks up four views into fields on the target. It also routes
 * clicks from three views through debouncing listeners into the target's single onViewClicked. The
 * unbinder keeps its own references to those three clickable views so that unbind can remove their
 * listeners, clear the target's fields and become unusable afterwards.
 */
package com.dradera.breadfm.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dradera.breadfm.R;

public class DiscoverLiveFragment$$ViewBinder<T extends com.dradera.breadfm.fragment.DiscoverLiveFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups run inside the unbinder's constructor, so the views are bound as soon as this
    // returns. The returned object is the only handle for undoing the binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.fragment.DiscoverLiveFragment> implements Unbinder {
    protected T target;

    /**
     * These fields hold the three views that received click listeners. Two of them are never
     * stored on the target, so these fields are the only way unbind can reach them.
     */
    private View layoutSearchView;

    private View ivGotoLiveView;

    private View ivLiveHistoryView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string only feeds the error message that findRequiredView produces when
      // the id is absent from the layout.
      view = finder.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onViewClicked'");
      target.layout_search = finder.castView(view, R.id.layout_search, "field 'layout_search'");
      layoutSearchView = view;
      // The debouncing listener drops a repeat click that arrives before the main thread has
      // finished handling the previous one. This keeps a fast double tap from starting the same
      // screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      // Finds the view and casts it to the given class in one step. A missing view or a view of
      // the wrong type fails binding immediately rather than on first use.
      target.ll_anchor_mode = finder.findRequiredViewAsType(source, R.id.ll_anchor_mode, "field 'll_anchor_mode'", LinearLayout.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // iv_goto_live and iv_live_history have click bindings but no target field, so only the
      // local reference keeps them.
      view = finder.findRequiredView(source, R.id.iv_goto_live, "method 'onViewClicked'");
      ivGotoLiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_live_history, "method 'onViewClicked'");
      ivLiveHistoryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind lands here, because the last step of a successful unbind nulls
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_search = null;
      target.ll_anchor_mode = null;
      target.refreshLayout = null;
      target.recyclerView = null;

      // Detaching the listeners drops the anonymous listeners, which capture target, so the views
      // no longer reach the fragment.
      layoutSearchView.setOnClickListener(null);
      layoutSearchView = null;
      ivGotoLiveView.setOnClickListener(null);
      ivGotoLiveView = null;
      ivLiveHistoryView.setOnClickListener(null);
      ivLiveHistoryView = null;

      this.target = null;
    }
  }
}
