/*
 * Connects the views of LabelSearchBookActivity's layout to its fields and click handler, and
 * later disconnects them. bind hands everything to a new InnerUnbinder, whose constructor does
 * every lookup at once. The three label views and the back view all send clicks to the single
 * target.onViewClicked, which tells them apart by view id. unbind may run only once per bind.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.breadfm.R;

public class LabelSearchBookActivity$$ViewBinder<T extends LabelSearchBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and each clickable view so that unbind can detach the listeners it attached.
   * The back view is held only here, because the target has no field for it.
   */
  protected static class InnerUnbinder<T extends LabelSearchBookActivity> implements Unbinder {
    protected T target;

    private View viewLabel1;

    private View viewLabel2;

    private View viewLabel3;

    private View viewBack;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails with its quoted description if the id is not in the source, so
      // removing one of these ids from the layout breaks binding.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_label_1, "field 'tv_label_1' and method 'onViewClicked'");
      target.tv_label_1 = finder.castView(view, R.id.tv_label_1, "field 'tv_label_1'");
      viewLabel1 = view;
      // DebouncingOnClickListener collapses rapid repeat clicks before it forwards them to
      // onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_label_2, "field 'tv_label_2' and method 'onViewClicked'");
      target.tv_label_2 = finder.castView(view, R.id.tv_label_2, "field 'tv_label_2'");
      viewLabel2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_label_3, "field 'tv_label_3' and method 'onViewClicked'");
      target.tv_label_3 = finder.castView(view, R.id.tv_label_3, "field 'tv_label_3'");
      viewLabel3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.tv_count = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // The back arrow is looked up only for its click handler, so nothing is assigned to the
      // target here.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      viewBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      // A null target means unbind has already run, so a second call throws.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.tv_label_1 = null;
      target.tv_label_2 = null;
      target.tv_label_3 = null;
      target.tv_count = null;
      target.refreshLayout = null;
      target.recyclerView = null;

      // The listeners capture the target, so removing them stops these views from keeping the
      // activity reachable through them.
      viewLabel1.setOnClickListener(null);
      viewLabel1 = null;
      viewLabel2.setOnClickListener(null);
      viewLabel2 = null;
      viewLabel3.setOnClickListener(null);
      viewLabel3 = null;
      viewBack.setOnClickListener(null);
      viewBack = null;

      // Clearing the target last is what arms the check at the top of unbind.
      this.target = null;
    }
  }
}
