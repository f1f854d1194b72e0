/*
 * Assigns the PDF screen's top bar, title and PDF view to fields of the target activity and sends
 * iv_back clicks to its onViewClicked. The unbinder returned by bind has already done all lookups.
 * Its unbind nulls those fields and clears the back listener. A second unbind throws.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.joanzapata.pdfview.PDFView;
import com.dradera.breadfm.R;

// Generated code from Butter Knife. Do not modify!
public class PDFViewActivity$$ViewBinder<T extends PDFViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PDFViewActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the back button's listener, because the activity declares no
     * field for it.
     */
    private View ivBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.topBar = finder.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.pdfView = finder.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
      // The back view is needed only for its click, so it is found but never cast or stored on the
      // target.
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
      // A null target means unbind already ran, and this guard stops a second call from touching
      // the cleared ivBackView.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBar = null;
      target.titleBarText = null;
      target.pdfView = null;

      // The anonymous listener captures the target, so removing it stops the view from keeping the
      // activity reachable.
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
