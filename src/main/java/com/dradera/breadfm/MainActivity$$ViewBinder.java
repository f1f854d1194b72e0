/*
 * Binds MainActivity's view pager, bottom bar and cover image from a Finder source, and routes
 * debounced clicks on the cover to onViewClicked. bind only creates InnerUnbinder, whose
 * constructor does every lookup. unbind clears those references and may run once; a second call
 * throws.
 */
package com.dradera.breadfm;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.customView.BottomBarLayout;
import com.dradera.breadfm.widget.MyViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been cleared.
     */
    private View homeImageView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mVpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", MyViewPager.class);
      target.mBottomBarLayout = finder.findRequiredViewAsType(source, R.id.bbl, "field 'mBottomBarLayout'", BottomBarLayout.class);
      // One lookup serves both the rotateImg field and the click listener.
      view = finder.findRequiredView(source, R.id.homeImageView, "field 'rotateImg' and method 'onViewClicked'");
      target.rotateImg = (ImageView) finder.castView(view, R.id.homeImageView, "field 'rotateImg'");
      homeImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mVpContent = null;
      target.mBottomBarLayout = null;
      target.rotateImg = null;

      // Removing the listener releases the anonymous class, which captures target.
      homeImageView.setOnClickListener(null);
      homeImageView = null;

      this.target = null;
    }
  }
}
