/*
 * Binds the activity's title and description text fields and its back-button click when bind is
 * called, and undoes all of it in unbind. bind hands the work to an InnerUnbinder, whose
 * constructor fetches each view from the source, assigns it to the target and keeps the back view
 * so that unbind can later clear the fields, detach the listener and drop the target, in that
 * order.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class AnchorIntroductionActivity$$ViewBinder<T extends AnchorIntroductionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AnchorIntroductionActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.tv_anchor_description = finder.findRequiredViewAsType(source, R.id.tv_anchor_description, "field 'tv_anchor_description'", TextView.class);
      // The description string goes into the exception thrown when no view with this id exists,
      // and the view is kept so unbind can remove its listener.
      ivBackView = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Target is nulled at the end of a successful unbind, so a second call to unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBarText = null;
      target.tv_anchor_description = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
