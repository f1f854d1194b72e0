/*
 * Binds the book introduction fragment's four text views by id to its fields and, on unbind,
 * clears them. No view takes a click listener, so the unbinder holds only the target, and a second
 * unbind throws IllegalStateException.
 */
package com.dradera.breadfm.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class BookInfoIntroduceFragment$$ViewBinder<T extends BookInfoIntroduceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BookInfoIntroduceFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing view fails the bind with the quoted field name.
      target.tvBookOutline = finder.findRequiredViewAsType(source, R.id.tv_book_outline, "field 'tvBookOutline'", TextView.class);
      target.tvAnchorName = finder.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
      target.tvAnchorDescription = finder.findRequiredViewAsType(source, R.id.tv_anchor_description, "field 'tvAnchorDescription'", TextView.class);
      target.tvOrganization = finder.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, which makes a repeated call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.tvBookOutline = null;
      target.tvAnchorName = null;
      target.tvAnchorDescription = null;
      target.tvOrganization = null;

      this.target = null;
    }
  }
}
