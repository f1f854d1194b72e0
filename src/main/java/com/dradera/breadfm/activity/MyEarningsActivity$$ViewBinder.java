/*
 * Binds a MyEarningsActivity's view fields and click handling to its inflated layout through
 * ButterKnife's Finder, and later undoes that binding. bind creates an InnerUnbinder, and its
 * constructor does every lookup at once. Each required view is found by id and cast into the
 * matching activity field, and five clickable views get a debouncing listener that forwards to
 * onViewClicked. The unbinder keeps its own references to those five views, so unbind can detach
 * their listeners, including the two row views that have no field on the activity.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class MyEarningsActivity$$ViewBinder<T extends MyEarningsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding happens in the constructor, so when bind returns every listed field on target is
    // set. A required view missing from the layout makes its lookup fail rather than leave a null
    // field.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the click-bound views between bind and unbind; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends MyEarningsActivity> implements Unbinder {
    protected T target;

    /**
     * These five view references exist only so unbind can remove the click listeners it installed.
     */
    private View ivBackView;

    private View tvCheckDetailsView;

    private View tvWithdrawalView;

    private View rlCashAccountView;

    private View rlPaymentDetailsView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.topBar = finder.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
      View view;
      // The description names both the field and the method, so a failed lookup reports everything
      // that depended on this view.
      view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
      target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
      ivBackView = view;
      // ButterKnife's debouncing listener drops clicks that arrive while an earlier debounced
      // click is still being handled, so quick double taps do not open two screens.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.tvCurrentMonthMoney = finder.findRequiredViewAsType(source, R.id.tv_current_month_money, "field 'tvCurrentMonthMoney'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_check_details, "field 'tvCheckDetails' and method 'onViewClicked'");
      target.tvCheckDetails = finder.castView(view, R.id.tv_check_details, "field 'tvCheckDetails'");
      tvCheckDetailsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvCurrentMonthUnsettled = finder.findRequiredViewAsType(source, R.id.tv_current_month_unsettled, "field 'tvCurrentMonthUnsettled'", TextView.class);
      target.tvSettledMoney = finder.findRequiredViewAsType(source, R.id.tv_settled_money, "field 'tvSettledMoney'", TextView.class);
      target.tvUserUnsettled = finder.findRequiredViewAsType(source, R.id.tv_user_unsettled, "field 'tvUserUnsettled'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onViewClicked'");
      target.tvWithdrawal = finder.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'");
      tvWithdrawalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This row has a click method but no field on the activity, so the view is not cast; it is
      // only stored here for unbind.
      view = finder.findRequiredView(source, R.id.rl_cash_account, "method 'onViewClicked'");
      rlCashAccountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_payment_details, "method 'onViewClicked'");
      rlPaymentDetailsView = view;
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
      // A second unbind fails here with a clear message instead of calling into view references
      // that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBar = null;
      target.iv_back = null;
      target.titleBarText = null;
      target.tvCurrentMonthMoney = null;
      target.tvCheckDetails = null;
      target.tvCurrentMonthUnsettled = null;
      target.tvSettledMoney = null;
      target.tvUserUnsettled = null;
      target.tvWithdrawal = null;

      // Removing the listeners stops the views from holding anonymous listeners that still
      // reference the old target.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvCheckDetailsView.setOnClickListener(null);
      tvCheckDetailsView = null;
      tvWithdrawalView.setOnClickListener(null);
      tvWithdrawalView = null;
      rlCashAccountView.setOnClickListener(null);
      rlCashAccountView = null;
      rlPaymentDetailsView.setOnClickListener(null);
      rlPaymentDetailsView = null;

      // Target is cleared last so the guard above treats any later unbind as a repeat.
      this.target = null;
    }
  }
}
