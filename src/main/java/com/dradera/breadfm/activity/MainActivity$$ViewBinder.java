/*
 * Wires the main screen's views to a MainActivity instance and later removes that wiring. bind
 * creates an InnerUnbinder. Its constructor looks up each required view in source and stores the
 * pager, music view and four bar items in the activity's fields. It also routes clicks on five bar
 * items to the activity's onViewClicked through debouncing listeners. The unbinder keeps its own
 * references to the clicked views so unbind can detach their listeners after the activity fields
 * are nulled, and unbind works only once per bind.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;
import com.dradera.breadfm.widget.MusicView;
import com.dradera.breadfm.widget.MyViewPager;

public class MainActivity$$ViewBinder<T extends com.dradera.breadfm.activity.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call builds a fresh unbinder; all lookups and listener setup happen in its constructor,
    // so a missing required view fails at bind time.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.activity.MainActivity> implements Unbinder {
    protected T target;

    /**
     * Held separately from the activity field so unbind can still reach the view to detach its
     * click listener after that field is set to null.
     */
    private View llPageHomeView;

    private View llPageZjlView;

    private View llPageSpecialView;

    private View llPageMineView;

    /**
     * The player item only gets a click listener and the activity has no field for it, so this
     * reference is the only handle unbind has on it.
     */
    private View llPagePlayerView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
      view = finder.findRequiredView(source, R.id.ll_page_home, "field 'llPageHome' and method 'onViewClicked'");
      target.llPageHome = (LinearLayout) finder.castView(view, R.id.ll_page_home, "field 'llPageHome'");
      llPageHomeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_page_zjl, "field 'llPageZjl' and method 'onViewClicked'");
      target.llPageZjl = (LinearLayout) finder.castView(view, R.id.ll_page_zjl, "field 'llPageZjl'");
      llPageZjlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.musicView = finder.findRequiredViewAsType(source, R.id.musicView, "field 'musicView'", MusicView.class);
      view = finder.findRequiredView(source, R.id.ll_page_special, "field 'llPageSpecial' and method 'onViewClicked'");
      target.llPageSpecial = (LinearLayout) finder.castView(view, R.id.ll_page_special, "field 'llPageSpecial'");
      llPageSpecialView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_page_mine, "field 'llPageMine' and method 'onViewClicked'");
      target.llPageMine = (LinearLayout) finder.castView(view, R.id.ll_page_mine, "field 'llPageMine'");
      llPageMineView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The player item is looked up only to attach the click handler; nothing is cast or stored
      // on the target.
      view = finder.findRequiredView(source, R.id.ll_page_player, "method 'onViewClicked'");
      llPagePlayerView = view;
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
      // A null target marks a finished unbind, so a second call throws instead of touching views
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.viewPager = null;
      target.llPageHome = null;
      target.llPageZjl = null;
      target.musicView = null;
      target.llPageSpecial = null;
      target.llPageMine = null;

      llPageHomeView.setOnClickListener(null);
      llPageHomeView = null;
      llPageZjlView.setOnClickListener(null);
      llPageZjlView = null;
      llPageSpecialView.setOnClickListener(null);
      llPageSpecialView = null;
      llPageMineView.setOnClickListener(null);
      llPageMineView = null;
      llPagePlayerView.setOnClickListener(null);
      llPagePlayerView = null;

      // Cleared last; this is the value the null check at the start of unbind tests on a repeat
      // call.
      this.target = null;
    }
  }
}
