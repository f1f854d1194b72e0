/*
 * Connects the fragment's view fields and its single click handler to views in its layout, and
 * later undoes that connection. bind creates an InnerUnbinder, whose constructor looks up each
 * view by id through the Finder and stores display views in the target's fields. It also attaches
 * a debouncing click listener to eleven views, all forwarding to target.onViewClicked. The
 * unbinder keeps its own reference to each clicked view so that unbind can detach those listeners.
 * unbind clears the target's fields and these references together, and it may run only once.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dradera.breadfm.R;
import com.dradera.breadfm.widget.flashView.FlashView;

/**
 * The Unbinder returned from bind is the only object that can release these bindings, so it has to
 * be kept until the views go away.
 */
public class AnchorClientHomePageFragment$$ViewBinder<T extends com.dradera.breadfm.fragment.AnchorClientHomePageFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Each private View field holds a view that received a click listener, because unbind needs the
   * view itself to remove that listener.
   */
  protected static class InnerUnbinder<T extends com.dradera.breadfm.fragment.AnchorClientHomePageFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    protected T target;

    /**
     * The avatar is the only clicked view that is also copied into a field of the fragment.
     */
    private View ivAvatarView;

    /**
     * The remaining clicked views are held only here, since the fragment declares no fields for
     * them.
     */
    private View ivChangeAnchorView;

    private View ivAnchorMessageView;

    private View ivAnchorLiveRoomView;

    private View ivAnchorChatRoomView;

    private View ivAnchorAudioView;

    private View ivAnchorRecommendView;

    private View ivAnchorShopView;

    private View ivAnchorHomePageView;

    private View ivAnchorFoundView;

    private View ivAnchorCenterView;

    /**
     * Each findRequired call fails with an exception naming the field or method in its description
     * string when the id is not in the layout, so a missing view stops binding at that step.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mFlashView = finder.findRequiredViewAsType(source, R.id.flashview, "field 'mFlashView'", FlashView.class);
      target.llAnchorBg = finder.findRequiredViewAsType(source, R.id.ll_anchor_bg, "field 'llAnchorBg'", LinearLayout.class);
      // The avatar is looked up once as a plain View, so the same instance is both cast into
      // target.ivAvatar and given the listener.
      ivAvatarView = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
      target.ivAvatar = finder.<ImageView>castView(ivAvatarView, R.id.iv_avatar, "field 'ivAvatar'");
      // The anonymous listener captures target, so the view holds a reference to the fragment
      // until unbind removes the listener.
      ivAvatarView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      // These views only display data and get no listener.
      target.tvAnchorName = finder.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
      target.tvAnchorDescribe = finder.findRequiredViewAsType(source, R.id.tv_anchor_describe, "field 'tvAnchorDescribe'", TextView.class);
      target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
      target.tvMsgCount = finder.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
      // Every clicked view forwards to the same method, which tells them apart by view id.
      ivChangeAnchorView = finder.findRequiredView(source, R.id.iv_change_anchor, "method 'onViewClicked'");
      ivChangeAnchorView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      ivAnchorMessageView = finder.findRequiredView(source, R.id.iv_anchor_message, "method 'onViewClicked'");
      ivAnchorMessageView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      ivAnchorLiveRoomView = finder.findRequiredView(source, R.id.iv_anchor_live_room, "method 'onViewClicked'");
      ivAnchorLiveRoomView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      ivAnchorChatRoomView = finder.findRequiredView(source, R.id.iv_anchor_chat_room, "method 'onViewClicked'");
      ivAnchorChatRoomView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      ivAnchorAudioView = finder.findRequiredView(source, R.id.iv_anchor_audio, "method 'onViewClicked'");
      ivAnchorAudioView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      ivAnchorRecommendView = finder.findRequiredView(source, R.id.iv_anchor_recommend, "method 'onViewClicked'");
      ivAnchorRecommendView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      ivAnchorShopView = finder.findRequiredView(source, R.id.iv_anchor_shop, "method 'onViewClicked'");
      ivAnchorShopView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      ivAnchorHomePageView = finder.findRequiredView(source, R.id.iv_anchor_home_page, "method 'onViewClicked'");
      ivAnchorHomePageView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      ivAnchorFoundView = finder.findRequiredView(source, R.id.iv_anchor_found, "method 'onViewClicked'");
      ivAnchorFoundView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      ivAnchorCenterView = finder.findRequiredView(source, R.id.iv_anchor_center, "method 'onViewClicked'");
      ivAnchorCenterView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call reaches this check, because this.target is nulled at the end of the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields makes later use of a view after unbind fail at once with a null
      // reference.
      target.mFlashView = null;
      target.llAnchorBg = null;
      target.ivAvatar = null;
      target.tvAnchorName = null;
      target.tvAnchorDescribe = null;
      target.banner = null;
      target.tvMsgCount = null;

      // Removing each listener drops the view's hold on the fragment through the captured target.
      ivAvatarView.setOnClickListener(null);
      ivAvatarView = null;
      ivChangeAnchorView.setOnClickListener(null);
      ivChangeAnchorView = null;
      ivAnchorMessageView.setOnClickListener(null);
      ivAnchorMessageView = null;
      ivAnchorLiveRoomView.setOnClickListener(null);
      ivAnchorLiveRoomView = null;
      ivAnchorChatRoomView.setOnClickListener(null);
      ivAnchorChatRoomView = null;
      ivAnchorAudioView.setOnClickListener(null);
      ivAnchorAudioView = null;
      ivAnchorRecommendView.setOnClickListener(null);
      ivAnchorRecommendView = null;
      ivAnchorShopView.setOnClickListener(null);
      ivAnchorShopView = null;
      ivAnchorHomePageView.setOnClickListener(null);
      ivAnchorHomePageView = null;
      ivAnchorFoundView.setOnClickListener(null);
      ivAnchorFoundView = null;
      ivAnchorCenterView.setOnClickListener(null);
      ivAnchorCenterView = null;

      // This is cleared last so that every step above still runs with a valid target.
      this.target = null;
    }
  }
}
