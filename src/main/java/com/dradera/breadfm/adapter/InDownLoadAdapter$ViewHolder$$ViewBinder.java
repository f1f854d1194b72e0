/*
 * Generated ButterKnife binder that fills the view fields of the download-row ViewHolder from its
 * inflated layout. bind() hands off to InnerUnbinder, whose constructor looks up each view by
 * resource id. unbind() later clears those same fields.
 */
package com.dradera.breadfm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dradera.breadfm.R;

public class InDownLoadAdapter$ViewHolder$$ViewBinder<T extends InDownLoadAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder does the lookups at construction, so every field is set before bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InDownLoadAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails at bind time if the id is missing from the layout or the view has
      // the wrong type, so a field is never left null.
      target.image_status = finder.findRequiredViewAsType(source, R.id.image_status, "field 'image_status'", ImageView.class);
      target.tv_chapter_code = finder.findRequiredViewAsType(source, R.id.tv_chapter_code, "field 'tv_chapter_code'", TextView.class);
      target.tv_chapter_name = finder.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tv_chapter_name'", TextView.class);
      target.tv_chapter_time = finder.findRequiredViewAsType(source, R.id.tv_chapter_time, "field 'tv_chapter_time'", TextView.class);
      target.img_del = finder.findRequiredViewAsType(source, R.id.img_del, "field 'img_del'", ImageView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'progressBar'", NumberProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because target was already set to null on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.image_status = null;
      target.tv_chapter_code = null;
      target.tv_chapter_name = null;
      target.tv_chapter_time = null;
      target.img_del = null;
      target.progressBar = null;

      // Dropping the target reference marks this unbinder as spent.
      this.target = null;
    }
  }
}
