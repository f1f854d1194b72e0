/*
 * Binds DailySignInActivity's views and click handlers through ButterKnife's Finder. bind does no
 * lookup itself: the InnerUnbinder constructor finds each required view in source, casts it into
 * the target's fields and gives the back, sign-in and integral mall views listeners that all
 * forward to target.onViewClicked. The unbinder keeps those three clickable views so that unbind
 * can detach their listeners after it clears the target's fields. A second unbind call throws
 * because target is already null.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;
import com.dradera.breadfm.widget.dataSignView.CalendarRecycleView;

public class DailySignInActivity$$ViewBinder<T extends com.dradera.breadfm.activity.DailySignInActivity>
  implements ViewBinder<T>
{
  /**
   * Because all lookups run in the InnerUnbinder constructor, a required view missing from source
   * makes this call fail instead of leaving a field null.
   */
  public Unbinder bind(Finder finder, T target, Object source)
  {
    return new InnerUnbinder(target, finder, source);
  }
  
  protected static class InnerUnbinder<T extends com.dradera.breadfm.activity.DailySignInActivity>
    implements Unbinder
  {
    /**
     * The three click views are kept only so unbind can remove their listeners; the target holds
     * no field for the integral mall view.
     */
    private View backClickView;
    
    private View integralMallClickView;
    /**
     * A null target means the bindings were cleared, and unbind checks it to reject a second call.
     */
    protected T target;
    private View signInClickView;
    
    protected InnerUnbinder(final T target, Finder finder, Object source)
    {
      this.target = target;
      
      target.topBar = ((RelativeLayout)finder.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class));
      // The view is looked up once and then cast separately, because the same instance is both
      // stored in iv_back and used as the click source.
      View backView = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
      target.iv_back = ((ImageView)finder.castView(backView, R.id.iv_back, "field 'iv_back'"));
      this.backClickView = backView;
      // Debouncing drops rapid repeat taps, so a double tap does not call onViewClicked twice.
      backView.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onViewClicked(v);
        }
      });
      target.titleBarText = ((TextView)finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class));
      View signInView = finder.findRequiredView(source, R.id.iv_immediately_sign_in, "field 'ivImmediatelySignIn' and method 'onViewClicked'");
      target.ivImmediatelySignIn = ((ImageView)finder.castView(signInView, R.id.iv_immediately_sign_in, "field 'ivImmediatelySignIn'"));
      this.signInClickView = signInView;
      signInView.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onViewClicked(v);
        }
      });
      target.tvMyCore = ((TextView)finder.findRequiredViewAsType(source, R.id.tv_my_core, "field 'tvMyCore'", TextView.class));
      target.tvRunningDays = ((TextView)finder.findRequiredViewAsType(source, R.id.tv_running_days, "field 'tvRunningDays'", TextView.class));
      target.tvNextCore = ((TextView)finder.findRequiredViewAsType(source, R.id.tv_next_core, "field 'tvNextCore'", TextView.class));
      target.tvDate = ((TextView)finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class));
      target.rcDate = ((CalendarRecycleView)finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'rcDate'", CalendarRecycleView.class));
      
      // Only the click is bound here and no field is assigned, so unbind has nothing to clear on
      // the target for this view.
      View integralMallView = finder.findRequiredView(source, R.id.iv_integral_mall, "method 'onViewClicked'");
      this.integralMallClickView = integralMallView;
      integralMallView.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onViewClicked(v);
        }
      });
    }
    
    public void unbind()
    {
      Object boundTarget = this.target;
      if (boundTarget != null)
      {
        ((DailySignInActivity)boundTarget).topBar = null;
        ((DailySignInActivity)boundTarget).iv_back = null;
        ((DailySignInActivity)boundTarget).titleBarText = null;
        ((DailySignInActivity)boundTarget).ivImmediatelySignIn = null;
        ((DailySignInActivity)boundTarget).tvMyCore = null;
        ((DailySignInActivity)boundTarget).tvRunningDays = null;
        ((DailySignInActivity)boundTarget).tvNextCore = null;
        ((DailySignInActivity)boundTarget).tvDate = null;
        ((DailySignInActivity)boundTarget).rcDate = null;
        // Listeners are removed so the anonymous classes, which capture target, no longer keep the
        // activity reachable from its views.
        this.backClickView.setOnClickListener(null);
        this.backClickView = null;
        this.signInClickView.setOnClickListener(null);
        this.signInClickView = null;
        this.integralMallClickView.setOnClickListener(null);
        this.integralMallClickView = null;
        // Target is cleared last; the null check above relies on it to detect a repeated unbind.
        this.target = null;
        return;
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
