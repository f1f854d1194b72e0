/*
 * Binds the download screen's views to fields on the fragment and routes clicks on the left and
 * right header layouts to its onViewClicked method. Binding happens once, through bind(), and is
 * undone by unbind(). A second unbind() throws, because the target has already been cleared by
 * then.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

/**
 * Binder for the fragment itself. The generic bound lets the same binder serve subclasses of the
 * fragment.
 */
public class InDownLoadFragment$$ViewBinder<T extends InDownLoadFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All view lookups and listener wiring happen in the InnerUnbinder constructor, so the
    // fragment's fields are filled as soon as this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InDownLoadFragment> implements Unbinder {
    protected T target;

    /**
     * The raw header views are kept here so that unbind can still detach their listeners after the
     * target's fields have been set to null.
     */
    private View layoutLeftView;
    private View layoutRightView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is missing from the layout. The description string is
      // only used to build that error message.
      view = finder.findRequiredView(source, R.id.layout_left, "field 'layout_left' and method 'onViewClicked'");
      target.layout_left = finder.castView(view, R.id.layout_left, "field 'layout_left'");
      layoutLeftView = view;
      // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap triggers
      // onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both header layouts call the same handler, which tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
      target.imageView_left = finder.findRequiredViewAsType(source, R.id.imageView_left, "field 'imageView_left'", ImageView.class);
      target.tv_left = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
      view = finder.findRequiredView(source, R.id.layout_right, "field 'layout_right' and method 'onViewClicked'");
      target.layout_right = finder.castView(view, R.id.layout_right, "field 'layout_right'");
      layoutRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageView_right = finder.findRequiredViewAsType(source, R.id.imageView_right, "field 'imageView_right'", ImageView.class);
      target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
      target.downloadList = finder.findRequiredViewAsType(source, R.id.download_list, "field 'downloadList'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // This guard makes unbind single-use: the target reference is the marker that bindings are
      // still live.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_left = null;
      target.imageView_left = null;
      target.tv_left = null;
      target.layout_right = null;
      target.imageView_right = null;
      target.tv_right = null;
      target.downloadList = null;

      // Clearing the listeners drops the anonymous classes that capture the target, so the views
      // no longer reach the fragment.
      layoutLeftView.setOnClickListener(null);
      layoutLeftView = null;
      layoutRightView.setOnClickListener(null);
      layoutRightView = null;

      this.target = null;
    }
  }
}
