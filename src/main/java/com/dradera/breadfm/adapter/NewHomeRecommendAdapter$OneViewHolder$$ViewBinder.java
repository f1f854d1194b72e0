/*
 * Butter Knife binder for the featured-new-book holder, reached through ButterKnife.bind in that
 * holder's constructor. bind returns an InnerUnbinder whose constructor resolves six required
 * views by id in the source and assigns them to the holder's fields. unbind nulls the same fields
 * and then drops the holder reference.
 */
package com.dradera.breadfm.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class NewHomeRecommendAdapter$OneViewHolder$$ViewBinder<T extends NewHomeRecommendAdapter.OneViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends NewHomeRecommendAdapter.OneViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws, with a message built from the description string,
            // when the id is absent from the source or the view is not of the given class.
            target.ll_item_view = finder.findRequiredViewAsType(source, R.id.ll_item_view, "field 'll_item_view'", LinearLayout.class);
            target.iv_book_cover = finder.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'iv_book_cover'", ImageView.class);
            target.iv_book_play = finder.findRequiredViewAsType(source, R.id.iv_book_play, "field 'iv_book_play'", ImageView.class);
            target.tv_book_name = finder.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
            target.tv_book_description = finder.findRequiredViewAsType(source, R.id.tv_book_description, "field 'tv_book_description'", TextView.class);
            target.tv_subscribe_num = finder.findRequiredViewAsType(source, R.id.tv_subscribe_num, "field 'tv_subscribe_num'", TextView.class);
        }

        @Override
        public void unbind() {
            // Nulling target last makes a second unbind throw instead of clearing the fields
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ll_item_view = null;
            target.iv_book_cover = null;
            target.iv_book_play = null;
            target.tv_book_name = null;
            target.tv_book_description = null;
            target.tv_subscribe_num = null;

            this.target = null;
        }
    }
}
