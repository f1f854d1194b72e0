/*
 * Binds BookInfoActivity's header views, tab strip and pager to its fields, and sends clicks on
 * the subscribe label, back arrow and author block to its onViewClicked(View). bind builds an
 * InnerUnbinder that performs every lookup in its constructor. unbind nulls the nine fields,
 * detaches the three listeners and throws if it runs a second time.
 */
package com.dradera.breadfm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dradera.breadfm.R;

public class BookInfoActivity$$ViewBinder<T extends BookInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder  bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the three clickable views; nulling target at the end marks the binding as
   * cleared.
   */
  protected static class InnerUnbinder<T extends BookInfoActivity> implements Unbinder {
    protected T target;

    private View tvSubscribeView;

    private View ivBackView;

    private View llAuthorInfoView;

    protected  InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws if the id is missing from source or the view is not of the
      // given class, and the message names the field.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TextView.class);
      target.ivBookCover = finder.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", ImageView.class);
      target.tvBookName = finder.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
      target.ivAuthorImg = finder.findRequiredViewAsType(source, R.id.iv_author_img, "field 'ivAuthorImg'", ImageView.class);
      target.tvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
      target.tvBookAuthor = finder.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
      // The subscribe view is both a field and a click target, so it is found once as a plain View
      // and then cast to TextView for the field.
      view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
      target.tvSubscribe = (TextView) finder.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'");
      tvSubscribeView = view;
      // Butter Knife's debouncing listener drops extra clicks while one is being handled, so a
      // quick double tap yields one onViewClicked call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.slidingTab = finder.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTab'", SlidingTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_author_info, "method 'onViewClicked'");
      llAuthorInfoView = view;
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
      // Guards against a second unbind, which would otherwise dereference views that are already
      // nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.ivBookCover = null;
      target.tvBookName = null;
      target.ivAuthorImg = null;
      target.tvAuthorName = null;
      target.tvBookAuthor = null;
      target.tvSubscribe = null;
      target.slidingTab = null;
      target.viewPager = null;

      // Detaching the listeners removes the anonymous classes that hold target from the views.
      tvSubscribeView.setOnClickListener(null);
      tvSubscribeView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      llAuthorInfoView.setOnClickListener(null);
      llAuthorInfoView = null;

      this.target = null;
    }
  }
}
