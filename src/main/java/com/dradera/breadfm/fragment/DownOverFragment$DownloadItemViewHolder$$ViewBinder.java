/*
 * Binds one downloaded-chapter row's widgets into a DownloadItemViewHolder and routes a tap
 * anywhere on the row's root view to the holder's playAudio. The Unbinder keeps that root view so
 * unbind can detach its listener, null the six widget fields plus itemView, and refuse a second
 * call.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class DownOverFragment$DownloadItemViewHolder$$ViewBinder<T extends com.dradera.breadfm.fragment.DownOverFragment.DownloadItemViewHolder>
		implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target,
      Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.fragment.DownOverFragment.DownloadItemViewHolder> implements Unbinder {
    protected T target;

    private View itemViewClickView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // itemView is both a field and a click target, so it is found untyped, checked by castView,
      // and kept for unbind.
      view = finder.findRequiredView(source, R.id.itemView, "field 'itemView' and method 'playAudio'");
      target.itemView = (LinearLayout) finder.castView(view, R.id.itemView, "field 'itemView'");
      itemViewClickView = view;
      // The listener calls playAudio on the holder, which reads the holder's current position
      // field; because update may change that field when a row is recycled, a tap plays the
      // chapter the row now shows, not the one it was first bound for.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.playAudio(p0);
        }
      });
      target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
      target.iv_play_status = finder.findRequiredViewAsType(source, R.id.iv_play_status, "field 'iv_play_status'", ImageView.class);
      target.tv_section_index = finder.findRequiredViewAsType(source, R.id.tv_section_index, "field 'tv_section_index'", TextView.class);
      target.tv_section_title = finder.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tv_section_title'", TextView.class);
      target.tv_filesize = finder.findRequiredViewAsType(source, R.id.tv_filesize, "field 'tv_filesize'", TextView.class);
      target.tv_duration = finder.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Throws on a repeated unbind rather than touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.itemView = null;
      target.checkbox = null;
      target.iv_play_status = null;
      target.tv_section_index = null;
      target.tv_section_title = null;
      target.tv_filesize = null;
      target.tv_duration = null;

      itemViewClickView.setOnClickListener(null);
      itemViewClickView = null;

      this.target = null;
    }
  }
}
