/*
 * Binds the views of a HaveDownLoadFragment by id and routes four of them to its onViewClicked.
 * The InnerUnbinder constructor assigns each field. For the clickable views it also keeps its own
 * reference, so unbind can detach the listener even from tv_delete, which has no field on the
 * target. unbind nulls the fields, removes the four listeners and drops the target, so it may be
 * called only once.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dradera.breadfm.R;

public class HaveDownLoadFragment$$ViewBinder<T extends HaveDownLoadFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HaveDownLoadFragment> implements Unbinder {
    protected T target;

    /**
     * These four references exist only so unbind can clear the click listeners set in the
     * constructor.
     */
    private View layoutLeftView;

    private View layoutRightView;

    private View tvCheckAllView;

    private View tvDeleteView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The view is fetched once as a plain View, cast for the field, then reused for the
      // listener, so the field and the listener share one object.
      view = finder.findRequiredView(source, R.id.layout_left, "field 'layout_left' and method 'onViewClicked'");
      target.layout_left = (LinearLayout) finder.castView(view, R.id.layout_left, "field 'layout_left'");
      layoutLeftView = view;
      // DebouncingOnClickListener ignores clicks that follow an accepted click too closely, so a
      // quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // target is final in the constructor, so each listener keeps calling the fragment it was
          // bound to even after this.target is cleared. unbind removes the listeners to break that
          // link.
          target.onViewClicked(clicked);
        }
      });
      target.imageView_left = finder.findRequiredViewAsType(source, R.id.imageView_left, "field 'imageView_left'", ImageView.class);
      target.tv_left = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
      view = finder.findRequiredView(source, R.id.layout_right, "field 'layout_right' and method 'onViewClicked'");
      target.layout_right = (LinearLayout) finder.castView(view, R.id.layout_right, "field 'layout_right'");
      layoutRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.imageView_right = finder.findRequiredViewAsType(source, R.id.imageView_right, "field 'imageView_right'", ImageView.class);
      target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
      target.xrecyclerview = finder.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
      target.layout_havedown_bottom = finder.findRequiredViewAsType(source, R.id.layout_havedown_bottom, "field 'layout_havedown_bottom'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_checkAll, "field 'tv_checkAll' and method 'onViewClicked'");
      target.tv_checkAll = (TextView) finder.castView(view, R.id.tv_checkAll, "field 'tv_checkAll'");
      tvCheckAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      // tv_delete is looked up only to receive a click listener; the fragment has no field for it.
      view = finder.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
      tvDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of touching the listeners again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_left = null;
      target.imageView_left = null;
      target.tv_left = null;
      target.layout_right = null;
      target.imageView_right = null;
      target.tv_right = null;
      target.xrecyclerview = null;
      target.layout_havedown_bottom = null;
      target.tv_checkAll = null;

      // Listeners are removed before the references are dropped; nulling only the fields would
      // leave the views calling back into the fragment.
      layoutLeftView.setOnClickListener(null);
      layoutLeftView = null;
      layoutRightView.setOnClickListener(null);
      layoutRightView = null;
      tvCheckAllView.setOnClickListener(null);
      tvCheckAllView = null;
      tvDeleteView.setOnClickListener(null);
      tvDeleteView = null;

      this.target = null;
    }
  }
}
