/*
 * Binds one download row's views to a DownloadItemViewHolder and sends clicks on the status button
 * to its changeStatus method. The holder's refresh and update read these fields, so binding has to
 * come first; the list adapter binds right after it inflates a row. unbind nulls the fields and
 * removes the listener, and it may run only once.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dradera.breadfm.R;

public class DownloadIngFragment$DownloadItemViewHolder$$ViewBinder<T extends DownloadIngFragment.DownloadItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DownloadIngFragment.DownloadItemViewHolder> implements Unbinder {
    protected T target;

    private View downloadStatusBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // This is a required lookup, so a row layout without download_status_btn makes binding fail
      // rather than leave image_status null.
      view = finder.findRequiredView(source, R.id.download_status_btn, "field 'image_status' and method 'changeStatus'");
      target.image_status = finder.castView(view, R.id.download_status_btn, "field 'image_status'");
      downloadStatusBtnView = view;
      // The listener is debounced, so extra taps that arrive before clicks are re-enabled are
      // dropped and do not call changeStatus again.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.changeStatus(p0);
        }
      });
      target.tv_chapter_title = finder.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tv_chapter_title'", TextView.class);
      target.tv_chapter_size = finder.findRequiredViewAsType(source, R.id.tv_chapter_size, "field 'tv_chapter_size'", TextView.class);
      target.tv_chapter_time = finder.findRequiredViewAsType(source, R.id.tv_chapter_time, "field 'tv_chapter_time'", TextView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'progressBar'", NumberProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.image_status = null;
      target.tv_chapter_title = null;
      target.tv_chapter_size = null;
      target.tv_chapter_time = null;
      target.progressBar = null;

      // Clearing the listener drops the view's hold on the holder, which the anonymous listener
      // captured as target.
      downloadStatusBtnView.setOnClickListener(null);
      downloadStatusBtnView = null;

      this.target = null;
    }
  }
}
