/*
 * Puts the detail screen's views into the activity's fields, sends clicks on the back button and
 * the two filter bars to its onViewClicked, and undoes all of this on unbind. bind only creates an
 * InnerUnbinder, whose constructor does every lookup at once. Each lookup is "required", so a
 * layout without one of these ids fails there with the quoted field or method description. The
 * unbinder keeps the target and the three clickable views so that unbind can detach their
 * listeners and clear the fields, and it can run only once.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dradera.breadfm.R;

public class FenbeiDetailActivity$$ViewBinder<T extends FenbeiDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FenbeiDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here rather than on the activity, because unbind needs them to
     * remove their listeners.
     */
    private View ivBackView;

    private View llChooseTimeView;

    private View llChooseClassifyView;

    /**
     * Runs every lookup during bind, so all annotated fields are set before bind returns and the
     * activity can use them.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.topBar = finder.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.llSelectorBar = finder.findRequiredViewAsType(source, R.id.ll_selector_bar, "field 'llSelectorBar'", LinearLayout.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvClassify = finder.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
      target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      View view;
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      // The debouncing listener drops rapid repeat clicks before they reach onViewClicked; all
      // three views share one handler, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_choose_time, "method 'onViewClicked'");
      llChooseTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_choose_classify, "method 'onViewClicked'");
      llChooseClassifyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call fails here instead of clearing
      // stale references.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBar = null;
      target.titleBarText = null;
      target.llSelectorBar = null;
      target.tvTime = null;
      target.tvClassify = null;
      target.viewLine = null;
      target.refreshLayout = null;
      target.recyclerView = null;

      // Listeners are detached before the references are dropped, so these views stop calling into
      // the activity after unbind.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      llChooseTimeView.setOnClickListener(null);
      llChooseTimeView = null;
      llChooseClassifyView.setOnClickListener(null);
      llChooseClassifyView = null;

      this.target = null;
    }
  }
}
