/*
 * Binds the nine views of a ProduceListAdapter.ViewHolder, a cover ImageView and eight TextViews,
 * by resource id and later releases them. bind returns an InnerUnbinder whose constructor resolves
 * each view from source, requiring it to be present and of the declared type. unbind sets all nine
 * fields and its own target reference to null.
 */
package com.dradera.breadfm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class ProduceListAdapter$ViewHolder$$ViewBinder<T extends ProduceListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProduceListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The description string passed with each lookup names the field in the error raised when
      // the view is missing or has another type.
      target.iv_cover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_comment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
      target.tv_book_author = finder.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tv_book_author'", TextView.class);
      target.tv_book_anchor = finder.findRequiredViewAsType(source, R.id.tv_book_anchor, "field 'tv_book_anchor'", TextView.class);
      target.tv_good_num = finder.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
      target.tv_play_num = finder.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tv_play_num'", TextView.class);
      target.tv_book_status = finder.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tv_book_status'", TextView.class);
      target.tv_book_sectcount = finder.findRequiredViewAsType(source, R.id.tv_book_sectcount, "field 'tv_book_sectcount'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so this check makes a repeated unbind throw instead
      // of clearing already-null fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_cover = null;
      target.tv_title = null;
      target.tv_comment = null;
      target.tv_book_author = null;
      target.tv_book_anchor = null;
      target.tv_good_num = null;
      target.tv_play_num = null;
      target.tv_book_status = null;
      target.tv_book_sectcount = null;

      this.target = null;
    }
  }
}
