/*
 * Binds the album search screen's views and clicks into SearchAlbumActivity. bind() builds an
 * InnerUnbinder, whose constructor looks up each required view in source through the Finder and
 * assigns it to the activity's package-visible field. Clicks on the search icon, the cancel text
 * and the back icon all go to the activity's single onViewClicked(View), which switches on the
 * view id. The unbinder keeps its own references to those three clickable views so that unbind()
 * can detach their listeners after nulling the activity's fields, and unbind() works once only.
 */
package com.dradera.breadfm.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.breadfm.R;
import com.dradera.breadfm.widget.flowlayout.TagFlowLayout;

public class SearchAlbumActivity$$ViewBinder<T extends com.dradera.breadfm.activity.SearchAlbumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three click-bound views from bind until unbind; target becomes null
   * when unbind runs, and that null is how a repeated unbind is detected.
   */
  protected static class InnerUnbinder<T extends com.dradera.breadfm.activity.SearchAlbumActivity> implements Unbinder {
    protected T target;

    private View ivSearchView;

    private View ivBackView;

    private View tvCancelView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The findRequired lookups fail on a missing id or a wrong view type instead of returning
      // null, so every field the activity reads is set once this constructor returns; the
      // description string names the field or method in that failure.
      target.searchEdit = finder.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
      target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
      ivSearchView = view;
      // The debouncing listener ignores further clicks until the main thread has reset it after
      // this one, so a fast double tap on the icon yields one onViewClicked call and one request.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
      target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
      tvCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
      target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
      target.oneView = finder.findRequiredViewAsType(source, R.id.oneView, "field 'oneView'", TagFlowLayout.class);
      target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
      target.twoView = finder.findRequiredViewAsType(source, R.id.twoView, "field 'twoView'", TagFlowLayout.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // The back icon has no field in the activity, only the click method, so the unbinder is the
      // sole holder of this view.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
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
      // A second unbind finds target already null and throws instead of repeating the clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchEdit = null;
      target.ivSearch = null;
      target.tvCancel = null;
      target.scrollView = null;
      target.tvOne = null;
      target.oneView = null;
      target.tvTwo = null;
      target.twoView = null;
      target.refreshLayout = null;
      target.recyclerView = null;

      // The anonymous listeners capture target, so they are removed from the kept views; otherwise
      // any of these views that outlives the screen would still reach the activity.
      ivSearchView.setOnClickListener(null);
      ivSearchView = null;
      tvCancelView.setOnClickListener(null);
      tvCancelView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
