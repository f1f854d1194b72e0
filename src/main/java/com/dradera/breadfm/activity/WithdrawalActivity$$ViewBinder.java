/*
 * Binds WithdrawalActivity's six display views to its fields. Clicks on four views (back, month
 * selector, confirm and account guide) all go to the one onViewClicked method, which tells them
 * apart by view id. All lookups happen in the InnerUnbinder constructor when bind is called, and a
 * missing id fails there. unbind reverses both steps: it nulls the fields, detaches each click
 * listener and drops the held views, and it may run only once.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class WithdrawalActivity$$ViewBinder<T extends WithdrawalActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawalActivity> implements Unbinder {
    protected T target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners; the display
     * views are stored on the activity instead.
     */
    private View ivBackView;

    private View llSelectMonthView;

    private View tvConfirmDepositView;

    private View tvAccountGuideView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each findRequiredViewAsType call finds the view and casts it to the given class; the
      // quoted text names the field in the error raised when the id is absent.
      target.topBar = finder.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.tvTotalDeposit = finder.findRequiredViewAsType(source, R.id.tv_total_deposit, "field 'tvTotalDeposit'", TextView.class);
      target.tvMonth = finder.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
      target.tvFlag = finder.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_select_month, "method 'onViewClicked'");
      llSelectMonthView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_confirm_deposit, "method 'onViewClicked'");
      tvConfirmDepositView = view;
      // The debouncing listener ignores clicks on these views until the main thread has finished
      // handling the previous one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_account_guide, "method 'onViewClicked'");
      tvAccountGuideView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws here before anything is cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBar = null;
      target.titleBarText = null;
      target.tvTotalDeposit = null;
      target.tvMonth = null;
      target.tvFlag = null;
      target.recyclerView = null;

      // Removing the listeners stops later clicks from calling into an activity whose fields are
      // already null.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      llSelectMonthView.setOnClickListener(null);
      llSelectMonthView = null;
      tvConfirmDepositView.setOnClickListener(null);
      tvConfirmDepositView = null;
      tvAccountGuideView.setOnClickListener(null);
      tvAccountGuideView = null;

      this.target = null;
    }
  }
}
