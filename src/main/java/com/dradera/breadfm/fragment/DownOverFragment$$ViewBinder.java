/*
 * Binds the downloaded-chapters screen's widgets from its layout into the target fragment's fields
 * and sends taps on five of those views to the fragment's single onViewClicked handler. The
 * returned Unbinder keeps a reference to each clickable view so that unbind can detach its
 * listener and null every field it filled. Unbind may run only once; a second call throws.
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

public class DownOverFragment$$ViewBinder<T extends com.dradera.breadfm.fragment.DownOverFragment>
		implements ViewBinder<T> {
  /**
   * All view lookups and listener wiring happen in the InnerUnbinder constructor, so binding is
   * finished when this returns; the caller must keep the Unbinder to release the views later.
   */
  @Override public Unbinder bind(final Finder finder, final T target,
      Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.fragment.DownOverFragment> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners; the three ll_
     * rows have no field on the target, so these are their only references.
     */
    private View downEditView;

    private View cancelEditView;

    private View downPlayView;

    private View allSelectView;

    private View downDelView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.iv_down_play = finder.findRequiredViewAsType(source, R.id.iv_down_play, "field 'iv_down_play'", ImageView.class);
      target.tv_down_play = finder.findRequiredViewAsType(source, R.id.tv_down_play, "field 'tv_down_play'", TextView.class);
      // Found untyped first because this one view both fills a field and receives a listener;
      // castView then checks its type. The description string names both uses for the error raised
      // when the view is absent.
      view = finder.findRequiredView(source, R.id.iv_down_edit, "field 'iv_down_edit' and method 'onViewClicked'");
      target.iv_down_edit = (ImageView) finder.castView(view, R.id.iv_down_edit, "field 'iv_down_edit'");
      downEditView = view;
      // All five listeners call the same onViewClicked, so the fragment must tell the taps apart
      // by view id; the debouncing base class collapses rapid repeat taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_cancel_edit, "field 'tv_cancel_edit' and method 'onViewClicked'");
      target.tv_cancel_edit = (TextView) finder.castView(view, R.id.tv_cancel_edit, "field 'tv_cancel_edit'");
      cancelEditView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
      target.downloadList = finder.findRequiredViewAsType(source, R.id.download_list, "field 'downloadList'", ListView.class);
      target.layoutHavedownBottom = finder.findRequiredViewAsType(source, R.id.layout_havedown_bottom, "field 'layoutHavedownBottom'", LinearLayout.class);
      target.tv_all_check = finder.findRequiredViewAsType(source, R.id.tv_all_check, "field 'tv_all_check'", TextView.class);
      // This row is used only as a click target, so no target field is assigned.
      view = finder.findRequiredView(source, R.id.ll_down_play, "method 'onViewClicked'");
      downPlayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
      allSelectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_down_del, "method 'onViewClicked'");
      downDelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of calling setOnClickListener on views that were
      // already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_down_play = null;
      target.tv_down_play = null;
      target.iv_down_edit = null;
      target.tv_cancel_edit = null;
      target.downloadList = null;
      target.layoutHavedownBottom = null;
      target.tv_all_check = null;

      // The listeners hold the target they were built with, so removing them drops those
      // references along with the fields.
      downEditView.setOnClickListener(null);
      downEditView = null;
      cancelEditView.setOnClickListener(null);
      cancelEditView = null;
      downPlayView.setOnClickListener(null);
      downPlayView = null;
      allSelectView.setOnClickListener(null);
      allSelectView = null;
      downDelView.setOnClickListener(null);
      downDelView = null;

      this.target = null;
    }
  }
}
