/*
 * Binds a NewHomeFragment's views. bind creates an InnerUnbinder, whose constructor looks up the
 * list, search word text and pager views in the source and stores them on the fragment. It also
 * attaches debounced click listeners to the two search views, and both listeners route to the
 * fragment's onViewClicked. The returned Unbinder is meant to be called once to clear those fields
 * and detach the listeners; a second call throws.
 */
package com.dradera.breadfm.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class NewHomeFragment$$ViewBinder<T extends com.dradera.breadfm.fragment.NewHomeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dradera.breadfm.fragment.NewHomeFragment> implements Unbinder {
        protected T target;

      /**
       * Held only so unbind can detach the click listener from the search bar view and drop the
       * reference.
       */
      private View llHomeSearchView;

      private View ivSearchWordView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails instead of returning null when the id is absent, and
            // the description string names the field in that failure.
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
            target.tvSearchword = finder.findRequiredViewAsType(source, R.id.tv_searchword, "field 'tvSearchword'", TextView.class);
            target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
            View view;
            view = finder.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
            llHomeSearchView = view;
            // Both listeners pass the clicked view so that onViewClicked can branch on its id;
            // DebouncingOnClickListener suppresses clicks that arrive too close together.
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onViewClicked(p0);
              }
            });
            view = finder.findRequiredView(source, R.id.iv_search_word, "method 'onViewClicked'");
            ivSearchWordView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onViewClicked(p0);
              }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target marks an unbinder that has already been used, so a repeated unbind is
            // rejected rather than ignored.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recyclerView = null;
            target.tvSearchword = null;
            target.viewPager = null;

          // Clearing the listeners removes the anonymous listener objects, which keep a reference
          // to the fragment, from the views.
          llHomeSearchView.setOnClickListener(null);
          llHomeSearchView = null;
          ivSearchWordView.setOnClickListener(null);
          ivSearchWordView = null;
            this.target = null;
        }
    }
}
