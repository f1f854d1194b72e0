/*
 * Looks up the fragment's nine annotated views in the source by resource id and assigns them to
 * its fields. The play-all, download and section-index views also get click handlers, and all
 * three call the fragment's onViewClicked. bind creates an InnerUnbinder whose constructor does
 * the lookups and keeps the three clickable views. unbind may run only once; afterwards the fields
 * are null and the listeners are removed.
 */
package com.dradera.breadfm.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

/**
 * Keeps no state of its own: each bind call makes a fresh InnerUnbinder for that target and
 * source, so one binder can serve many fragment instances.
 */
public class AlbumWorksFragment$$ViewBinder<T extends AlbumWorksFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target and the clickable views until unbind, which needs both to undo the
   * binding.
   */
  protected static class InnerUnbinder<T extends AlbumWorksFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the fragment field because unbind nulls the fragment fields before it
     * detaches listeners, and it still needs the view at that point.
     */
    private View llPlayAllView;

    private View ivDownloadView;

    private View llPosIndexView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable lookup: the view is fetched once, cast into its field, cached
      // here and given its listener.
      View view;
      // Required lookups fail with an error that names the quoted field when the id is missing or
      // the view has another type, so a layout change shows up at bind time rather than as a later
      // null field.
      target.ivPlay = finder.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
      target.tvPlay = finder.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_play_all, "field 'llPlayAll' and method 'onViewClicked'");
      target.llPlayAll = (LinearLayout) finder.castView(view, R.id.ll_play_all, "field 'llPlayAll'");
      llPlayAllView = view;
      // Butter Knife's debouncing listener ignores a click that follows too closely on an earlier
      // one, so a quick double tap runs onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
      target.ivDownload = (ImageView) finder.castView(view, R.id.iv_download, "field 'ivDownload'");
      ivDownloadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_pos_index, "field 'llPosIndex' and method 'onViewClicked'");
      target.llPosIndex = (LinearLayout) finder.castView(view, R.id.ll_pos_index, "field 'llPosIndex'");
      llPosIndexView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvArticleCount = finder.findRequiredViewAsType(source, R.id.tv_article_count, "field 'tvArticleCount'", TextView.class);
      target.ivUp = finder.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
      target.selectPoiView = finder.findRequiredViewAsType(source, R.id.selectPoiView, "field 'selectPoiView'", RecyclerView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call lands here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivPlay = null;
      target.tvPlay = null;
      target.llPlayAll = null;
      target.ivDownload = null;
      target.llPosIndex = null;
      target.tvArticleCount = null;
      target.ivUp = null;
      target.selectPoiView = null;
      target.recyclerView = null;

      // Removing the listeners stops the views from holding the anonymous handlers, which keep a
      // reference to the target fragment.
      llPlayAllView.setOnClickListener(null);
      llPlayAllView = null;
      ivDownloadView.setOnClickListener(null);
      ivDownloadView = null;
      llPosIndexView.setOnClickListener(null);
      llPosIndexView = null;

      this.target = null;
    }
  }
}
