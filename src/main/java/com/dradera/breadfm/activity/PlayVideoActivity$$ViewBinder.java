/*
 * Binds the single required video player view into PlayVideoActivity.videoPlayer and clears it on
 * unbind; no click listeners are involved. A second unbind throws because the target reference is
 * nulled after the first.
 */
package com.dradera.breadfm.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.dradera.breadfm.R;

public class PlayVideoActivity$$ViewBinder<T extends PlayVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PlayVideoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the layout has no view with this id or if the view is not a NiceVideoPlayer.
      target.videoPlayer = finder.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", NiceVideoPlayer.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.videoPlayer = null;

      this.target = null;
    }
  }
}
