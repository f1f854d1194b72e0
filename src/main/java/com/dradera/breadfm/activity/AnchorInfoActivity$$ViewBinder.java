/*
 * Binds AnchorInfoActivity's view fields to views looked up by id in the given source, and sends
 * clicks on the description image and the back button to the activity's onViewClicked. bind does
 * all of this at once through the InnerUnbinder constructor, so the source must already hold the
 * activity's layout when bind is called. The Unbinder it returns later clears those fields and
 * removes both listeners, and it may be used only once.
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

public class AnchorInfoActivity$$ViewBinder<T extends com.dradera.breadfm.activity.AnchorInfoActivity>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.activity.AnchorInfoActivity>
      implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and a second unbind call uses
     * that to fail.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener later.
     */
    private View ivDescriptionView;

    /**
     * The back button has no field on the activity, so this reference is the only way unbind can
     * reach it to remove its listener.
     */
    private View ivBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TextView.class);
      target.ivAnchorImg = finder.findRequiredViewAsType(source, R.id.iv_anchor_img, "field 'ivAnchorImg'", ImageView.class);
      target.tvAnchorName = finder.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
      target.tvAnchorDescription = finder.findRequiredViewAsType(source, R.id.tv_anchor_description, "field 'tvAnchorDescription'", TextView.class);
      // The view is looked up untyped first because it is both cast into a field and given a
      // listener. The description names both uses, so an error for a missing id says what needed
      // it.
      view = finder.findRequiredView(source, R.id.iv_description, "field 'ivDescription' and method 'onViewClicked'");
      target.ivDescription = (ImageView) finder.castView(view, R.id.iv_description, "field 'ivDescription'");
      ivDescriptionView = view;
      // Clicks are passed on through a debouncing listener, so several fast repeated taps do not
      // each reach onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
      // Guards against a second unbind, which would otherwise find the listener views already
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.ivAnchorImg = null;
      target.tvAnchorName = null;
      target.tvAnchorDescription = null;
      target.ivDescription = null;
      target.recyclerView = null;

      // The anonymous listeners capture target, so removing them stops the views from keeping the
      // activity reachable after unbind.
      ivDescriptionView.setOnClickListener(null);
      ivDescriptionView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
