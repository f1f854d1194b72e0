/*
 * Binds the withdrawal record screen's views to the activity: it finds the title text,
 * total-revenue text and list view in the source and assigns them to the activity's fields, and
 * sends back-arrow clicks to the activity's onViewClicked. bind creates an InnerUnbinder, whose
 * constructor does every lookup at once. unbind undoes each binding, so it belongs after bind and
 * runs only once per binder.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class WithdrawalRecordActivity$$ViewBinder<T extends WithdrawalRecordActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawalRecordActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.tvTotalRevenue = finder.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // The back view is not stored on the activity; it is kept here only so unbind can remove its
      // click listener later.
      View iv_back = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = iv_back;
      // Butter Knife's debouncing listener suppresses rapid repeat clicks before forwarding the
      // tapped view.
      ivBackView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws, because the first call ends by clearing target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBarText = null;
      target.tvTotalRevenue = null;
      target.recyclerView = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
