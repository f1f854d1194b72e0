/*
 * Binds ten views of the sign-in task screen into the activity's fields and wires four clickable
 * views to the activity's onViewClicked. Those four are the season status, the year status, back
 * and the rules icon. Back and the rules icon have no field on the activity, so only the unbinder
 * holds them, which it needs in order to detach their listeners. unbind nulls the ten fields,
 * clears the four listeners and nulls target, so a second call throws.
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

public class DoTaskMakeBenefitsActivity$$ViewBinder<T extends DoTaskMakeBenefitsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DoTaskMakeBenefitsActivity> implements Unbinder {
    protected T target;

    private View tvSeasonStatusView;

    private View tvYearStatusView;

    private View ivBackView;

    private View ivSignAboutView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Views with no click handler are found and cast in one step. A missing id or a wrong type
      // fails at bind time with the quoted field name.
      target.tvTaskTitle = finder.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
      target.recYearSign = finder.findRequiredViewAsType(source, R.id.rec_year_sign, "field 'recYearSign'", RecyclerView.class);
      target.tvWeekDays = finder.findRequiredViewAsType(source, R.id.tv_week_days, "field 'tvWeekDays'", TextView.class);
      target.recWeekSign = finder.findRequiredViewAsType(source, R.id.rec_week_sign, "field 'recWeekSign'", RecyclerView.class);
      target.tvSeasonTitle = finder.findRequiredViewAsType(source, R.id.tv_season_title, "field 'tvSeasonTitle'", TextView.class);
      target.tvSeasonInfo = finder.findRequiredViewAsType(source, R.id.tv_season_info, "field 'tvSeasonInfo'", TextView.class);
      // Views that need both a field and a listener are found once and then cast, so the same
      // instance is used for both.
      view = finder.findRequiredView(source, R.id.tv_season_status, "field 'tvSeasonStatus' and method 'onViewClicked'");
      target.tvSeasonStatus = (TextView) finder.castView(view, R.id.tv_season_status, "field 'tvSeasonStatus'");
      tvSeasonStatusView = view;
      // Every listener captures target and calls the same onViewClicked, which branches on the
      // clicked view's id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvYearTitle = finder.findRequiredViewAsType(source, R.id.tv_year_title, "field 'tvYearTitle'", TextView.class);
      target.tvYearInfo = finder.findRequiredViewAsType(source, R.id.tv_year_info, "field 'tvYearInfo'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_year_status, "field 'tvYearStatus' and method 'onViewClicked'");
      target.tvYearStatus = (TextView) finder.castView(view, R.id.tv_year_status, "field 'tvYearStatus'");
      tvYearStatusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // No activity field is assigned here; the description names only the method.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_sign_about, "method 'onViewClicked'");
      ivSignAboutView = view;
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
      // target is nulled at the end of unbind, so this check makes a repeated unbind fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvTaskTitle = null;
      target.recYearSign = null;
      target.tvWeekDays = null;
      target.recWeekSign = null;
      target.tvSeasonTitle = null;
      target.tvSeasonInfo = null;
      target.tvSeasonStatus = null;
      target.tvYearTitle = null;
      target.tvYearInfo = null;
      target.tvYearStatus = null;

      // Removing the listeners drops the references they hold to the activity through the captured
      // target.
      tvSeasonStatusView.setOnClickListener(null);
      tvSeasonStatusView = null;
      tvYearStatusView.setOnClickListener(null);
      tvYearStatusView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      ivSignAboutView.setOnClickListener(null);
      ivSignAboutView = null;

      this.target = null;
    }
  }
}
