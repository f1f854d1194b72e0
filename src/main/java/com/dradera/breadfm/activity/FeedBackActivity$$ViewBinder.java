/*
 * Binds FeedBackActivity's title text and input field, and sends clicks on the back icon and the
 * submit view to its onViewClicked. The InnerUnbinder constructor looks up every view at once.
 * unbind clears the activity fields, detaches both listeners and may run only once.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen inside the InnerUnbinder constructor, so bind returns
    // an object that is already fully bound.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FeedBackActivity> implements Unbinder {
    protected T target;

    /**
     * The two click sources are kept here only so unbind can detach their listeners, because the
     * activity has no fields for them.
     */
    private View ivBackView;

    private View tvFeedbackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.etKey = finder.findRequiredViewAsType(source, R.id.etKey, "field 'etKey'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      // Both listeners call the same onViewClicked, which tells the two views apart by their ids.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
      tvFeedbackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of clearing the bindings twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBarText = null;
      target.etKey = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvFeedbackView.setOnClickListener(null);
      tvFeedbackView = null;

      // Clearing target last is what makes the check above fail on any later call.
      this.target = null;
    }
  }
}
