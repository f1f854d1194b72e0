/*
 * Binds the seven views of HomeVipAdapter's header holder by resource id and clears them again.
 * bind hands the holder to an InnerUnbinder, whose constructor does every lookup against source
 * and assigns the target's fields. unbind must come after that and only once, since it nulls the
 * same fields and then its own target.
 */
package com.dradera.breadfm.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class HomeVipAdapter$OneViewHolder$$ViewBinder<T extends HomeVipAdapter.OneViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound holder so that unbind can clear exactly the fields its constructor filled;
   * target becomes null after the first unbind.
   */
  protected static class InnerUnbinder<T extends HomeVipAdapter.OneViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: the quoted field name is what the library puts in its error when
      // the id is not found in source.
      target.ivUserAvatar = finder.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
      target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
      target.ivUserIdentification = finder.findRequiredViewAsType(source, R.id.iv_user_identification, "field 'ivUserIdentification'", ImageView.class);
      target.tvVipTime = finder.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
      target.tvVipStatus = finder.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tvVipStatus'", TextView.class);
      target.llVipStatus1 = finder.findRequiredViewAsType(source, R.id.ll_vip_status_1, "field 'llVipStatus1'", LinearLayout.class);
      target.tvVipStatus2 = finder.findRequiredViewAsType(source, R.id.tv_vip_status_2, "field 'tvVipStatus2'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivUserAvatar = null;
      target.tvUserName = null;
      target.ivUserIdentification = null;
      target.tvVipTime = null;
      target.tvVipStatus = null;
      target.llVipStatus1 = null;
      target.tvVipStatus2 = null;

      this.target = null;
    }
  }
}
