/*
 * Binds MyWalletFragment's balance text and wires four clickable areas (recharge, exchange mall,
 * task and VIP) to its single onViewClicked, which tells them apart by view id. The constructor
 * stores each clickable view so unbind can detach its listener. unbind nulls the balance field and
 * may run only once.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class MyWalletFragment$$ViewBinder<T extends MyWalletFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyWalletFragment> implements Unbinder {
    protected T target;

    /**
     * The four views are kept only for unbind; the fragment has no fields for them.
     */
    private View tvRechargeView;

    private View llExchangeMailView;

    private View llDoTaskView;

    private View rlVipView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvPriceBread = finder.findRequiredViewAsType(source, R.id.tv_price_bread, "field 'tvPriceBread'", TextView.class);
      // Each click view is found without a type cast since only setOnClickListener is needed; the
      // debouncing listener drops rapid repeat taps.
      view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
      tvRechargeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_exchange_mail, "method 'onViewClicked'");
      llExchangeMailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_do_task, "method 'onViewClicked'");
      llDoTaskView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_vip_view, "method 'onViewClicked'");
      rlVipView = view;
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
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvPriceBread = null;

      // Each listener is removed before its reference is dropped, so later taps cannot reach the
      // released fragment.
      tvRechargeView.setOnClickListener(null);
      tvRechargeView = null;
      llExchangeMailView.setOnClickListener(null);
      llExchangeMailView = null;
      llDoTaskView.setOnClickListener(null);
      llDoTaskView = null;
      rlVipView.setOnClickListener(null);
      rlVipView = null;

      this.target = null;
    }
  }
}
