/*
 * Attaches the create-group screen's title, name field and cover image to the activity. It routes
 * clicks on the cover image, back button and create button to one shared onViewClicked, which
 * tells them apart by view id. The cover image is both a field and a click target, so it is looked
 * up once and then cast. Unbind nulls the three fields, detaches each listener and clears the
 * target; calling it twice throws IllegalStateException.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class CreateGroupActivity$$ViewBinder<T extends CreateGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CreateGroupActivity> implements Unbinder {
    protected T target;

    /**
     * These three view references exist only so unbind can remove the listeners it installed.
     */
    private View ivCoverView;

    private View ivBackView;

    private View tvCreateGroupView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.editText = finder.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
      // The description names both uses of the view, so the error for a missing id reports both
      // the field and the method.
      view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
      target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
      ivCoverView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_create_group, "method 'onViewClicked'");
      tvCreateGroupView = view;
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
      // A null target means unbind already ran, since unbind clears target as its last step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBarText = null;
      target.editText = null;
      target.ivCover = null;

      ivCoverView.setOnClickListener(null);
      ivCoverView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvCreateGroupView.setOnClickListener(null);
      tvCreateGroupView = null;


      this.target = null;
    }
  }
}
