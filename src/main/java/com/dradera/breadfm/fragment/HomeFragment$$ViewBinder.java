/*
 * Binds HomeFragment's views and clicks. bind creates an InnerUnbinder, and its constructor looks
 * up each required view in the source, casts it into the fragment's fields and attaches debounced
 * click listeners that all forward to onViewClicked. unbind reverses this by nulling the fields
 * and detaching the listeners. Each binding supports one unbind; a second call throws.
 */
package com.dradera.breadfm.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;
import com.dradera.breadfm.widget.refreshview.XRefreshView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T>  {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the views that got listeners, so unbind can detach them after the fragment's fields
     * are nulled; ll_search has no field on the target and is reachable only here.
     */
    private View ivGuessLikeView;

    private View btnTopView;

    private View llSearchView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from the layout; the description string is
      // used only in that error message.
      view = finder.findRequiredView(source, R.id.iv_guess_like, "field 'ivGuessLike' and method 'onViewClicked'");
      target.ivGuessLike = finder.castView(view, R.id.iv_guess_like, "field 'ivGuessLike'");
      ivGuessLikeView = view;
      // The debouncing listener drops a click that arrives too soon after another, so one tap
      // cannot open the same screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.xRefreshView = finder.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_top, "field 'mToTopBtn' and method 'onViewClicked'");
      target.mToTopBtn = finder.castView(view, R.id.btn_top, "field 'mToTopBtn'");
      btnTopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This view gets only a click listener and no field, because the fragment declares none for
      // it.
      view = finder.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
      llSearchView = view;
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
      // A second unbind finds target already null and throws, so each binding can be cleared once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivGuessLike = null;
      target.xRefreshView = null;
      target.mRecyclerView = null;
      target.mToTopBtn = null;

      // Listeners are removed so the anonymous classes, which capture target, stop keeping the
      // fragment reachable from these views.
      ivGuessLikeView.setOnClickListener(null);
      ivGuessLikeView = null;
      btnTopView.setOnClickListener(null);
      btnTopView = null;
      llSearchView.setOnClickListener(null);
      llSearchView = null;

      this.target = null;
    }
  }
}
