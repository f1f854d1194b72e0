/*
 * Binds the single CheckBox iv_fenbei of a PayDecibleAdapter.ViewHolder. bind creates an
 * InnerUnbinder that looks the view up by id as a required CheckBox. unbind nulls it and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.dradera.breadfm.adapter;

import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class PayDecibleAdapter$ViewHolder$$ViewBinder<T extends PayDecibleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PayDecibleAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.iv_fenbei = finder.findRequiredViewAsType(source, R.id.iv_fenbei, "field 'iv_fenbei'", CheckBox.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_fenbei = null;

      this.target = null;
    }
  }
}
