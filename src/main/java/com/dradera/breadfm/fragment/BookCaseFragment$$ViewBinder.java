/*
 * Binds the tab strip and the pager of a BookCaseFragment from the given source, and returns an
 * unbinder that sets both fields back to null. Each binding can be unbound only once.
 */
package com.dradera.breadfm.fragment;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.CommonTabLayout;
import com.dradera.breadfm.R;

public class BookCaseFragment$$ViewBinder<T extends BookCaseFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends BookCaseFragment> implements Unbinder {
        /**
         * Held until unbind runs. Null afterwards marks the binding as cleared, which the
         * second-call check tests.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is absent or the view has another type. The
            // quoted text names the field in that error.
            target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
            target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tabLayout = null;
            target.viewPager = null;

            this.target = null;
        }
    }
}
