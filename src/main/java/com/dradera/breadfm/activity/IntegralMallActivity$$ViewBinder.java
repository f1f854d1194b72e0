/*
 * Connects IntegralMallActivity's top bar, back icon, title, points text and gift grid fields to
 * layout views. It also sends taps on the back icon and the gift-record text to onViewClicked
 * through debouncing listeners. unbind clears every field and listener, and throws if it is called
 * a second time.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class IntegralMallActivity$$ViewBinder<T extends IntegralMallActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The two views that have listeners are also held here, so unbind can still remove those
   * listeners after the activity's fields are set to null.
   */
  protected static class InnerUnbinder<T extends IntegralMallActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    private View giftRecordView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.topBar = finder.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
      View view;
      // The back view needs both an activity field and a listener, so it is looked up once as a
      // plain View and then cast for the field.
      view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
      target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.tvMyCore = finder.findRequiredViewAsType(source, R.id.tv_my_core, "field 'tvMyCore'", TextView.class);
      target.giftGrid = finder.findRequiredViewAsType(source, R.id.gift_grid, "field 'giftGrid'", GridView.class);
      // The gift-record text has a listener but no activity field, so this local reference is the
      // only one kept.
      view = finder.findRequiredView(source, R.id.tv_gift_record, "method 'onViewClicked'");
      giftRecordView = view;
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
      // A null target means unbind has already run. A second call fails here instead of touching
      // views that were set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBar = null;
      target.iv_back = null;
      target.titleBarText = null;
      target.tvMyCore = null;
      target.giftGrid = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      giftRecordView.setOnClickListener(null);
      giftRecordView = null;

      this.target = null;
    }
  }
}
