/*
 * Binds one download row's views to a DownloadItemViewHolder. Taps on the row's status button go
 * to changeStatus and taps on its delete button go to downLoadDelete. The adapter runs bind
 * through ButterKnife once for each newly inflated row, and unbind() clears the same fields and
 * listeners. Calling unbind() twice throws.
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

/**
 * Row binder. The fragment's adapter drives it through ButterKnife.bind(holder, view).
 */
public class InDownLoadFragment$DownloadItemViewHolder$$ViewBinder<T extends InDownLoadFragment.DownloadItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InDownLoadFragment.DownloadItemViewHolder> implements Unbinder {
    protected T target;

    /**
     * Button views are kept so their click listeners can be removed on unbind.
     */
    private View statusBtnView;
    private View delBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The status button id is bound to the field named image_status. The description text
      // appears only in the error thrown if the id is absent.
      view = finder.findRequiredView(source, R.id.download_status_btn, "field 'image_status' and method 'changeStatus'");
      target.image_status = finder.castView(view, R.id.download_status_btn, "field 'image_status'");
      statusBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Each tap is forwarded to the holder, which decides between stopping and resuming from
          // the item's current state.
          target.changeStatus(p0);
        }
      });
      target.tv_chapter_title = finder.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tv_chapter_title'", TextView.class);
      target.tv_chapter_size = finder.findRequiredViewAsType(source, R.id.tv_chapter_size, "field 'tv_chapter_size'", TextView.class);
      target.tv_chapter_time = finder.findRequiredViewAsType(source, R.id.tv_chapter_time, "field 'tv_chapter_time'", TextView.class);
      // The delete button follows the same required-view, cast and listener sequence as the status
      // button.
      view = finder.findRequiredView(source, R.id.download_del_btn, "field 'img_del' and method 'downLoadDelete'");
      target.img_del = finder.castView(view, R.id.download_del_btn, "field 'img_del'");
      delBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.downLoadDelete(p0);
        }
      });
      // Typed lookup: a view of another class under this id makes binding fail instead of
      // producing a wrong cast later.
      target.progressBar = finder.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'progressBar'", NumberProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target doubles as the "still bound" flag, so a second unbind is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.image_status = null;
      target.tv_chapter_title = null;
      target.tv_chapter_size = null;
      target.tv_chapter_time = null;
      target.img_del = null;
      target.progressBar = null;

      // Listeners are removed so the views stop holding the holder through the captured target.
      statusBtnView.setOnClickListener(null);
      statusBtnView = null;
      delBtnView.setOnClickListener(null);
      delBtnView = null;

      this.target = null;
    }
  }
}
