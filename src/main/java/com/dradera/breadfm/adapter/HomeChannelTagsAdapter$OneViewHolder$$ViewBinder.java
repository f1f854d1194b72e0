/*
 * Implements ButterKnife's ViewBinder for HomeChannelTagsAdapter.OneViewHolder. bind creates an
 * InnerUnbinder, whose constructor looks up each view inside source and stores it on the holder's
 * matching field, and whose unbind clears those fields again.
 */
package com.dradera.breadfm.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class HomeChannelTagsAdapter$OneViewHolder$$ViewBinder<T extends HomeChannelTagsAdapter.OneViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeChannelTagsAdapter.OneViewHolder> implements Unbinder {
    /**
     * The holder whose fields this unbinder fills. unbind sets it to null, which marks the
     * bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup finds the view by id in source and casts it to the field's type. The string
      // names the field in the error that the finder reports when the view is absent.
      target.iv_book_rank = finder.findRequiredViewAsType(source, R.id.iv_book_rank, "field 'iv_book_rank'", ImageView.class);
      target.tv_book_rank = finder.findRequiredViewAsType(source, R.id.tv_book_rank, "field 'tv_book_rank'", TextView.class);
      target.ll_book_bg = finder.findRequiredViewAsType(source, R.id.ll_book_bg, "field 'll_book_bg'", LinearLayout.class);
      target.iv_book_img = finder.findRequiredViewAsType(source, R.id.iv_book_img, "field 'iv_book_img'", ImageView.class);
      target.tv_book_name = finder.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
      target.tv_book_outline = finder.findRequiredViewAsType(source, R.id.tv_book_outline, "field 'tv_book_outline'", TextView.class);
      target.tv_play_num = finder.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tv_play_num'", TextView.class);
      target.tv_book_sectcount = finder.findRequiredViewAsType(source, R.id.tv_book_sectcount, "field 'tv_book_sectcount'", TextView.class);
      // view_line is declared as a plain View, so it uses findRequiredView with no type to cast
      // to.
      target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_book_rank = null;
      target.tv_book_rank = null;
      target.ll_book_bg = null;
      target.iv_book_img = null;
      target.tv_book_name = null;
      target.tv_book_outline = null;
      target.tv_play_num = null;
      target.tv_book_sectcount = null;
      target.view_line = null;

      // Dropping the holder reference leaves this unbinder in its cleared state.
      this.target = null;
    }
  }
}
