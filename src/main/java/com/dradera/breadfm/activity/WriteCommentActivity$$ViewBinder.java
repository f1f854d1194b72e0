/*
 * Binds the comment screen's title, comment count and list views into the activity's fields, and
 * routes clicks on the back and write-comment views to the activity's onViewClicked. bind only
 * builds an InnerUnbinder, and its constructor does every lookup. It keeps the two clicked views
 * so unbind can detach their listeners and drop every reference. unbind must follow bind exactly
 * once, since a second call throws.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class WriteCommentActivity$$ViewBinder<T extends WriteCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the two clickable views between bind and unbind; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends WriteCommentActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    private View tvWriteCommentView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TextView.class);
      target.tvCommentsCount = finder.findRequiredViewAsType(source, R.id.tv_comments_count, "field 'tvCommentsCount'", TextView.class);
      target.commentsrecy = finder.findRequiredViewAsType(source, R.id.commentsrecy, "field 'commentsrecy'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      // Forwards each accepted click to doClick; both views share onViewClicked, which tells them
      // apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_write_comment, "method 'onViewClicked'");
      tvWriteCommentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.tvCommentsCount = null;
      target.commentsrecy = null;

      // Listeners are removed before the references are dropped, so the views no longer call back
      // into the activity.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvWriteCommentView.setOnClickListener(null);
      tvWriteCommentView = null;

      this.target = null;
    }
  }
}
