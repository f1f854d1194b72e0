/*
 * Binds LeadActivity's pager field to the ViewPager in the layout source and clears it on unbind.
 * The lookup happens in the InnerUnbinder constructor, so a missing view fails binding at once.
 * unbind throws on a second call because target is set to null at its end.
 */
package com.dradera.breadfm.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class LeadActivity$$ViewBinder<T extends LeadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LeadActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pager = null;

      this.target = null;
    }
  }
}
