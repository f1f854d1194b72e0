/*
 * Connects the download screen's fields to its layout views and removes those links again. bind
 * hands the work to InnerUnbinder, whose constructor looks up each required view, casts it into
 * the target activity's field, and routes clicks on the back and download icons to the activity's
 * onViewClicked. unbind later nulls those fields and detaches the two listeners. The calls must
 * come in the order bind, then exactly one unbind.
 */
package com.dradera.breadfm.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;
import com.dradera.breadfm.widget.MyViewPager;

public class MyDownLoadActivity$$ViewBinder<T extends MyDownLoadActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MyDownLoadActivity> implements Unbinder {
        /**
         * The two clickable views are kept here as well as in the target, so unbind can still
         * clear their listeners after the target's fields have been nulled.
         */
        private View ivDownLoadView;
        private View ivLeftView;
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredView fails with this description text if the id is absent from the
            // layout, so the layout must contain every id looked up in this constructor.
            View view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
            target.ivLeft = (ImageView) finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
            this.ivLeftView = view;
            // The debouncing listener ignores a second click arriving before the first one has
            // been processed, so a quick double tap calls onViewClicked only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            target.tv_worksTitle = finder.findRequiredViewAsType(source, R.id.tv_worksTitle, "field 'tv_worksTitle'", TextView.class);
            View view2 = finder.findRequiredView(source, R.id.ivDownLoad, "field 'ivDownLoad' and method 'onViewClicked'");
            target.ivDownLoad = (ImageView) finder.castView(view2, R.id.ivDownLoad, "field 'ivDownLoad'");
            this.ivDownLoadView = view2;
            view2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            target.iv_cover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
            target.tv_comment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
            target.tv_author = finder.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
            target.tv_voice_author = finder.findRequiredViewAsType(source, R.id.tv_voice_author, "field 'tv_voice_author'", TextView.class);
            target.mTabChannel = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabChannel'", TabLayout.class);
            target.mVpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", MyViewPager.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a second call throws instead of
            // touching views that are already cleared.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.ivLeft = null;
            target.tv_worksTitle = null;
            target.ivDownLoad = null;
            target.iv_cover = null;
            target.tv_comment = null;
            target.tv_author = null;
            target.tv_voice_author = null;
            target.mTabChannel = null;
            target.mVpContent = null;
            // Listeners are cleared before the view references are dropped, because once the
            // references are gone nothing can reach those views to remove them.
            this.ivLeftView.setOnClickListener(null);
            this.ivLeftView = null;
            this.ivDownLoadView.setOnClickListener(null);
            this.ivDownLoadView = null;
            this.target = null;
        }
    }
}
