/*
 * Gives a DownloadActivity its view fields and its back-button handler by looking each view up in
 * the inflated layout, and removes them again later. bind simply builds an InnerUnbinder; that
 * constructor does every required lookup eagerly and raises an error naming the field if an id is
 * missing or has the wrong type. The Unbinder it returns is the only handle for undoing the
 * binding: it nulls the activity fields, detaches the back listener, and then refuses a second
 * unbind by throwing.
 */
package com.dradera.breadfm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dradera.breadfm.R;

public class DownloadActivity$$ViewBinder<T extends com.dradera.breadfm.activity.DownloadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // No lookups happen in this method; all of them run inside the InnerUnbinder constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.activity.DownloadActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so the back-button listener can be removed in unbind.
     */
    private View ivBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The view must exist and be a TextView; otherwise the finder fails, using the quoted text
      // to name the field.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TextView.class);
      target.ivAlbumCover = finder.findRequiredViewAsType(source, R.id.iv_album_cover, "field 'ivAlbumCover'", ImageView.class);
      target.tvBookName = finder.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
      target.tvBookAuthor = finder.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
      target.tvBookAnchor = finder.findRequiredViewAsType(source, R.id.tv_book_anchor, "field 'tvBookAnchor'", TextView.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      // Debounced, so several quick taps on the back view call onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run; this guard turns a second call into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.titleBar = null;
      target.ivAlbumCover = null;
      target.tvBookName = null;
      target.tvBookAuthor = null;
      target.tvBookAnchor = null;
      target.tabLayout = null;
      target.viewPager = null;

      // Removing the listener releases the activity reference captured by the anonymous click
      // class.
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
