/*
 * Binds MoreTipActivity's title, download icon and recycler fields, and routes back-button clicks
 * to onViewClicked. Every lookup happens in the InnerUnbinder constructor, so a missing view fails
 * binding at once. unbind clears the fields and the listener, then nulls target so that a second
 * call throws.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dradera.breadfm.R;

public class MoreTipActivity$$ViewBinder<T extends MoreTipActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MoreTipActivity> implements Unbinder {
    /**
     * Kept only so unbind can take off the listener it attached.
     */
    private View ivLeftView;

    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tv_worksTitle = finder.findRequiredViewAsType(source, R.id.tv_worksTitle, "field 'tv_worksTitle'", TextView.class);
      target.ivDownLoad = finder.findRequiredViewAsType(source, R.id.ivDownLoad, "field 'ivDownLoad'", ImageView.class);
      target.xrecyclerview = finder.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
      // Looked up as a plain View because it only serves as a click source.
      ivLeftView = finder.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
      ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a repeated call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_worksTitle = null;
      target.ivDownLoad = null;
      target.xrecyclerview = null;

      // Removing the listener drops its captured reference to the activity before this reference
      // goes.
      ivLeftView.setOnClickListener(null);
      ivLeftView = null;

      this.target = null;
    }
  }
}
