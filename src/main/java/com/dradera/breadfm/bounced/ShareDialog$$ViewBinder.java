/*
 * ButterKnife binder for ShareDialog. bind creates an InnerUnbinder, whose constructor finds the
 * five share icons in the source, keeps each one and attaches a debounced listener that forwards
 * the click to target.onClick. unbind later removes those listeners and drops the references.
 */
package com.dradera.breadfm.bounced;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class ShareDialog$$ViewBinder<T extends com.dradera.breadfm.bounced.ShareDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // source is the object searched for views; in ShareDialog.onCreate it is the inflated dialog
    // view.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and every bound view so unbind can detach each listener it added.
   */
  protected static class InnerUnbinder<T extends com.dradera.breadfm.bounced.ShareDialog> implements Unbinder {
    protected T target;

    private View ivShareQqView;

    private View ivShareQzoneView;

    private View ivShareWechatView;

    private View ivShareWxcircleView;

    private View ivShareSinaView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is missing from the source, and the description text
      // names this binding in that error.
      view = finder.findRequiredView(source, R.id.iv_share_qq, "method 'onClick'");
      ivShareQqView = view;
      // DebouncingOnClickListener drops further clicks until the main thread's next turn, so a
      // rapid double tap triggers only one share.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_share_qzone, "method 'onClick'");
      ivShareQzoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_share_wechat, "method 'onClick'");
      ivShareWechatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_share_wxcircle, "method 'onClick'");
      ivShareWxcircleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_share_sina, "method 'onClick'");
      ivShareSinaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      // Unbinding works only once; target is cleared at the end, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Removing the listeners stops the views from keeping the dialog reachable through the
      // anonymous callbacks.
      ivShareQqView.setOnClickListener(null);
      ivShareQqView = null;
      ivShareQzoneView.setOnClickListener(null);
      ivShareQzoneView = null;
      ivShareWechatView.setOnClickListener(null);
      ivShareWechatView = null;
      ivShareWxcircleView.setOnClickListener(null);
      ivShareWxcircleView = null;
      ivShareSinaView.setOnClickListener(null);
      ivShareSinaView = null;

      target = null;
    }
  }
}
