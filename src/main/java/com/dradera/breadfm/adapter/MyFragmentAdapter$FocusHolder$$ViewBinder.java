/*
 * Binds the four views of a MyFragmentAdapter.FocusHolder by id and releases them again. bind
 * returns an InnerUnbinder whose constructor looks up tv_category, xrecyclerview, layout_no_data
 * and tv_more in source, requiring each view to exist and to have the declared type. unbind nulls
 * those fields and the stored target, so it can run only once.
 */
package com.dradera.breadfm.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dradera.breadfm.R;

public class MyFragmentAdapter$FocusHolder$$ViewBinder<T extends MyFragmentAdapter.FocusHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyFragmentAdapter.FocusHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_category = finder.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
      target.xrecyclerview = finder.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
      target.layout_no_data = finder.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
      target.tv_more = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_category = null;
      target.xrecyclerview = null;
      target.layout_no_data = null;
      target.tv_more = null;

      this.target = null;
    }
  }
}
