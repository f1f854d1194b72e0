/*
 * Wires DynamicCommentDetailsActivity to its layout for ButterKnife. bind creates an InnerUnbinder
 * whose constructor looks up nine views by id and stores them in the activity's fields, then
 * attaches click listeners to the back and send views that both call onViewClicked. The returned
 * Unbinder later nulls those fields and detaches the listeners, and it can be used only once.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class DynamicCommentDetailsActivity$$ViewBinder<T extends com.dradera.breadfm.activity.DynamicCommentDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each bind call returns a fresh unbinder holding its own target, so each binding is cleared
    // independently of any other.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.activity.DynamicCommentDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept here only so unbind can remove their listeners; the
     * activity has no field for them.
     */
    private View ivBackView;

    private View tvSendView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails with an exception naming the quoted field if the id is absent
      // from the source or the view has another type, so a layout change surfaces at bind time.
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.iv_avatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
      target.picView = finder.findRequiredViewAsType(source, R.id.picView, "field 'picView'", RecyclerView.class);
      target.tvCommentNum = finder.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.editText = finder.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      // The debouncing listener filters rapid repeat taps, so a quick burst on back or send does
      // not fire onViewClicked over and over.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
      tvSendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.titleBarText = null;
      target.iv_avatar = null;
      target.tvName = null;
      target.tvTime = null;
      target.tvComment = null;
      target.picView = null;
      target.tvCommentNum = null;
      target.recyclerView = null;
      target.editText = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvSendView.setOnClickListener(null);
      tvSendView = null;

      this.target = null;
    }
  }
}
