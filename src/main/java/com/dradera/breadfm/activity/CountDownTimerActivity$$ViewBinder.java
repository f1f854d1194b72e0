/*
 * Binds the countdown screen's start button, stop button and time text into the activity's fields,
 * and routes clicks on both buttons to the activity's onViewClicked. bind does all view lookups at
 * once by building an InnerUnbinder. The unbinder keeps the two clickable views so that unbind can
 * detach their listeners. unbind may run only once, because it clears target and a second call
 * throws.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class CountDownTimerActivity$$ViewBinder<T extends CountDownTimerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CountDownTimerActivity> implements Unbinder {
    protected T target;

    private View btnStart2View;

    private View btnStop2View;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string becomes part of Butter Knife's error message if the layout lacks
      // this id, which turns a missing view into an immediate failure at bind time.
      view = finder.findRequiredView(source, R.id.btn_start2, "field 'btnServiceStart' and method 'onViewClicked'");
      target.btnServiceStart = (Button) finder.castView(view, R.id.btn_start2, "field 'btnServiceStart'");
      // Kept separately from target.btnServiceStart so the listener can still be removed after
      // unbind has nulled the activity's field.
      btnStart2View = view;
      // Debouncing drops rapid repeated taps, so one quick double tap cannot start and then
      // immediately pause the timer.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_stop2, "field 'btnServiceStop' and method 'onViewClicked'");
      target.btnServiceStop = (Button) finder.castView(view, R.id.btn_stop2, "field 'btnServiceStop'");
      btnStop2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvServiceTime = finder.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvServiceTime'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.btnServiceStart = null;
      target.btnServiceStop = null;
      target.tvServiceTime = null;

      // Each anonymous listener captures target, so removing it stops the view from keeping the
      // activity reachable.
      btnStart2View.setOnClickListener(null);
      btnStart2View = null;
      btnStop2View.setOnClickListener(null);
      btnStop2View = null;

      this.target = null;
    }
  }
}
