/*
 * Binds the live-ended screen's title, anchor avatar and name, result panel, visit and reward
 * counts, and the replay/close button into the activity's fields. Clicks on that button and on the
 * back icon are sent to onViewClicked. The InnerUnbinder constructor does all the lookups and
 * wiring. unbind reverses them once: it nulls the fields and detaches both click listeners.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class LiveOverActivity$$ViewBinder<T extends com.dradera.breadfm.activity.LiveOverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.activity.LiveOverActivity> implements Unbinder {
    protected T target;

    /**
     * Kept, together with ivBackView, so that unbind can detach the listeners this constructor
     * sets.
     */
    private View tvBackSeeView;

    private View ivBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.ivAnchorAvatar = finder.findRequiredViewAsType(source, R.id.iv_anchor_avatar, "field 'ivAnchorAvatar'", ImageView.class);
      target.tvAnchorName = finder.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
      target.llLiveResult = finder.findRequiredViewAsType(source, R.id.ll_live_result, "field 'llLiveResult'", LinearLayout.class);
      target.tvLiveVisitCount = finder.findRequiredViewAsType(source, R.id.tv_live_visit_count, "field 'tvLiveVisitCount'", TextView.class);
      target.tvLiveRewardNum = finder.findRequiredViewAsType(source, R.id.tv_live_reward_num, "field 'tvLiveRewardNum'", TextView.class);
      // This view is both a field and a click target, so it is found once, cast for the field, and
      // the same view is used for the listener.
      view = finder.findRequiredView(source, R.id.tv_back_see, "field 'tvBackSee' and method 'onViewClicked'");
      // castView reports the field description if the found view is not a TextView.
      target.tvBackSee = (TextView) finder.castView(view, R.id.tv_back_see, "field 'tvBackSee'");
      tvBackSeeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The back icon has a click handler but no field, so only the view is kept here.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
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
      // target is nulled at the end of the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBarText = null;
      target.ivAnchorAvatar = null;
      target.tvAnchorName = null;
      target.llLiveResult = null;
      target.tvLiveVisitCount = null;
      target.tvLiveRewardNum = null;
      target.tvBackSee = null;

      // Each listener captures target, so the listeners are removed before the views are dropped;
      // the views then no longer reach the activity through them.
      tvBackSeeView.setOnClickListener(null);
      tvBackSeeView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
