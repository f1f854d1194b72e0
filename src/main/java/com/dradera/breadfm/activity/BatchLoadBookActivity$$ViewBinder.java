/*
 * Binds BatchLoadBookActivity's title, list and select-all label views to its fields, and routes
 * clicks on the back, select-all and download views to its single onViewClicked(View), which tells
 * them apart by view id. bind creates an InnerUnbinder whose constructor does all the lookups.
 * unbind clears the fields and listeners, and it may be called only once.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class BatchLoadBookActivity$$ViewBinder<T extends BatchLoadBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder  bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus the three clickable views so that unbind can detach their listeners
   * later. Nulling target at the end marks the binding as cleared.
   */
  protected static class InnerUnbinder<T extends BatchLoadBookActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    private View llAllSelectView;

    private View llDownBookView;

    protected  InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is absent from source or the view has another
      // type; the quoted text names the field in that error.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.tvAllCheck = finder.findRequiredViewAsType(source, R.id.tv_all_check, "field 'tvAllCheck'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
      // been handled, so a quick double tap reaches onViewClicked once.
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
      view = finder.findRequiredView(source, R.id.ll_down_book, "method 'onViewClicked'");
      llDownBookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws rather than touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.recyclerView = null;
      target.tvAllCheck = null;

      // Removing the listeners drops the anonymous classes, which reference target, from the
      // views.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      llAllSelectView.setOnClickListener(null);
      llAllSelectView = null;
      llDownBookView.setOnClickListener(null);
      llDownBookView = null;

      this.target = null;
    }
  }
}
