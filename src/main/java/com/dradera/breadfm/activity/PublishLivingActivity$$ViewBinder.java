/*
 * Connects the live-publishing screen's layout to its activity, and later undoes that link. `bind`
 * creates an `InnerUnbinder`. Its constructor looks up each required view in `source`, stores it
 * in the matching field of the target, and attaches debounced click listeners that all forward to
 * the target's single `onViewClicked`. It also keeps its own references to every view that got a
 * listener. `unbind` uses those references to detach the listeners, nulls the target's fields, and
 * can run only once per binding.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binder for `PublishLivingActivity`. Each call to `bind` builds a fresh `InnerUnbinder`, so every
 * binding has its own state.
 */
public class PublishLivingActivity$$ViewBinder<T extends com.dradera.breadfm.activity.PublishLivingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen inside the `InnerUnbinder` constructor. The returned `Unbinder` is the
    // only handle for clearing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus every view that received a click listener. `unbind` needs those
   * views to detach the listeners even after the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends com.dradera.breadfm.activity.PublishLivingActivity> implements Unbinder {
    protected T target;

    /**
     * This field and the eight below it each keep a view that got a click listener. Three of them
     * (back, close, agreement) have no matching field on the target, so this is their only
     * reference.
     */
    private View ivCoverView;

    private View ivPermissionOpenView;

    private View ivPermissionPartView;

    private View ivTypeVideoView;

    private View ivTypeAudioView;

    private View tvStartLiveView;

    private View tvLiveAgreementView;

    private View ivBackView;

    private View ivCloseView;

    /**
     * Binding order does not matter for correctness. However, any required id missing from the
     * layout fails the whole constructor, and the description string names the field or method
     * that needed it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Plain views use a combined lookup-and-cast with the expected class. A view of the wrong
      // type fails here, not later.
      target.ll_add_living = finder.findRequiredViewAsType(source, R.id.ll_add_living, "field 'll_add_living'", LinearLayout.class);
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.editTitle = finder.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
      // Views that are both a field and a click target are looked up once as a plain `View`. Then
      // they are cast for the field and kept raw for the listener.
      view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
      target.ivCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
      ivCoverView = view;
      // All nine listeners are debounced and route to the same `onViewClicked(View)`. The target
      // tells them apart by the clicked view's id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_permission_open, "field 'ivPermissionOpen' and method 'onViewClicked'");
      target.ivPermissionOpen = (CheckBox) finder.castView(view, R.id.iv_permission_open, "field 'ivPermissionOpen'");
      ivPermissionOpenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_permission_part, "field 'ivPermissionPart' and method 'onViewClicked'");
      target.ivPermissionPart = (CheckBox) finder.castView(view, R.id.iv_permission_part, "field 'ivPermissionPart'");
      ivPermissionPartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The group-selection list, a plain field with no click handling. Its visibility is toggled
      // by the permission checkboxes in the target.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.iv_type_video, "field 'ivTypeVideo' and method 'onViewClicked'");
      target.ivTypeVideo = (CheckBox) finder.castView(view, R.id.iv_type_video, "field 'ivTypeVideo'");
      ivTypeVideoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_type_audio, "field 'ivTypeAudio' and method 'onViewClicked'");
      target.ivTypeAudio = (CheckBox) finder.castView(view, R.id.iv_type_audio, "field 'ivTypeAudio'");
      ivTypeAudioView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_start_live, "field 'tvStartLive' and method 'onViewClicked'");
      target.tvStartLive = (TextView) finder.castView(view, R.id.tv_start_live, "field 'tvStartLive'");
      tvStartLiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mainView = finder.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", FrameLayout.class);
      target.mPusherView = finder.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'mPusherView'", TXCloudVideoView.class);
      target.live_viewflipper = finder.findRequiredViewAsType(source, R.id.live_viewflipper, "field 'live_viewflipper'", FrameLayout.class);
      target.mLiveTopLayer = finder.findRequiredViewAsType(source, R.id.live_top_layer, "field 'mLiveTopLayer'", FrameLayout.class);
      target.mLiveUserAvatar = finder.findRequiredViewAsType(source, R.id.live_user_avatar, "field 'mLiveUserAvatar'", CircleImageView.class);
      target.tvAnchorName = finder.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
      target.tvGiftCount = finder.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
      target.onLineUsersRecyclerView = finder.findRequiredViewAsType(source, R.id.onLineUsersRecyclerView, "field 'onLineUsersRecyclerView'", RecyclerView.class);
      target.tvLivePeople = finder.findRequiredViewAsType(source, R.id.tv_live_people, "field 'tvLivePeople'", TextView.class);
      target.messageListView = finder.findRequiredViewAsType(source, R.id.recyclerview_message, "field 'messageListView'", RecyclerView.class);
      target.mFlashView = finder.findRequiredViewAsType(source, R.id.flashview, "field 'mFlashView'", FlashView.class);
      // Back, agreement and close exist only as click targets. The target has no fields for them,
      // so only the local view reference is stored.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_live_agreement, "method 'onViewClicked'");
      tvLiveAgreementView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
      ivCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Clears in a fixed order: target fields first, then listeners and stored views, and finally
     * the target reference that marks this binding as cleared.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds `target` already null and throws. Callers must call `unbind` once per
      // `bind`.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_add_living = null;
      target.titleBarText = null;
      target.editTitle = null;
      target.ivCover = null;
      target.ivPermissionOpen = null;
      target.ivPermissionPart = null;
      target.recyclerView = null;
      target.ivTypeVideo = null;
      target.ivTypeAudio = null;
      target.tvStartLive = null;
      target.mainView = null;
      target.mPusherView = null;
      target.live_viewflipper = null;
      target.mLiveTopLayer = null;
      target.mLiveUserAvatar = null;
      target.tvAnchorName = null;
      target.tvGiftCount = null;
      target.onLineUsersRecyclerView = null;
      target.tvLivePeople = null;
      target.messageListView = null;
      target.mFlashView = null;

      // Removing each listener drops the anonymous listener's capture of `target`, so the views no
      // longer keep the activity reachable.
      ivCoverView.setOnClickListener(null);
      ivCoverView = null;
      ivPermissionOpenView.setOnClickListener(null);
      ivPermissionOpenView = null;
      ivPermissionPartView.setOnClickListener(null);
      ivPermissionPartView = null;
      ivTypeVideoView.setOnClickListener(null);
      ivTypeVideoView = null;
      ivTypeAudioView.setOnClickListener(null);
      ivTypeAudioView = null;
      tvStartLiveView.setOnClickListener(null);
      tvStartLiveView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvLiveAgreementView.setOnClickListener(null);
      tvLiveAgreementView = null;
      ivCloseView.setOnClickListener(null);
      ivCloseView = null;

      // Nulling this last makes the check at the top reject any later call.
      this.target = null;
    }
  }
}
