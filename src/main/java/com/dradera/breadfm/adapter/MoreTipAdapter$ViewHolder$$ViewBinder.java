/*
 * Generated ButterKnife binder that fills the four view fields of the reward-row ViewHolder.
 * bind() creates an InnerUnbinder, whose constructor does the required lookups; unbind() nulls the
 * same fields.
 */
package com.dradera.breadfm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class MoreTipAdapter$ViewHolder$$ViewBinder<T extends MoreTipAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MoreTipAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails at bind time if the id or view type does not match the layout,
      // instead of leaving the field null.
      target.image_avatar = finder.findRequiredViewAsType(source, R.id.image_avatar, "field 'image_avatar'", ImageView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_decibel_value = finder.findRequiredViewAsType(source, R.id.tv_decibel_value, "field 'tv_decibel_value'", TextView.class);
      target.tv_tip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target reference is cleared on the first unbind, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.image_avatar = null;
      target.tv_name = null;
      target.tv_decibel_value = null;
      target.tv_tip = null;

      this.target = null;
    }
  }
}
