/*
 * Binds the two ImageView and three TextView fields of a DownLoadAdapter.ViewHolder to views found
 * in a source, and clears them again. bind returns an InnerUnbinder whose constructor assigns each
 * field through the Finder. unbind later nulls the same fields and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.dradera.breadfm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class DownLoadAdapter$ViewHolder$$ViewBinder<T extends DownLoadAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DownLoadAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required and typed, so the source must contain each id with a view of the
      // named class.
      target.iv_cover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
      target.iv_status = finder.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_play_count = finder.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tv_play_count'", TextView.class);
      target.tv_zan_count = finder.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_cover = null;
      target.iv_status = null;
      target.tv_title = null;
      target.tv_play_count = null;
      target.tv_zan_count = null;

      this.target = null;
    }
  }
}
