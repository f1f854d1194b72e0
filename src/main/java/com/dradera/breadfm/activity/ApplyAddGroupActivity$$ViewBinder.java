/*
 * Binds the join-request screen's title text and input field to views in the source. Clicks on
 * both the back view and the apply button go to the activity's single onViewClicked, which tells
 * them apart by view id. Each clickable view is kept in a field so unbind can detach its listener
 * before nulling the reference.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class ApplyAddGroupActivity$$ViewBinder<T extends ApplyAddGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ApplyAddGroupActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    private View tvApplyAddGroupView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.editText = finder.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
      View view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The local view variable is reused for the second lookup, but each view still gets its own
      // listener instance.
      view = finder.findRequiredView(source, R.id.tv_apply_add_group, "method 'onViewClicked'");
      tvApplyAddGroupView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Guards against a second unbind after target was already cleared, and leaves the views
      // untouched in that case.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.titleBarText = null;
      target.editText = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvApplyAddGroupView.setOnClickListener(null);
      tvApplyAddGroupView = null;

      target = null;
    }
  }
}
