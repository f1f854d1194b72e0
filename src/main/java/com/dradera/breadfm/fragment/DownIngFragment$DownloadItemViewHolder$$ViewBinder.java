/*
 * Binds one download row's views to a DownloadItemViewHolder and wires its status button to
 * changeStatus. The adapter's getView reaches this through ButterKnife.bind on each newly inflated
 * row. A lookup fails at once if a required id is missing from the row layout or has the wrong
 * type. unbind clears the holder's fields and the button listener, and it throws if called a
 * second time.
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

public class DownIngFragment$DownloadItemViewHolder$$ViewBinder<T extends DownIngFragment.DownloadItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DownIngFragment.DownloadItemViewHolder> implements Unbinder {
    protected T target;

    private View downloadStatusBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The status button serves both as image_status and as the click source, so the View is kept
      // here for detaching its listener in unbind.
      downloadStatusBtnView = finder.findRequiredView(source, R.id.download_status_btn, "field 'image_status' and method 'changeStatus'");
      target.image_status = finder.castView(downloadStatusBtnView, R.id.download_status_btn, "field 'image_status'");
      ((View) downloadStatusBtnView).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The debouncing listener drops a rapid second tap, so one quick double tap does not
          // stop and then resume the same download.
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

      ((View) downloadStatusBtnView).setOnClickListener(null);
      downloadStatusBtnView = null;

      // Nulling the target is what makes a repeated unbind throw instead of touching views that
      // were already released.
      this.target = null;
    }
  }
}
