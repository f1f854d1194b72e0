/*
 * Binds the batch download screen's title, chapter list, select-all checkbox and selected-count
 * text to views in the source. Clicks on the back view and the download button go to the
 * activity's onViewClicked through debouncing listeners. bind returns an InnerUnbinder that
 * performs every lookup in its constructor and keeps the two clickable views so unbind can remove
 * their listeners. unbind then nulls the four view fields and the target, so calling it twice
 * throws.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class BatchLoadActivity$$ViewBinder<T extends BatchLoadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BatchLoadActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    /**
     * Reference to the download button, held for listener removal in unbind.
     */
    private View downloadView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
      target.selected = finder.findRequiredViewAsType(source, R.id.selected, "field 'selected'", TextView.class);
      View view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Both listeners call the same method, and the activity switches on the clicked view's id.
      view = finder.findRequiredView(source, R.id.download, "method 'onViewClicked'");
      downloadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Fails fast when the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.titleBarText = null;
      target.recyclerView = null;
      target.checkbox = null;
      target.selected = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      downloadView.setOnClickListener(null);
      downloadView = null;

      target = null;
    }
  }
}
