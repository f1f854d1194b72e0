/*
 * Fills the tv_num and tv_name fields of a TipImgAdapter row holder from the given source and
 * clears them on unbind. The InnerUnbinder's constructor performs the lookups and keeps the
 * target. unbind nulls both fields and the kept target, so a second call finds it null and throws
 * IllegalStateException.
 */
package com.dradera.breadfm.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class TipImgAdapter$ViewHolder$$ViewBinder<T extends TipImgAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TipImgAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_num = null;
      target.tv_name = null;

      this.target = null;
    }
  }
}
