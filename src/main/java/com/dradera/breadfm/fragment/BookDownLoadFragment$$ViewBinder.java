/*
 * Wires BookDownLoadFragment's one bound view: bind hands off to InnerUnbinder, whose constructor
 * looks up the required XRecyclerView by id in the source and stores it on the target; unbind
 * later clears that field and the target reference.
 */
package com.dradera.breadfm.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dradera.breadfm.R;

public class BookDownLoadFragment$$ViewBinder<T extends BookDownLoadFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BookDownLoadFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.xrecyclerview = finder.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so calling it twice fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xrecyclerview = null;

      this.target = null;
    }
  }
}
