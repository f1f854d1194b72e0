/*
 * Binds AlbumIntroductionFragment's six view fields to views looked up by resource id in the given
 * source, and routes clicks on the avatar and the follow button to the fragment's onViewClicked.
 * bind only creates an InnerUnbinder, whose constructor does all the lookups and listener setup; a
 * required view that is missing makes the finder fail there. unbind clears the fragment's fields,
 * detaches both listeners and drops the target, so a second unbind throws IllegalStateException.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class AlbumIntroductionFragment$$ViewBinder<T extends com.dradera.breadfm.fragment.AlbumIntroductionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.fragment.AlbumIntroductionFragment> implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the fragment's own
     * fields are cleared.
     */
    private View ivAnchorAvatarView;

    private View tvFocusView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvBookOutline = finder.findRequiredViewAsType(source, R.id.tv_book_outline, "field 'tvBookOutline'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_anchor_avatar, "field 'ivAnchorAvatar' and method 'onViewClicked'");
      target.ivAnchorAvatar = finder.castView(view, R.id.iv_anchor_avatar, "field 'ivAnchorAvatar'");
      ivAnchorAvatarView = view;
      // DebouncingOnClickListener passes only the first of quickly repeated taps on to doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvAnchorName = finder.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
      target.tvAnchorFocusCount = finder.findRequiredViewAsType(source, R.id.tv_anchor_focus_count, "field 'tvAnchorFocusCount'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
      target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
      tvFocusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvAnchorDescription = finder.findRequiredViewAsType(source, R.id.tv_anchor_description, "field 'tvAnchorDescription'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvBookOutline = null;
      target.ivAnchorAvatar = null;
      target.tvAnchorName = null;
      target.tvAnchorFocusCount = null;
      target.tvFocus = null;
      target.tvAnchorDescription = null;

      ivAnchorAvatarView.setOnClickListener(null);
      ivAnchorAvatarView = null;
      tvFocusView.setOnClickListener(null);
      tvFocusView = null;

      this.target = null;
    }
  }
}
