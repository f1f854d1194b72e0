/*
 * Connects a MoreLablesActivity to its layout. The InnerUnbinder constructor assigns the title
 * TextView and the TagFlowLayout to the target, and it sends clicks on the back and change views
 * to target.onViewClicked through debouncing listeners. Those two clickable views have no field on
 * the target, so the unbinder keeps them itself and unbind can detach their listeners. unbind
 * clears the target's fields and listeners and then the target, and a second call throws
 * IllegalStateException.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;
import com.dradera.breadfm.widget.flowlayout.TagFlowLayout;

public class MoreLablesActivity$$ViewBinder<T extends MoreLablesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MoreLablesActivity> implements Unbinder {
    protected T target;

    private View ivBackView;
    private View llChangeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.flowlayout = finder.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
      // Fetched as a plain View because only its click is needed; a missing iv_back makes binding
      // fail at once.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_change, "method 'onViewClicked'");
      llChangeView = view;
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
      // A null target marks an already-unbound instance, because the target is cleared only as the
      // final step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBarText = null;
      target.flowlayout = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      llChangeView.setOnClickListener(null);
      llChangeView = null;

      this.target = null;
    }
  }
}
