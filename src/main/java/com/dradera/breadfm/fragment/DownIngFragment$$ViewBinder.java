/*
 * Binds the download-in-progress fragment's header views and click handlers to a layout source,
 * and later undoes that binding. bind creates an InnerUnbinder, whose constructor looks up each
 * required view, stores it in the fragment's fields and sends clicks on the edit icon and the play
 * row to onViewClicked. The returned unbinder's unbind clears all of it and may run only once.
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

public class DownIngFragment$$ViewBinder<T extends DownIngFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the two clickable views so unbind can detach their listeners. The target is nulled by
   * unbind, which marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends DownIngFragment> implements Unbinder {
    protected T target;

    private View ivDownEditView;

    private View llDownPlayView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.iv_down_play = finder.findRequiredViewAsType(source, R.id.iv_down_play, "field 'iv_down_play'", ImageView.class);
      target.tv_down_play = finder.findRequiredViewAsType(source, R.id.tv_down_play, "field 'tv_down_play'", TextView.class);
      // The edit icon is both a field and a click source, so it is looked up once as a plain View,
      // kept for unbind, and then cast for the field.
      ivDownEditView = finder.findRequiredView(source, R.id.iv_down_edit, "field 'iv_down_edit' and method 'onViewClicked'");
      target.iv_down_edit = finder.castView(ivDownEditView, R.id.iv_down_edit, "field 'iv_down_edit'");
      ((View) ivDownEditView).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both clickable views share onViewClicked, which tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
      target.downloadList = finder.findRequiredViewAsType(source, R.id.download_list, "field 'downloadList'", ListView.class);
      llDownPlayView = finder.findRequiredView(source, R.id.ll_down_play, "method 'onViewClicked'");
      ((View) llDownPlayView).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulls target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_down_play = null;
      target.tv_down_play = null;
      target.iv_down_edit = null;
      target.downloadList = null;

      ((View) ivDownEditView).setOnClickListener(null);
      ivDownEditView = null;
      ((View) llDownPlayView).setOnClickListener(null);
      llDownPlayView = null;

      this.target = null;
    }
  }
}
