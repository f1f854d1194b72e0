/*
 * Binds the watch-live screen's views into fields of a WatchLivingActivity and routes clicks on
 * seven of them to its onViewClicked, then undoes all of it on unbind. bind builds an
 * InnerUnbinder, and its constructor does every lookup against the given source through the
 * Finder. The returned Unbinder keeps the target and the seven clickable views, so unbind can null
 * the fields and detach the listeners. unbind works once per binding; a second call finds target
 * null and throws.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.dradera.breadfm.R;
import com.dradera.breadfm.widget.flashView.FlashView;
import com.dradera.breadfm.widget.living.BubbleView;
import com.dradera.breadfm.widget.living.GiftFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The generic bound lets one binder serve WatchLivingActivity and any subclass of it.
 */
public class WatchLivingActivity$$ViewBinder<T extends WatchLivingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups run inside the InnerUnbinder constructor, so every bound field is set before
    // bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps what unbind needs: the target, and a separate reference to each view that got a click
   * listener.
   */
  protected static class InnerUnbinder<T extends WatchLivingActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; null afterwards marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * Stored apart from target.liveUserAvatar because unbind nulls the target's fields before it
     * removes the listeners; the other six view fields below follow the same pattern.
     */
    private View liveUserAvatarView;

    private View tvLiveFocusView;

    private View ivCloseView;

    private View tvContentView;

    private View liveShareView;

    private View liveCollectView;

    private View liveLiwuView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The "Required" lookups fail, quoting the description string, when the id is missing from
      // the source or the view has the wrong class, so the layout must contain every id bound
      // here.
      target.frameLivingRootContainer = finder.findRequiredViewAsType(source, R.id.frame_living_root_container, "field 'frameLivingRootContainer'", FrameLayout.class);
      target.playBg = finder.findRequiredViewAsType(source, R.id.play_bg, "field 'playBg'", ImageView.class);
      target.mPusherView = finder.findRequiredViewAsType(source, R.id.video_view, "field 'mPusherView'", TXCloudVideoView.class);
      target.giftFrameLayout1 = finder.findRequiredViewAsType(source, R.id.gift_layout1, "field 'giftFrameLayout1'", GiftFrameLayout.class);
      target.giftFrameLayout2 = finder.findRequiredViewAsType(source, R.id.gift_layout2, "field 'giftFrameLayout2'", GiftFrameLayout.class);
      // A view that also takes clicks is fetched untyped first, so one View object can be cast
      // into the field and also keep the listener. The description names both the field and the
      // method for error messages.
      view = finder.findRequiredView(source, R.id.live_user_avatar, "field 'liveUserAvatar' and method 'onViewClicked'");
      // castView checks the widget class separately, so a mismatch in the layout fails here with
      // this field's description.
      target.liveUserAvatar = (CircleImageView) finder.castView(view, R.id.live_user_avatar, "field 'liveUserAvatar'");
      liveUserAvatarView = view;
      // The debouncing listener ignores a click that follows another one too quickly, then
      // forwards the clicked view to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All seven clickable views call the same handler, which switches on view.getId(), so
          // the ids bound here and the cases there must match.
          target.onViewClicked(p0);
        }
      });
      target.tvAnchorName = finder.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_live_focus, "field 'tvLiveFocus' and method 'onViewClicked'");
      target.tvLiveFocus = (TextView) finder.castView(view, R.id.tv_live_focus, "field 'tvLiveFocus'");
      tvLiveFocusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
      target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
      ivCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views looked up this way get no listener and no stored reference; unbind only nulls their
      // field.
      target.onLineUsersRecyclerView = finder.findRequiredViewAsType(source, R.id.onLineUsersRecyclerView, "field 'onLineUsersRecyclerView'", RecyclerView.class);
      target.tvLivePeople = finder.findRequiredViewAsType(source, R.id.tv_live_people, "field 'tvLivePeople'", TextView.class);
      target.messageListView = finder.findRequiredViewAsType(source, R.id.recyclerview_message, "field 'messageListView'", RecyclerView.class);
      target.bubbleView = finder.findRequiredViewAsType(source, R.id.praise_anim, "field 'bubbleView'", BubbleView.class);
      view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
      target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
      tvContentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.live_share, "field 'liveShare' and method 'onViewClicked'");
      target.liveShare = (ImageButton) finder.castView(view, R.id.live_share, "field 'liveShare'");
      liveShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.live_collect, "field 'liveCollect' and method 'onViewClicked'");
      target.liveCollect = (ImageButton) finder.castView(view, R.id.live_collect, "field 'liveCollect'");
      liveCollectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.live_liwu, "field 'liveLiwu' and method 'onViewClicked'");
      target.liveLiwu = (ImageButton) finder.castView(view, R.id.live_liwu, "field 'liveLiwu'");
      liveLiwuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mLivingGiftBig = finder.findRequiredViewAsType(source, R.id.living_gift_big, "field 'mLivingGiftBig'", ImageView.class);
      target.liveBottomBtn = finder.findRequiredViewAsType(source, R.id.live_bottom_btn, "field 'liveBottomBtn'", LinearLayout.class);
      target.liveViewflipper = finder.findRequiredViewAsType(source, R.id.live_viewflipper, "field 'liveViewflipper'", FrameLayout.class);
      target.liveTopLayer = finder.findRequiredViewAsType(source, R.id.live_top_layer, "field 'liveTopLayer'", FrameLayout.class);
      // Each lookup assigns straight into the target, so if a later lookup throws, the fields set
      // before it stay assigned.
      target.mFlashView = finder.findRequiredViewAsType(source, R.id.flashview, "field 'mFlashView'", FlashView.class);
    }

    /**
     * Reverses bind in three steps: null every view field on the target, detach the seven click
     * listeners, then clear target so a repeat call is rejected.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind; the exception is the only sign that bindings were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.frameLivingRootContainer = null;
      target.playBg = null;
      target.mPusherView = null;
      target.giftFrameLayout1 = null;
      target.giftFrameLayout2 = null;
      target.liveUserAvatar = null;
      target.tvAnchorName = null;
      target.tvLiveFocus = null;
      target.ivClose = null;
      target.onLineUsersRecyclerView = null;
      target.tvLivePeople = null;
      target.messageListView = null;
      target.bubbleView = null;
      target.tvContent = null;
      target.liveShare = null;
      target.liveCollect = null;
      target.liveLiwu = null;
      target.mLivingGiftBig = null;
      target.liveBottomBtn = null;
      target.liveViewflipper = null;
      target.liveTopLayer = null;
      target.mFlashView = null;

      // Dropping the anonymous listener removes the view's path back to the target, since each
      // listener captured it.
      liveUserAvatarView.setOnClickListener(null);
      liveUserAvatarView = null;
      tvLiveFocusView.setOnClickListener(null);
      tvLiveFocusView = null;
      ivCloseView.setOnClickListener(null);
      ivCloseView = null;
      tvContentView.setOnClickListener(null);
      tvContentView = null;
      liveShareView.setOnClickListener(null);
      liveShareView = null;
      liveCollectView.setOnClickListener(null);
      liveCollectView = null;
      liveLiwuView.setOnClickListener(null);
      liveLiwuView = null;

      // Cleared last, so the guard at the top rejects any later call.
      this.target = null;
    }
  }
}
