/*
 * Binds BookInfoListFragment's layout views and click handlers. bind returns an InnerUnbinder, and
 * its constructor looks up each required view through the Finder. It assigns five fields on the
 * target and attaches debounced click listeners to four views, all of which forward to
 * target.onViewClicked. The unbinder keeps its own references to those four clickable views so
 * that unbind can detach their listeners, then clears the target's fields and its own. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.dradera.breadfm.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class BookInfoListFragment$$ViewBinder<T extends BookInfoListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the unbinder's constructor, so every bound field is set before bind
    // returns, and the returned object is the only way to release them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BookInfoListFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the target's own ivSortBook field is
     * cleared separately.
     */
    private View ivSortBookView;

    private View llAllPlayBookView;

    private View ivDownloadBookView;

    private View llArticleCountView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // iv_sort_book is both a bound field and a click target, so it is looked up once and the
      // same view is cast into the field and given the listener.
      view = finder.findRequiredView(source, R.id.iv_sort_book, "field 'ivSortBook' and method 'onViewClicked'");
      target.ivSortBook = finder.castView(view, R.id.iv_sort_book, "field 'ivSortBook'");
      ivSortBookView = view;
      // The debouncing listener suppresses rapid repeat taps before forwarding to onViewClicked,
      // which dispatches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvArticleCount = finder.findRequiredViewAsType(source, R.id.tv_article_count, "field 'tvArticleCount'", TextView.class);
      target.ivArticleJiantou = finder.findRequiredViewAsType(source, R.id.iv_article_jiantou, "field 'ivArticleJiantou'", ImageView.class);
      target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // ll_all_play_book has no field on the target; this unbinder's own reference is what lets
      // unbind detach its listener.
      view = finder.findRequiredView(source, R.id.ll_all_play_book, "method 'onViewClicked'");
      llAllPlayBookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_download_book, "method 'onViewClicked'");
      ivDownloadBookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_article_count, "method 'onViewClicked'");
      llArticleCountView = view;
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
      // target doubles as the "still bound" flag: it becomes null at the end of the first unbind,
      // so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivSortBook = null;
      target.tvArticleCount = null;
      target.ivArticleJiantou = null;
      target.viewLine = null;
      target.recyclerView = null;

      // Listeners are removed before the references are dropped, so the views no longer call into
      // a fragment whose bindings are gone.
      ivSortBookView.setOnClickListener(null);
      ivSortBookView = null;
      llAllPlayBookView.setOnClickListener(null);
      llAllPlayBookView = null;
      ivDownloadBookView.setOnClickListener(null);
      ivDownloadBookView = null;
      llArticleCountView.setOnClickListener(null);
      llArticleCountView = null;

      this.target = null;
    }
  }
}
