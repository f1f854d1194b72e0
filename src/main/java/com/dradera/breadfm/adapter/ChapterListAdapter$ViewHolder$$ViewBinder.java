/*
 * Binds the six TextView fields of a ChapterListAdapter.ViewHolder to views found in a source
 * object, and later clears them. bind returns an InnerUnbinder whose constructor fills every field
 * through the Finder. unbind sets the same fields back to null and drops the target, so the two
 * calls must come in that order.
 */
package com.dradera.breadfm.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class ChapterListAdapter$ViewHolder$$ViewBinder<T extends ChapterListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChapterListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed: the id must exist in the source with a TextView behind
      // it, and the quoted field name labels any failure the Finder reports.
      target.tv_itemCode = finder.findRequiredViewAsType(source, R.id.tv_itemCode, "field 'tv_itemCode'", TextView.class);
      target.tv_numCode = finder.findRequiredViewAsType(source, R.id.tv_numCode, "field 'tv_numCode'", TextView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_size = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
      target.tv_play_num = finder.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tv_play_num'", TextView.class);
      target.tv_total_time = finder.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already released and throws instead of touching the
      // holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_itemCode = null;
      target.tv_numCode = null;
      target.tv_name = null;
      target.tv_size = null;
      target.tv_play_num = null;
      target.tv_total_time = null;

      this.target = null;
    }
  }
}
