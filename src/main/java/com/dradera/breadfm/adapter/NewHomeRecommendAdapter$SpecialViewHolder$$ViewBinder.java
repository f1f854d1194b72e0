/*
 * Butter Knife binder for the special-topic holder. The InnerUnbinder created by bind looks up the
 * required more-link text and the cover image by id in the source view and assigns them to the
 * holder; unbind nulls both fields before releasing the holder.
 */
package com.dradera.breadfm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class NewHomeRecommendAdapter$SpecialViewHolder$$ViewBinder<T extends NewHomeRecommendAdapter.SpecialViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends NewHomeRecommendAdapter.SpecialViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.tv_more_special = finder.findRequiredViewAsType(source, R.id.tv_more_special, "field 'tv_more_special'", TextView.class);
            target.iv_book_cover = finder.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'iv_book_cover'", ImageView.class);
        }

        @Override
        public void unbind() {
            // target is cleared last, so calling unbind a second time throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tv_more_special = null;
            target.iv_book_cover = null;

            this.target = null;
        }
    }
}
