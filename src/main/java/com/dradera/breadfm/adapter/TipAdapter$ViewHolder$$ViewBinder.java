/*
 * Fills the four view fields of a TipAdapter row holder by looking up their ids in the given
 * source, and clears them again on unbind. bind hands the work to an InnerUnbinder, whose
 * constructor does the lookups and keeps the target. unbind nulls each field and then the kept
 * target, so calling it a second time throws IllegalStateException.
 */
package com.dradera.breadfm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class TipAdapter$ViewHolder$$ViewBinder<T extends TipAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TipAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the id is missing or the view has another type; the quoted field name
      // is only there to name the field in that failure.
      target.image_avatar = finder.findRequiredViewAsType(source, R.id.image_avatar, "field 'image_avatar'", ImageView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_decibel_value = finder.findRequiredViewAsType(source, R.id.tv_decibel_value, "field 'tv_decibel_value'", TextView.class);
      target.tv_tip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.image_avatar = null;
      target.tv_name = null;
      target.tv_decibel_value = null;
      target.tv_tip = null;

      this.target = null;
    }
  }
}
