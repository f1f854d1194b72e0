/*
 * Butter Knife binder for the adapter's banner holder. bind wraps the holder in an InnerUnbinder,
 * whose constructor looks up the required BGABanner by id in the source view and stores it on the
 * holder; unbind clears that field.
 */
package com.dradera.breadfm.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dradera.breadfm.R;

public class NewHomeRecommendAdapter$HeadViewHolder$$ViewBinder<T extends NewHomeRecommendAdapter.HeadViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends NewHomeRecommendAdapter.HeadViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        }

        @Override
        public void unbind() {
            // Because target is nulled last, a second unbind finds it null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.banner = null;

            this.target = null;
        }
    }
}
