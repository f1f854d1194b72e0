/*
 * Binds the playback screen's layout views into PlayAlbumActivity's fields and routes its nine
 * button clicks to onViewClicked. bind hands the work to InnerUnbinder, which looks up every view
 * and attaches its listeners in its constructor. The same object then undoes that work in unbind,
 * so bind must come before unbind. The InnerUnbinder shares state with the activity through the
 * target's fields, which it fills on construction and nulls on unbind. It also keeps its own
 * references to the clicked views so it can detach their listeners later.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;
import com.dradera.breadfm.widget.AlbumCoverView;

/**
 * The returned Unbinder is the only handle for clearing these bindings, and the caller must keep
 * it to release the views later.
 */
public class PlayAlbumActivity$$ViewBinder<T extends PlayAlbumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PlayAlbumActivity> implements Unbinder {
    /**
     * Set for the whole life of the bindings; becoming null is what marks them as cleared and
     * makes a second unbind fail.
     */
    protected T target;

    /**
     * Each of these view fields holds the raw view that received a click listener, so unbind can
     * detach it without reading the target. iv_back is held only here because the target has no
     * field for it.
     */
    private View ivPlayView;

    private View ivBackView;

    private View ivSpeedView;

    private View ivCollectView;

    private View imageCriticismView;

    private View ivTransmitView;

    private View ivPrevView;

    private View ivNextView;

    private View ivChapterView;

    /**
     * Looks up every id in source, casts it into the matching target field and wires the click
     * targets. Any lookup that fails throws before the remaining fields are set, leaving the
     * target partly bound.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Views that are only displayed are found and cast in one call. The quoted description names
      // the field in the error raised when the id is missing or has another type.
      target.ivPlayPageBg = finder.findRequiredViewAsType(source, R.id.iv_play_page_bg, "field 'ivPlayPageBg'", ImageView.class);
      target.llTop = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
      target.tvAlbumName = finder.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
      target.tvChapterName = finder.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChapterName'", TextView.class);
      target.albumCoverView = finder.findRequiredViewAsType(source, R.id.album_cover_view, "field 'albumCoverView'", AlbumCoverView.class);
      // Clickable views are found once as a plain View, then cast into the field, then kept
      // locally, so the field and the listener share the same view. Each later button repeats this
      // three-step pattern.
      view = finder.findRequiredView(source, R.id.iv_speed, "field 'ivSpeed' and method 'onViewClicked'");
      target.ivSpeed = finder.castView(view, R.id.iv_speed, "field 'ivSpeed'");
      ivSpeedView = view;
      // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
      // double tap reaches onViewClicked only once. Every button forwards to that one method,
      // which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
      target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
      ivCollectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.image_criticism, "field 'imageCriticism' and method 'onViewClicked'");
      target.imageCriticism = finder.castView(view, R.id.image_criticism, "field 'imageCriticism'");
      imageCriticismView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_transmit, "field 'ivTransmit' and method 'onViewClicked'");
      target.ivTransmit = finder.castView(view, R.id.iv_transmit, "field 'ivTransmit'");
      ivTransmitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvCurrentTime = finder.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
      target.sbProgress = finder.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
      target.tvTotalTime = finder.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'onViewClicked'");
      target.ivPrev = finder.castView(view, R.id.iv_prev, "field 'ivPrev'");
      ivPrevView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
      target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
      ivPlayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
      target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
      ivNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_chapter, "field 'ivChapter' and method 'onViewClicked'");
      target.ivChapter = finder.castView(view, R.id.iv_chapter, "field 'ivChapter'");
      ivChapterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.layoutPlay = finder.findRequiredViewAsType(source, R.id.layout_play, "field 'layoutPlay'", RelativeLayout.class);
      // The back button is bound only for its click, not to a field, so only ivBackView refers to
      // it.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Reverses the constructor: it clears the target's view fields, then removes every click
     * listener, then drops the target.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these fields lets the activity's views be released while the activity object
      // itself is still referenced.
      target.ivPlayPageBg = null;
      target.llTop = null;
      target.tvAlbumName = null;
      target.tvChapterName = null;
      target.albumCoverView = null;
      target.ivSpeed = null;
      target.ivCollect = null;
      target.imageCriticism = null;
      target.ivTransmit = null;
      target.tvCurrentTime = null;
      target.sbProgress = null;
      target.tvTotalTime = null;
      target.ivPrev = null;
      target.ivPlay = null;
      target.ivNext = null;
      target.ivChapter = null;
      target.layoutPlay = null;

      // Removing the listeners breaks the anonymous classes' hold on target, whose onViewClicked
      // they capture, before the local references are dropped.
      ivSpeedView.setOnClickListener(null);
      ivSpeedView = null;
      ivCollectView.setOnClickListener(null);
      ivCollectView = null;
      imageCriticismView.setOnClickListener(null);
      imageCriticismView = null;
      ivTransmitView.setOnClickListener(null);
      ivTransmitView = null;
      ivPrevView.setOnClickListener(null);
      ivPrevView = null;
      ivPlayView.setOnClickListener(null);
      ivPlayView = null;
      ivNextView.setOnClickListener(null);
      ivNextView = null;
      ivChapterView.setOnClickListener(null);
      ivChapterView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      // Cleared last so that the guard at the top rejects any later call.
      this.target = null;
    }
  }
}
