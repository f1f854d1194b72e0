/*
 * Binds GiftFragment's send button, gift grid and balance text from a Finder source, and routes
 * clicks on the send button and the recharge area through debouncing listeners to the fragment's
 * onViewClicked. The constructor does all binding at once, and unbind undoes it once.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class GiftFragment$$ViewBinder<T extends GiftFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target and the two clickable views so that unbind can detach their listeners
   * after the fragment fields are cleared.
   */
  protected static class InnerUnbinder<T extends GiftFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.mSendbtn because unbind nulls that field before it removes this
     * view's listener.
     */
    private View tvGiveView;

    private View llRechargeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Fails with the description text if tv_give is missing, since the view is needed both as a
      // field and as a click source.
      view = finder.findRequiredView(source, R.id.tv_give, "field 'mSendbtn' and method 'onViewClicked'");
      target.mSendbtn = finder.castView(view, R.id.tv_give, "field 'mSendbtn'");
      tvGiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.giftGrid = finder.findRequiredViewAsType(source, R.id.gift_grid, "field 'giftGrid'", GridView.class);
      target.tvBreadCount = finder.findRequiredViewAsType(source, R.id.tv_bread_count, "field 'tvBreadCount'", TextView.class);
      // ll_recharge is only a click target, so no fragment field receives it; this reference is
      // the only way unbind can reach it.
      view = finder.findRequiredView(source, R.id.ll_recharge, "method 'onViewClicked'");
      llRechargeView = view;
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
      // A second unbind call throws here, because the first call sets target to null at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSendbtn = null;
      target.giftGrid = null;
      target.tvBreadCount = null;

      tvGiveView.setOnClickListener(null);
      tvGiveView = null;
      llRechargeView.setOnClickListener(null);
      llRechargeView = null;

      // Clearing target last marks the bindings as released and drops the reference to the
      // fragment.
      this.target = null;
    }
  }
}
