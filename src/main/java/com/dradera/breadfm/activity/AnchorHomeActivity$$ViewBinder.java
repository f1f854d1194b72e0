/*
 * Binds the anchor profile screen's view fields by resource id and routes clicks on three views to
 * the activity's onViewClicked. Every lookup runs eagerly in the InnerUnbinder constructor when
 * bind is called, so the activity's fields are usable as soon as bind returns. The returned
 * Unbinder is the only handle for undoing this. Its unbind clears the fields, detaches the three
 * click listeners and can succeed only once.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dradera.breadfm.R;
import com.dradera.breadfm.customView.scrollView.PullScrollView;

public class AnchorHomeActivity$$ViewBinder<T extends AnchorHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The constructor performs all lookups and listener wiring, so a missing view or wrong type
    // fails here rather than later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target plus the three views that received listeners, because unbind must reach those
   * views again to detach them.
   */
  protected static class InnerUnbinder<T extends AnchorHomeActivity> implements Unbinder {
    protected T target;

    private View tvFocusView;

    private View tvTipView;

    /**
     * ivLeft has no matching field on the activity, so this reference is the only way unbind can
     * reach it to remove its listener.
     */
    private View ivLeftView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each view that needs both a field and a click listener, or only a listener.
      View view;
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullScrollView.class);
      target.layout_anchor_home = finder.findRequiredViewAsType(source, R.id.layout_anchor_home, "field 'layout_anchor_home'", LinearLayout.class);
      target.tv_worksTitle = finder.findRequiredViewAsType(source, R.id.tv_worksTitle, "field 'tv_worksTitle'", TextView.class);
      target.ivDownLoad = finder.findRequiredViewAsType(source, R.id.ivDownLoad, "field 'ivDownLoad'", ImageView.class);
      target.layout_bg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layout_bg'", RelativeLayout.class);
      target.iv_bg = finder.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
      target.image_avatar = finder.findRequiredViewAsType(source, R.id.image_avatar, "field 'image_avatar'", ImageView.class);
      target.tv_author_name = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
      target.tv_author_follow = finder.findRequiredViewAsType(source, R.id.tv_author_follow, "field 'tv_author_follow'", TextView.class);
      target.tv_author_fans = finder.findRequiredViewAsType(source, R.id.tv_author_fans, "field 'tv_author_fans'", TextView.class);
      target.tv_author_reward = finder.findRequiredViewAsType(source, R.id.tv_author_reward, "field 'tv_author_reward'", TextView.class);
      target.tv_author_description = finder.findRequiredViewAsType(source, R.id.tv_author_description, "field 'tv_author_description'", TextView.class);
      // The description names both the field and the method, so a failure message for this id
      // mentions both uses.
      view = finder.findRequiredView(source, R.id.tv_focus, "field 'tv_focus' and method 'onViewClicked'");
      target.tv_focus = (TextView) finder.castView(view, R.id.tv_focus, "field 'tv_focus'");
      tvFocusView = view;
      // All three listeners call the same onViewClicked, which tells the views apart by id; the
      // debouncing base class drops rapid repeat clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip' and method 'onViewClicked'");
      target.tv_tip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
      tvTipView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.xrecyclerview = finder.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
      target.tv_more = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
      // Looked up only to attach the click handler; the activity gets no field for this view.
      view = finder.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
      ivLeftView = view;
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
      // this.target is nulled at the end of unbind, so a second call fails here instead of
      // touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, any activity code that reads these fields gets null, so they must not be used
      // after unbinding.
      target.refreshLayout = null;
      target.layout_anchor_home = null;
      target.tv_worksTitle = null;
      target.ivDownLoad = null;
      target.layout_bg = null;
      target.iv_bg = null;
      target.image_avatar = null;
      target.tv_author_name = null;
      target.tv_author_follow = null;
      target.tv_author_fans = null;
      target.tv_author_reward = null;
      target.tv_author_description = null;
      target.tv_focus = null;
      target.tv_tip = null;
      target.xrecyclerview = null;
      target.tv_more = null;

      // Each listener captures target, so removing it breaks the view-to-activity reference before
      // the local reference is dropped.
      tvFocusView.setOnClickListener(null);
      tvFocusView = null;
      tvTipView.setOnClickListener(null);
      tvTipView = null;
      ivLeftView.setOnClickListener(null);
      ivLeftView = null;

      this.target = null;
    }
  }
}
