/*
 * Connects the reward screen's title text, tab strip and pager fields to views looked up in the
 * source, and sends clicks on the back view to the activity's onViewClicked through a debouncing
 * listener. bind does every lookup at once by building an InnerUnbinder. unbind later clears the
 * same fields and the listener, then sets target to null, so a second unbind throws.
 */
package com.dradera.breadfm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dradera.breadfm.R;

public class AnchorUserRewardActivity$$ViewBinder<T extends AnchorUserRewardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AnchorUserRewardActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener it was given.
     */
    private View ivBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      View view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran on this instance.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.titleBarText = null;
      target.tabLayout = null;
      target.viewPager = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;

      target = null;
    }
  }
}
