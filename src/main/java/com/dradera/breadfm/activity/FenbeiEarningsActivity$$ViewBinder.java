/*
 * Puts the title and balance TextViews into the earnings activity and sends clicks on the back
 * button, the account title and the detail row to its onViewClicked. bind creates an InnerUnbinder
 * that does every required lookup in its constructor and fails with the quoted description if an
 * id is missing. The unbinder keeps the target and the three clickable views, so that unbind can
 * detach listeners, clear the fields and refuse a second call.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class FenbeiEarningsActivity$$ViewBinder<T extends FenbeiEarningsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FenbeiEarningsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View ivBackView;

    private View tvAccountTitleView;

    private View rlFenbeiDetailView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.tvAccountBalance = finder.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      // The debouncing listener drops rapid repeat clicks; all three views share one handler,
      // which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_account_title, "method 'onViewClicked'");
      tvAccountTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_fenbei_detail, "method 'onViewClicked'");
      rlFenbeiDetailView = view;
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
      // target is nulled at the end of unbind, so calling it twice fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBarText = null;
      target.tvAccountBalance = null;

      // Listeners are removed before the references are dropped, so these views no longer call
      // into the activity.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvAccountTitleView.setOnClickListener(null);
      tvAccountTitleView = null;
      rlFenbeiDetailView.setOnClickListener(null);
      rlFenbeiDetailView = null;

      this.target = null;
    }
  }
}
