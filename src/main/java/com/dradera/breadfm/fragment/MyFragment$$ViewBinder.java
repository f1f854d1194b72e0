/*
 * Binds the views of a MyFragment layout into the fragment's fields and wires their clicks, then
 * undoes both on request. bind only creates an InnerUnbinder, and its constructor does all the
 * work. For each id, the constructor looks the view up in source through finder, casts it to the
 * field's type and stores it on target. For clickable views it also installs a listener that
 * forwards to target.onViewClicked. The views that got listeners are kept in the unbinder's own
 * fields so unbind can detach them, and unbind may run only once per bind.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps no state of its own, so one instance can serve any number of binds for MyFragment or its
 * subclasses.
 */
public class MyFragment$$ViewBinder<T extends com.dradera.breadfm.fragment.MyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup happens inside this constructor, so a missing or mistyped view fails during
    // bind rather than later, when the fragment first touches the field.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds everything bind attached so it can be reversed: the target whose fields were set, and
   * one reference per view that received a click listener.
   */
  protected static class InnerUnbinder<T extends com.dradera.breadfm.fragment.MyFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the marker that the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener. The target's tvMessage field points to the same
     * view but is cleared separately.
     */
    private View tvMessageClickView;

    private View tvSettingClickView;

    private View imgAvatarClickView;

    private View ivRecommendClickView;

    private View llUserGroupClickView;

    private View llUserFocusClickView;

    private View llUserRewardClickView;

    private View layoutSignInClickView;

    private View llMyGiftClickView;

    private View layoutMyWorksClickView;

    private View layoutMyDynamicClickView;

    private View layoutMyShopClickView;

    private View rlRechargeFenbeiClickView;

    private View rlAnchorCertificateClickView;

    private View rlAnchorSignInClickView;

    private View rlAnchorGiftClickView;

    private View rlExchangeMallClickView;

    private View rlFeedBackClickView;

    private View rlUpdateClickView;

    private View rlAboutUsClickView;

    private View llLogOutClickView;

    /**
     * The one listened view with no matching target field, because ll_reward_count is wired for
     * clicks only. This reference is the only handle unbind has on it.
     */
    private View llRewardCountClickView;

    /**
     * Lookups run in field order. If one fails, the fields assigned before it stay set on target
     * and the views after it are never looked up.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with an error built from this description if source has no view
      // with the id, so every id here must exist in the layout handed to bind.
      view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
      // castView narrows the found view to the field's declared type. A widget of another type in
      // the layout fails here instead of at first use.
      target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
      tvMessageClickView = view;
      // All listeners call the same onViewClicked, which tells views apart by id, so a new
      // clickable view needs both a listener here and a case there. The debouncing base class
      // ignores clicks that follow an accepted click until the main thread re-enables them.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // The target used here is the constructor parameter captured by the listener, not the
          // field. Clearing the field in unbind therefore does not release it; only removing the
          // listener does.
          target.onViewClicked(view);
        }
      });
      // Plain View fields such as viewMessage need no cast, so the found view is assigned directly
      // and gets no listener.
      target.viewMessage = finder.findRequiredView(source, R.id.view_message, "field 'viewMessage'");
      view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
      target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
      tvSettingClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_avatar, "field 'imgAvatar' and method 'onViewClicked'");
      target.imgAvatar = finder.castView(view, R.id.iv_avatar, "field 'imgAvatar'");
      imgAvatarClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      // findRequiredViewAsType does lookup and cast in one call. It is used for fields that are
      // shown but not clicked.
      target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
      target.tvProfile = finder.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onViewClicked'");
      target.ivRecommend = finder.castView(view, R.id.iv_recommend, "field 'ivRecommend'");
      ivRecommendClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.llAnchorFanszan = finder.findRequiredViewAsType(source, R.id.ll_anchor_fanszan, "field 'llAnchorFanszan'", LinearLayout.class);
      target.tvFansCount = finder.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
      target.tvFans = finder.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
      target.viewFansMessage = finder.findRequiredView(source, R.id.view_fans_message, "field 'viewFansMessage'");
      target.tvZanCount = finder.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
      target.tvRewardCount = finder.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
      target.layoutUserInfo = finder.findRequiredViewAsType(source, R.id.layout_user_info, "field 'layoutUserInfo'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.ll_user_group, "field 'llUserGroup' and method 'onViewClicked'");
      target.llUserGroup = finder.castView(view, R.id.ll_user_group, "field 'llUserGroup'");
      llUserGroupClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_user_focus, "field 'llUserFocus' and method 'onViewClicked'");
      target.llUserFocus = finder.castView(view, R.id.ll_user_focus, "field 'llUserFocus'");
      llUserFocusClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_user_reward, "field 'llUserReward' and method 'onViewClicked'");
      target.llUserReward = finder.castView(view, R.id.ll_user_reward, "field 'llUserReward'");
      llUserRewardClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.layoutUserMode = finder.findRequiredViewAsType(source, R.id.layout_user_mode, "field 'layoutUserMode'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.layout_sign_in, "field 'layoutSignIn' and method 'onViewClicked'");
      target.layoutSignIn = finder.castView(view, R.id.layout_sign_in, "field 'layoutSignIn'");
      layoutSignInClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_my_gift, "field 'llMyGift' and method 'onViewClicked'");
      target.llMyGift = finder.castView(view, R.id.ll_my_gift, "field 'llMyGift'");
      llMyGiftClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.layoutAnchorMode = finder.findRequiredViewAsType(source, R.id.layout_anchor_mode, "field 'layoutAnchorMode'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.layout_my_works, "field 'layoutMyWorks' and method 'onViewClicked'");
      target.layoutMyWorks = finder.castView(view, R.id.layout_my_works, "field 'layoutMyWorks'");
      layoutMyWorksClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_my_dynamic, "field 'layoutMyDynamic' and method 'onViewClicked'");
      target.layoutMyDynamic = finder.castView(view, R.id.layout_my_dynamic, "field 'layoutMyDynamic'");
      layoutMyDynamicClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_my_shop, "field 'layoutMyShop' and method 'onViewClicked'");
      target.layoutMyShop = finder.castView(view, R.id.layout_my_shop, "field 'layoutMyShop'");
      layoutMyShopClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_recharge_fenbei, "field 'rlRechargeFenbei' and method 'onViewClicked'");
      target.rlRechargeFenbei = finder.castView(view, R.id.rl_recharge_fenbei, "field 'rlRechargeFenbei'");
      rlRechargeFenbeiClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.tvFenbei = finder.findRequiredViewAsType(source, R.id.tv_fenbei, "field 'tvFenbei'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_anchorCertificate, "field 'rlAnchorCertificate' and method 'onViewClicked'");
      target.rlAnchorCertificate = finder.castView(view, R.id.rl_anchorCertificate, "field 'rlAnchorCertificate'");
      rlAnchorCertificateClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_anchor_sign_in, "field 'rlAnchorSignIn' and method 'onViewClicked'");
      target.rlAnchorSignIn = finder.castView(view, R.id.rl_anchor_sign_in, "field 'rlAnchorSignIn'");
      rlAnchorSignInClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      // The separator lines are bound as plain views so MyFragment can show or hide each one
      // together with the anchor row above it.
      target.lineAnchorSignIn = finder.findRequiredView(source, R.id.line_anchor_sign_in, "field 'lineAnchorSignIn'");
      view = finder.findRequiredView(source, R.id.rl_anchor_gift, "field 'rlAnchorGift' and method 'onViewClicked'");
      target.rlAnchorGift = finder.castView(view, R.id.rl_anchor_gift, "field 'rlAnchorGift'");
      rlAnchorGiftClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.lineAnchorGift = finder.findRequiredView(source, R.id.line_anchor_gift, "field 'lineAnchorGift'");
      view = finder.findRequiredView(source, R.id.rl_exchange_mall, "field 'rlExchangeMall' and method 'onViewClicked'");
      target.rlExchangeMall = finder.castView(view, R.id.rl_exchange_mall, "field 'rlExchangeMall'");
      rlExchangeMallClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_feed_back, "field 'rlFeedBack' and method 'onViewClicked'");
      target.rlFeedBack = finder.castView(view, R.id.rl_feed_back, "field 'rlFeedBack'");
      rlFeedBackClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onViewClicked'");
      target.rlUpdate = finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
      rlUpdateClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
      target.rlAboutUs = finder.castView(view, R.id.rl_about_us, "field 'rlAboutUs'");
      rlAboutUsClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      // The description must match the field name ll_logOut exactly so that a lookup error names
      // the right field.
      view = finder.findRequiredView(source, R.id.ll_logOut, "field 'll_logOut' and method 'onViewClicked'");
      target.ll_logOut = finder.castView(view, R.id.ll_logOut, "field 'll_logOut'");
      llLogOutClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      // The description names only the method because no MyFragment field receives this view.
      view = finder.findRequiredView(source, R.id.ll_reward_count, "method 'onViewClicked'");
      llRewardCountClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    }

    @Override
    public void unbind() {
      // Reads the field once, so the null check and the clearing below work on the same value.
      T target = this.target;
      // A second unbind, or an unbind after the target was dropped, reaches here with null and
      // fails loudly instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields stops the fragment from holding views after its layout is gone.
      // MyFragment code that reads these fields after unbind will see null.
      target.tvMessage = null;
      target.viewMessage = null;
      target.tvSetting = null;
      target.imgAvatar = null;
      target.tvNickname = null;
      target.tvProfile = null;
      target.ivRecommend = null;
      target.llAnchorFanszan = null;
      target.tvFansCount = null;
      target.tvFans = null;
      target.viewFansMessage = null;
      target.tvZanCount = null;
      target.tvRewardCount = null;
      target.layoutUserInfo = null;
      target.llUserGroup = null;
      target.llUserFocus = null;
      target.llUserReward = null;
      target.layoutUserMode = null;
      target.layoutSignIn = null;
      target.llMyGift = null;
      target.layoutAnchorMode = null;
      target.layoutMyWorks = null;
      target.layoutMyDynamic = null;
      target.layoutMyShop = null;
      target.rlRechargeFenbei = null;
      target.tvFenbei = null;
      target.rlAnchorCertificate = null;
      target.rlAnchorSignIn = null;
      target.lineAnchorSignIn = null;
      target.rlAnchorGift = null;
      target.lineAnchorGift = null;
      target.rlExchangeMall = null;
      target.rlFeedBack = null;
      target.rlUpdate = null;
      target.rlAboutUs = null;
      target.ll_logOut = null;

      // Each listener is removed before its reference is dropped, because the view would otherwise
      // keep the listener and, through it, the captured target.
      tvMessageClickView.setOnClickListener(null);
      tvMessageClickView = null;
      tvSettingClickView.setOnClickListener(null);
      tvSettingClickView = null;
      imgAvatarClickView.setOnClickListener(null);
      imgAvatarClickView = null;
      ivRecommendClickView.setOnClickListener(null);
      ivRecommendClickView = null;
      llUserGroupClickView.setOnClickListener(null);
      llUserGroupClickView = null;
      llUserFocusClickView.setOnClickListener(null);
      llUserFocusClickView = null;
      llUserRewardClickView.setOnClickListener(null);
      llUserRewardClickView = null;
      layoutSignInClickView.setOnClickListener(null);
      layoutSignInClickView = null;
      llMyGiftClickView.setOnClickListener(null);
      llMyGiftClickView = null;
      layoutMyWorksClickView.setOnClickListener(null);
      layoutMyWorksClickView = null;
      layoutMyDynamicClickView.setOnClickListener(null);
      layoutMyDynamicClickView = null;
      layoutMyShopClickView.setOnClickListener(null);
      layoutMyShopClickView = null;
      rlRechargeFenbeiClickView.setOnClickListener(null);
      rlRechargeFenbeiClickView = null;
      rlAnchorCertificateClickView.setOnClickListener(null);
      rlAnchorCertificateClickView = null;
      rlAnchorSignInClickView.setOnClickListener(null);
      rlAnchorSignInClickView = null;
      rlAnchorGiftClickView.setOnClickListener(null);
      rlAnchorGiftClickView = null;
      rlExchangeMallClickView.setOnClickListener(null);
      rlExchangeMallClickView = null;
      rlFeedBackClickView.setOnClickListener(null);
      rlFeedBackClickView = null;
      rlUpdateClickView.setOnClickListener(null);
      rlUpdateClickView = null;
      rlAboutUsClickView.setOnClickListener(null);
      rlAboutUsClickView = null;
      llLogOutClickView.setOnClickListener(null);
      llLogOutClickView = null;
      llRewardCountClickView.setOnClickListener(null);
      llRewardCountClickView = null;

      // Cleared last, so any further unbind call trips the check at the top.
      this.target = null;
    }
  }
}
