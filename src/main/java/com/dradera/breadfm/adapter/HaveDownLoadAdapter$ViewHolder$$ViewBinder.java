/*
 * Binds a HaveDownLoadAdapter.ViewHolder's CheckBox, four TextViews and ImageView to views in a
 * source, and clears them again. bind returns an InnerUnbinder whose constructor looks up each
 * view by id through the Finder and assigns it. unbind nulls the same six fields and then the
 * target, which makes any later unbind throw.
 */
package com.dradera.breadfm.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class HaveDownLoadAdapter$ViewHolder$$ViewBinder<T extends HaveDownLoadAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HaveDownLoadAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed: the id must exist in the source and its view must be of
      // the named class, and the quoted field name labels any failure.
      target.cbCheck = finder.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
      target.tv_chapter_code = finder.findRequiredViewAsType(source, R.id.tv_chapter_code, "field 'tv_chapter_code'", TextView.class);
      target.tv_chapter_name = finder.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tv_chapter_name'", TextView.class);
      target.tv_chapter_size = finder.findRequiredViewAsType(source, R.id.tv_chapter_size, "field 'tv_chapter_size'", TextView.class);
      target.tv_chapter_time = finder.findRequiredViewAsType(source, R.id.tv_chapter_time, "field 'tv_chapter_time'", TextView.class);
      target.img_del = finder.findRequiredViewAsType(source, R.id.img_del, "field 'img_del'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind after the target has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cbCheck = null;
      target.tv_chapter_code = null;
      target.tv_chapter_name = null;
      target.tv_chapter_size = null;
      target.tv_chapter_time = null;
      target.img_del = null;

      this.target = null;
    }
  }
}
