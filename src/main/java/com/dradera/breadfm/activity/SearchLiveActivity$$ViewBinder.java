/*
 * Attaches SearchLiveActivity to its layout. bind creates an InnerUnbinder whose constructor looks
 * up three required views and stores them in the activity's fields. It also puts debounced click
 * listeners on the back and search icons, and both listeners forward to onViewClicked. The
 * unbinder keeps the two clicked views so unbind can remove their listeners before it clears the
 * activity fields and its own target.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class SearchLiveActivity$$ViewBinder<T extends com.dradera.breadfm.activity.SearchLiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding work happens in the InnerUnbinder constructor, so the returned object is both
    // the result of binding and the handle that later undoes it.
    return new SearchLiveActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.activity.SearchLiveActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener from the back icon.
     */
    private View ivBackView;

    private View ivSearchView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is missing or the view has another type, and the
      // quoted description names the field in that failure.
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.searchEdit = finder.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      // Both icons call the same onViewClicked, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
      ivSearchView = view;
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
      // target also marks whether the views are bound, so a second unbind throws instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBarText = null;
      target.searchEdit = null;
      target.recyclerView = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      ivSearchView.setOnClickListener(null);
      ivSearchView = null;

      this.target = null;
    }
  }
}
