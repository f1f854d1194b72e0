/*
 * Looks up the AnchorCertificateActivity views by id, stores them in the activity's fields, and
 * sends clicks on the back arrow and the three edit buttons to its onViewClicked. bind creates an
 * InnerUnbinder whose constructor does every lookup at once. The unbinder keeps the target and
 * each click-wired view so that unbind can null the activity's fields and detach the listeners.
 * unbind may run only once per bind.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class AnchorCertificateActivity$$ViewBinder<T extends AnchorCertificateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The caller must keep this unbinder to release the bindings later, because the constructor
    // has already stored the views and set the listeners.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AnchorCertificateActivity> implements Unbinder {
    protected T target;

    /**
     * These four views are held apart from the target's fields so unbind can still reach them to
     * clear their listeners after it has nulled those fields.
     */
    private View ivBackView;

    private View tvAnchorEditView;

    private View tvAuthorEditView;

    private View tvOrganizeEditView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // In ButterKnife, a "required" lookup throws with this field description when the id is
      // missing from the inflated layout, so every id bound here must exist in the layout.
      target.topBar = finder.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
      target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
      ivBackView = view;
      // DebouncingOnClickListener ignores a second click that arrives straight after the first.
      // All four listeners call the same onViewClicked, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_anchor_edit, "field 'tvAnchorEdit' and method 'onViewClicked'");
      target.tvAnchorEdit = (TextView) finder.castView(view, R.id.tv_anchor_edit, "field 'tvAnchorEdit'");
      tvAnchorEditView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_author_edit, "field 'tvAuthorEdit' and method 'onViewClicked'");
      target.tvAuthorEdit = (TextView) finder.castView(view, R.id.tv_author_edit, "field 'tvAuthorEdit'");
      tvAuthorEditView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_organize_edit, "field 'tvOrganizeEdit' and method 'onViewClicked'");
      target.tvOrganizeEdit = (TextView) finder.castView(view, R.id.tv_organize_edit, "field 'tvOrganizeEdit'");
      tvOrganizeEditView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // this.target is set to null as unbind's last step, so a second call fails here rather than
      // dereferencing views that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBar = null;
      target.iv_back = null;
      target.titleBarText = null;
      target.tvAnchorEdit = null;
      target.tvAuthorEdit = null;
      target.tvOrganizeEdit = null;

      // Removing each listener drops the anonymous class's hold on the activity it captured as
      // target.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvAnchorEditView.setOnClickListener(null);
      tvAnchorEditView = null;
      tvAuthorEditView.setOnClickListener(null);
      tvAuthorEditView = null;
      tvOrganizeEditView.setOnClickListener(null);
      tvOrganizeEditView = null;

      this.target = null;
    }
  }
}
