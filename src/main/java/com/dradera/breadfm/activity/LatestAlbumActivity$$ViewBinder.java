/*
 * Binds the latest-album screen's title text, refresh layout and recycler view into the activity's
 * fields, and routes clicks on the back icon to its onViewClicked. bind builds an InnerUnbinder
 * whose constructor does the lookups and wiring. Its unbind clears the same fields and the click
 * listener, and may run only once.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dradera.breadfm.R;

public class LatestAlbumActivity$$ViewBinder<T extends com.dradera.breadfm.activity.LatestAlbumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.activity.LatestAlbumActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the back icon's click listener, since the activity has no
     * field for this view.
     */
    private View ivBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // Only the view is looked up here, because the back icon has a click handler but no field;
      // the description string is what the finder reports if the view is missing.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
      // handled, so rapid taps do not call onViewClicked repeatedly.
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
      // A null target means unbind already ran, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBarText = null;
      target.refreshLayout = null;
      target.recyclerView = null;

      // The listener captures target, so it is removed before the view reference is dropped.
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
