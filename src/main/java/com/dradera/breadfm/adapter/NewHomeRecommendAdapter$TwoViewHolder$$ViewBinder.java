/*
 * Butter Knife binder for the section holder. bind's InnerUnbinder finds the title text and the
 * nested RecyclerView by id in the source and assigns them to the holder, and unbind nulls them.
 * The holder's decoration field is not bound here.
 */
package com.dradera.breadfm.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class NewHomeRecommendAdapter$TwoViewHolder$$ViewBinder<T extends NewHomeRecommendAdapter.TwoViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends NewHomeRecommendAdapter.TwoViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.tv_tag_name = finder.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tv_tag_name'", TextView.class);
            // Both views are required, so a missing id makes the lookup throw while the holder is
            // being constructed.
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tv_tag_name = null;
            target.recyclerView = null;

            this.target = null;
        }
    }
}
