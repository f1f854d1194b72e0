/*
 * Binds VideoPlayerActivity's player view to its view_video field when bind is called and clears
 * it again on unbind. The lookup fails at once if the layout has no view_video view.
 */
package com.dradera.breadfm.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dawn.videoplayerlibrary.JZVideoPlayerStandard;
import com.dradera.breadfm.R;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VideoPlayerActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.view_video = finder.findRequiredViewAsType(source, R.id.view_video, "field 'view_video'", JZVideoPlayerStandard.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding twice throws here instead of clearing a field that is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.view_video = null;

      this.target = null;
    }
  }
}
