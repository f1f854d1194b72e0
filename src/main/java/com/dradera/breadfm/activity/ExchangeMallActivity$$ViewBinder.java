/*
 * Connects an ExchangeMallActivity to its layout: it fills the two card-entry text fields and
 * routes clicks on the back view and on the convert view to one onViewClicked method. The activity
 * tells the two apart by view id. bind builds an InnerUnbinder whose constructor performs every
 * required lookup at once. unbind clears the fields and both listeners, and may run only once.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class ExchangeMallActivity$$ViewBinder<T extends com.dradera.breadfm.activity.ExchangeMallActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.activity.ExchangeMallActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    /**
     * Held, like ivBackView, only so unbind can remove its click listener.
     */
    private View tvGoConvertView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Fails immediately if the layout lacks edit_cardNum or it is not an EditText.
      target.editCardNum = finder.findRequiredViewAsType(source, R.id.edit_cardNum, "field 'editCardNum'", EditText.class);
      target.editCardPassword = finder.findRequiredViewAsType(source, R.id.edit_cardPassword, "field 'editCardPassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
      // The variable view is reused for the second button; tvGoConvertView keeps its own reference
      // so unbind can still reach it.
      view = finder.findRequiredView(source, R.id.tv_go_convert, "method 'onViewClicked'");
      tvGoConvertView = view;
      // Each button gets its own debouncing listener, so quick repeated taps on the convert view
      // trigger one exchange attempt rather than several.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already cleared and throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.editCardNum = null;
      target.editCardPassword = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      // Both stored views are detached, which releases every listener's captured reference to the
      // activity.
      tvGoConvertView.setOnClickListener(null);
      tvGoConvertView = null;

      this.target = null;
    }
  }
}
