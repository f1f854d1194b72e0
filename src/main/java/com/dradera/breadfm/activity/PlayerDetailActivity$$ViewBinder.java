/*
 * Connects the views of PlayerDetailActivity's layout to its fields and sends clicks on eighteen
 * views to its onViewClicked method, then undoes both on unbind. bind only creates an
 * InnerUnbinder, whose constructor does every lookup through the given Finder against source. Each
 * lookup is a required one, so the layout must contain every id listed here. Views that only carry
 * a click handler are held in the unbinder's own fields so that unbind can clear their listeners.
 * unbind may run once: it nulls the target's view fields, detaches every listener and clears
 * target, and a second call throws IllegalStateException.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;
import com.dradera.breadfm.widget.SeekBarAndText;

/**
 * T is bounded by PlayerDetailActivity so the unbinder can write that activity's package-private
 * view fields directly.
 */
public class PlayerDetailActivity$$ViewBinder<T extends PlayerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens in the InnerUnbinder constructor, so the returned object is both the
    // result of binding and the handle that reverses it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the click-only views between bind and unbind; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends PlayerDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled as the last step of unbind, which reads it first to detect
     * a repeated call.
     */
    protected T target;

    /**
     * Each clickable view is kept so that unbind can remove its listener, in a field named after
     * its id.
     */
    private View ivPlayerCollectView;

    private View ivPlayerPlayView;

    private View tvSubscribeView;

    private View ivBackView;

    private View ivPlayerShareView;

    private View ivPlayerZhangjieView;

    private View ivPlayerDownloadBookView;

    private View llDingshiCloseView;

    private View ivPlayerTimesSpeedView;

    private View ivPlayerBackward15sView;

    private View ivPlayerLastView;

    private View ivPlayerNextView;

    private View ivPlayerForward15sView;

    private View llBookInfoView;

    private View llSeeCommentsView;

    private View tvWriteCommentView;

    private View llWriteCommentsView;

    private View tvMoreRecommendbookView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // Fields that only display data use findRequiredViewAsType, while clickable fields fetch the
      // raw view, cast it with castView, keep it for unbind and attach a listener. The description
      // strings appear only in the error raised when a view is missing or has the wrong type.
      this.target = target;

      View view;
      target.tvSectionTitle = finder.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tvSectionTitle'", TextView.class);
      // The description names both the field and the method, so a missing iv_player_collect
      // reports both bindings that depend on it.
      view = finder.findRequiredView(source, R.id.iv_player_collect, "field 'ivPlayerCollect' and method 'onViewClicked'");
      target.ivPlayerCollect = finder.castView(view, R.id.iv_player_collect, "field 'ivPlayerCollect'");
      ivPlayerCollectView = view;
      // DebouncingOnClickListener ignores a click that arrives before the previous click's
      // handling has finished, so a burst of taps reaches onViewClicked once; onViewClicked then
      // picks the action by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivPlayerCover = finder.findRequiredViewAsType(source, R.id.iv_player_cover, "field 'ivPlayerCover'", ImageView.class);
      target.sbProgress = finder.findRequiredViewAsType(source, R.id.sbProgress, "field 'sbProgress'", SeekBarAndText.class);
      view = finder.findRequiredView(source, R.id.iv_player_play, "field 'ivPlayerPlay' and method 'onViewClicked'");
      target.ivPlayerPlay = finder.castView(view, R.id.iv_player_play, "field 'ivPlayerPlay'");
      ivPlayerPlayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvStopTime = finder.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tvStopTime'", TextView.class);
      target.ivBookImg = finder.findRequiredViewAsType(source, R.id.iv_book_img, "field 'ivBookImg'", ImageView.class);
      target.tvBookName = finder.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
      target.tvArticleCount = finder.findRequiredViewAsType(source, R.id.tv_article_count, "field 'tvArticleCount'", TextView.class);
      target.tvShareNum = finder.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
      target.tvSubscribe = finder.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'");
      tvSubscribeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvBookDescription = finder.findRequiredViewAsType(source, R.id.tv_book_description, "field 'tvBookDescription'", TextView.class);
      target.recommendbookrecy = finder.findRequiredViewAsType(source, R.id.recommendbookrecy, "field 'recommendbookrecy'", RecyclerView.class);
      target.ivAnchorAvatar = finder.findRequiredViewAsType(source, R.id.iv_anchor_avatar, "field 'ivAnchorAvatar'", ImageView.class);
      target.tvAnchorName = finder.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
      target.tvAnchorDescribe = finder.findRequiredViewAsType(source, R.id.tv_anchor_describe, "field 'tvAnchorDescribe'", TextView.class);
      target.tvCommentsCount = finder.findRequiredViewAsType(source, R.id.tv_comments_count, "field 'tvCommentsCount'", TextView.class);
      target.commentsrecy = finder.findRequiredViewAsType(source, R.id.commentsrecy, "field 'commentsrecy'", RecyclerView.class);
      target.tvCommentsSize = finder.findRequiredViewAsType(source, R.id.tv_comments_size, "field 'tvCommentsSize'", TextView.class);
      // From here on the views have no matching field on the activity, so only a listener is
      // attached and the view is kept solely so that unbind can remove it.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_player_share, "method 'onViewClicked'");
      ivPlayerShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_player_zhangjie, "method 'onViewClicked'");
      ivPlayerZhangjieView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_player_download_book, "method 'onViewClicked'");
      ivPlayerDownloadBookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_dingshi_close, "method 'onViewClicked'");
      llDingshiCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_player_times_speed, "method 'onViewClicked'");
      ivPlayerTimesSpeedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_player_backward_15s, "method 'onViewClicked'");
      ivPlayerBackward15sView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_player_last, "method 'onViewClicked'");
      ivPlayerLastView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_player_next, "method 'onViewClicked'");
      ivPlayerNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_player_forward_15s, "method 'onViewClicked'");
      ivPlayerForward15sView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_book_info, "method 'onViewClicked'");
      llBookInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_see_comments, "method 'onViewClicked'");
      llSeeCommentsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_write_comment, "method 'onViewClicked'");
      tvWriteCommentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_write_comments, "method 'onViewClicked'");
      llWriteCommentsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_more_recommendbook, "method 'onViewClicked'");
      tvMoreRecommendbookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A local copy lets the null check and the nulling below work on one value.
      T target = this.target;
      // A second unbind, or one after the target was cleared, stops here with an exception instead
      // of touching null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Dropping the activity's references lets the bound views be collected after unbind even if
      // the activity object is still held.
      target.tvSectionTitle = null;
      target.ivPlayerCollect = null;
      target.ivPlayerCover = null;
      target.sbProgress = null;
      target.ivPlayerPlay = null;
      target.tvStopTime = null;
      target.ivBookImg = null;
      target.tvBookName = null;
      target.tvArticleCount = null;
      target.tvShareNum = null;
      target.tvSubscribe = null;
      target.tvBookDescription = null;
      target.recommendbookrecy = null;
      target.ivAnchorAvatar = null;
      target.tvAnchorName = null;
      target.tvAnchorDescribe = null;
      target.tvCommentsCount = null;
      target.commentsrecy = null;
      target.tvCommentsSize = null;

      // Each listener closes over target, so it is removed before the view reference is dropped;
      // otherwise the view would keep the activity reachable through its listener.
      ivPlayerCollectView.setOnClickListener(null);
      ivPlayerCollectView = null;
      ivPlayerPlayView.setOnClickListener(null);
      ivPlayerPlayView = null;
      tvSubscribeView.setOnClickListener(null);
      tvSubscribeView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      ivPlayerShareView.setOnClickListener(null);
      ivPlayerShareView = null;
      ivPlayerZhangjieView.setOnClickListener(null);
      ivPlayerZhangjieView = null;
      ivPlayerDownloadBookView.setOnClickListener(null);
      ivPlayerDownloadBookView = null;
      llDingshiCloseView.setOnClickListener(null);
      llDingshiCloseView = null;
      ivPlayerTimesSpeedView.setOnClickListener(null);
      ivPlayerTimesSpeedView = null;
      ivPlayerBackward15sView.setOnClickListener(null);
      ivPlayerBackward15sView = null;
      ivPlayerLastView.setOnClickListener(null);
      ivPlayerLastView = null;
      ivPlayerNextView.setOnClickListener(null);
      ivPlayerNextView = null;
      ivPlayerForward15sView.setOnClickListener(null);
      ivPlayerForward15sView = null;
      llBookInfoView.setOnClickListener(null);
      llBookInfoView = null;
      llSeeCommentsView.setOnClickListener(null);
      llSeeCommentsView = null;
      tvWriteCommentView.setOnClickListener(null);
      tvWriteCommentView = null;
      llWriteCommentsView.setOnClickListener(null);
      llWriteCommentsView = null;
      tvMoreRecommendbookView.setOnClickListener(null);
      tvMoreRecommendbookView = null;

      // From now on the check at the top of unbind makes any further call throw.
      this.target = null;
    }
  }
}
