/*
 * Binds one downloaded-chapter row layout to a DownloadedFragment.DownloadItemViewHolder.
 * InnerUnbinder's constructor finds seven views under source, casts them into the holder's fields
 * and makes a tap on the row root call the holder's playAudio. The fragment's adapter runs it
 * through ButterKnife.bind once for each newly inflated row. unbind nulls the fields and removes
 * the row listener.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class DownloadedFragment$DownloadItemViewHolder$$ViewBinder<T extends DownloadedFragment.DownloadItemViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DownloadedFragment.DownloadItemViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            View view;
            // The row root serves as both field and click target; a tap plays the chapter at the
            // holder's current position, which update changes whenever the row is reused.
            view = finder.findRequiredView(source, R.id.itemView, "field 'itemView' and method 'playAudio'");
            target.itemView = finder.castView(view, R.id.itemView, "field 'itemView'");
            itemViewView = view;
            // Captures the constructor parameter, so the listener has to be detached in unbind
            // instead of relying on the cleared field.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.playAudio(p0);
                }
            });
            // Each lookup throws with the quoted description if the row layout lacks the id or the
            // view has a different type.
            view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
            target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
            view = finder.findRequiredView(source, R.id.iv_play_status, "field 'iv_play_status'");
            target.iv_play_status = finder.castView(view, R.id.iv_play_status, "field 'iv_play_status'");
            view = finder.findRequiredView(source, R.id.tv_section_index, "field 'tv_section_index'");
            target.tv_section_index = finder.castView(view, R.id.tv_section_index, "field 'tv_section_index'");
            view = finder.findRequiredView(source, R.id.tv_section_title, "field 'tv_section_title'");
            target.tv_section_title = finder.castView(view, R.id.tv_section_title, "field 'tv_section_title'");
            view = finder.findRequiredView(source, R.id.tv_filesize, "field 'tv_filesize'");
            target.tv_filesize = finder.castView(view, R.id.tv_filesize, "field 'tv_filesize'");
            view = finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'");
            target.tv_duration = finder.castView(view, R.id.tv_duration, "field 'tv_duration'");
        }

        private View itemViewView;

        @Override
        public void unbind() {
            // Guards against a double unbind; target is null only after a previous call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.itemView = null;
            target.checkbox = null;
            target.iv_play_status = null;
            target.tv_section_index = null;
            target.tv_section_title = null;
            target.tv_filesize = null;
            target.tv_duration = null;
            itemViewView.setOnClickListener(null);
            itemViewView = null;
            target = null;
        }
    }
}
