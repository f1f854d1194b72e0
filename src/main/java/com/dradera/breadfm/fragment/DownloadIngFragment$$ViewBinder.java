/*
 * Binds the fragment's layout views to its fields and sends clicks on the edit icon and the play
 * row to its onViewClicked handler. bind builds an InnerUnbinder, and its constructor does every
 * lookup against the source, so the fields are set as soon as bind returns. unbind reverses this:
 * it nulls the fields and detaches both listeners, and it may run only once.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class DownloadIngFragment$$ViewBinder<T extends DownloadIngFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DownloadIngFragment> implements Unbinder {
    protected T target;

    /**
     * Views that got a click listener are kept here so unbind can detach it later.
     */
    private View ivDownEditView;

    private View llDownPlayView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.iv_down_play = finder.findRequiredViewAsType(source, R.id.iv_down_play, "field 'iv_down_play'", ImageView.class);
      target.tv_down_play = finder.findRequiredViewAsType(source, R.id.tv_down_play, "field 'tv_down_play'", TextView.class);
      // One lookup serves both the field and the click listener, so the view is found once and
      // then cast.
      view = finder.findRequiredView(source, R.id.iv_down_edit, "field 'iv_down_edit' and method 'onViewClicked'");
      target.iv_down_edit = finder.castView(view, R.id.iv_down_edit, "field 'iv_down_edit'");
      ivDownEditView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.downloadList = finder.findRequiredViewAsType(source, R.id.download_list, "field 'downloadList'", ListView.class);
      // ll_down_play has a click handler but no field on the target, so llDownPlayView is the only
      // reference kept to it.
      view = finder.findRequiredView(source, R.id.ll_down_play, "method 'onViewClicked'");
      llDownPlayView = view;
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
      // target is nulled at the end of the first unbind, so a second call throws instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_down_play = null;
      target.tv_down_play = null;
      target.iv_down_edit = null;
      target.downloadList = null;

      ivDownEditView.setOnClickListener(null);
      ivDownEditView = null;
      llDownPlayView.setOnClickListener(null);
      llDownPlayView = null;

      this.target = null;
    }
  }
}
