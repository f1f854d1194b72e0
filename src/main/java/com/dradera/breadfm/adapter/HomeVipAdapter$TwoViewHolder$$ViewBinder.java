/*
 * Binds the title, the more link and the nested RecyclerView of HomeVipAdapter's book-group
 * holder, and clears them on unbind. bind creates an InnerUnbinder whose constructor does the
 * required lookups on source. Its unbind works once, nulling the three fields and its own target,
 * and throws on a repeat call.
 */
package com.dradera.breadfm.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class HomeVipAdapter$TwoViewHolder$$ViewBinder<T extends HomeVipAdapter.TwoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeVipAdapter.TwoViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The holder's decoration field is not bound here; HomeVipAdapter manages it itself.
      target.tv_tag_name = finder.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tv_tag_name'", TextView.class);
      target.tv_tag_more = finder.findRequiredViewAsType(source, R.id.tv_tag_more, "field 'tv_tag_more'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_tag_name = null;
      target.tv_tag_more = null;
      target.recyclerView = null;

      this.target = null;
    }
  }
}
