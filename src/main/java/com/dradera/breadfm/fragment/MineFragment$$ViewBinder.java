/*
 * Binds MineFragment's header views and tabs through ButterKnife and routes clicks on the avatar
 * and the settings icon to the fragment's onViewClicked. The constructor fills the fragment's
 * fields and keeps its own references to the two clickable views. unbind nulls the fields and
 * removes both listeners, and may run only once.
 */
package com.dradera.breadfm.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dradera.breadfm.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the listeners; the settings icon has no fragment field at
     * all.
     */
    private View ivUserAvatarView;

    private View ivUserSettingView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The avatar is both a field and a click target, so it is found once as a plain View and
      // then cast.
      view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onViewClicked'");
      target.ivUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'");
      ivUserAvatarView = view;
      // The debouncing listener drops rapid repeat taps, so a double tap does not open two
      // screens.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivUserName = finder.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", TextView.class);
      target.ivUserIdentification = finder.findRequiredViewAsType(source, R.id.iv_user_identification, "field 'ivUserIdentification'", ImageView.class);
      target.tvUserProfile = finder.findRequiredViewAsType(source, R.id.tv_user_profile, "field 'tvUserProfile'", TextView.class);
      target.slidingTab = finder.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTab'", SlidingTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      view = finder.findRequiredView(source, R.id.iv_user_setting, "method 'onViewClicked'");
      ivUserSettingView = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivUserAvatar = null;
      target.ivUserName = null;
      target.ivUserIdentification = null;
      target.tvUserProfile = null;
      target.slidingTab = null;
      target.viewPager = null;

      // Listeners are cleared before the references are dropped, so the views stop calling into
      // the released fragment.
      ivUserAvatarView.setOnClickListener(null);
      ivUserAvatarView = null;
      ivUserSettingView.setOnClickListener(null);
      ivUserSettingView = null;

      this.target = null;
    }
  }
}
