/*
 * Binds the anchor page fragment's views by id to its fields and routes clicks on five of them to
 * its single onViewClicked handler, then undoes both on unbind. bind only creates an
 * InnerUnbinder, whose constructor does every lookup against the given source. The unbinder keeps
 * each clickable view in its own field so unbind can detach its listener, and it holds the target
 * until unbind runs; a second unbind throws IllegalStateException.
 */
package com.dradera.breadfm.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.dradera.breadfm.R;

public class AnchorHostFragment$$ViewBinder<T extends AnchorHostFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AnchorHostFragment> implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept here, apart from the target's fields, because unbind must reach
     * them to remove their listeners.
     */
    private View tvAboutAnchorView;

    private View moreAnchorBookView;

    private View moreAnchorTriviaView;

    private View moreMemberBookView;

    private View llMemberView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivAnchorAvatar = finder.findRequiredViewAsType(source, R.id.iv_anchor_avatar, "field 'ivAnchorAvatar'", ImageView.class);
      target.tvAnchorName = finder.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
      target.tvUserProfile = finder.findRequiredViewAsType(source, R.id.tv_user_profile, "field 'tvUserProfile'", TextView.class);
      // Because the view is required, a missing view fails the whole bind. The description names
      // both the field and the method so that error points at both.
      view = finder.findRequiredView(source, R.id.tv_about_anchor, "field 'tvAboutAnchor' and method 'onViewClicked'");
      target.tvAboutAnchor = (TextView) finder.castView(view, R.id.tv_about_anchor, "field 'tvAboutAnchor'");
      tvAboutAnchorView = view;
      // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before forwarding
      // the click to the fragment's shared handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.more_anchor_book, "field 'moreAnchorBook' and method 'onViewClicked'");
      target.moreAnchorBook = (TextView) finder.castView(view, R.id.more_anchor_book, "field 'moreAnchorBook'");
      moreAnchorBookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rcAnchorBook = finder.findRequiredViewAsType(source, R.id.rc_anchor_book, "field 'rcAnchorBook'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.more_anchor_trivia, "field 'moreAnchorTrivia' and method 'onViewClicked'");
      target.moreAnchorTrivia = (TextView) finder.castView(view, R.id.more_anchor_trivia, "field 'moreAnchorTrivia'");
      moreAnchorTriviaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.videoPlayer = finder.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", NiceVideoPlayer.class);
      target.tvVideoName = finder.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
      view = finder.findRequiredView(source, R.id.more_member_book, "field 'moreMemberBook' and method 'onViewClicked'");
      target.moreMemberBook = (TextView) finder.castView(view, R.id.more_member_book, "field 'moreMemberBook'");
      moreMemberBookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rcMemberBook = finder.findRequiredViewAsType(source, R.id.rc_member_book, "field 'rcMemberBook'", RecyclerView.class);
      // ll_member has no matching field on the target, so this view is only held in llMemberView
      // to carry its click listener.
      view = finder.findRequiredView(source, R.id.ll_member, "method 'onViewClicked'");
      llMemberView = view;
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
      // target is nulled at the end of unbind, so a second call is refused here rather than
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");



      // Nulling the target's fields drops its references to the views, so the fragment does not
      // hold on to the view hierarchy after unbind.
      target.ivAnchorAvatar = null;
      target.tvAnchorName = null;
      target.tvUserProfile = null;
      target.tvAboutAnchor = null;
      target.moreAnchorBook = null;
      target.rcAnchorBook = null;
      target.moreAnchorTrivia = null;
      target.videoPlayer = null;
      target.tvVideoName = null;
      target.moreMemberBook = null;
      target.rcMemberBook = null;

      // Each anonymous listener captures the target, so it is cleared before the view reference is
      // dropped.
      tvAboutAnchorView.setOnClickListener(null);
      tvAboutAnchorView = null;
      moreAnchorBookView.setOnClickListener(null);
      moreAnchorBookView = null;
      moreAnchorTriviaView.setOnClickListener(null);
      moreAnchorTriviaView = null;
      moreMemberBookView.setOnClickListener(null);
      moreMemberBookView = null;
      llMemberView.setOnClickListener(null);
      llMemberView = null;

      // Marks this unbinder as spent for the guard at the top of unbind.
      this.target = null;
    }
  }
}
