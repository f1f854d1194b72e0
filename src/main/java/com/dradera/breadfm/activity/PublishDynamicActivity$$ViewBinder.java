/*
 * Wires PublishDynamicActivity's views and click handling through Butterknife: bind returns an
 * InnerUnbinder whose constructor looks up each required view in source, casts it into the
 * target's fields, and routes four clicks to target.onViewClicked. The unbinder keeps its own
 * references to the clickable views so that unbind can later detach their listeners. unbind then
 * clears the target's view fields and its own references, and it may run only once per binding.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

/**
 * Builds a fresh InnerUnbinder for each call, so all view lookups and listener registration happen
 * during bind.
 */
public class PublishDynamicActivity$$ViewBinder<T extends PublishDynamicActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PublishDynamicActivity> implements Unbinder {
        /**
         * Non-null while bound; unbind sets it to null and later uses that as the sign that
         * bindings were already cleared.
         */
        protected T target;

        /**
         * Held only so unbind can remove the click listener.
         */
        private View tvRightView;

        private View ivPermissionOpenView;

        private View ivPermissionPartView;

        /**
         * The back view has no field on the target; this reference exists only for its listener.
         */
        private View ivBackView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The required lookup fails at bind time if the layout lacks this id, so layout and
            // fields must stay in step.
            target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
            view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
            target.tv_right = (TextView) finder.castView(view, R.id.tv_right, "field 'tv_right'");
            tvRightView = view;
            // Butterknife's debouncing listener ignores a click that arrives while another
            // debounced click is still being handled, which keeps double taps from publishing
            // twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            target.editTitle = finder.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
            view = finder.findRequiredView(source, R.id.iv_permission_open, "field 'ivPermissionOpen' and method 'onViewClicked'");
            target.ivPermissionOpen = (CheckBox) finder.castView(view, R.id.iv_permission_open, "field 'ivPermissionOpen'");
            ivPermissionOpenView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_permission_part, "field 'ivPermissionPart' and method 'onViewClicked'");
            target.ivPermissionPart = (CheckBox) finder.castView(view, R.id.iv_permission_part, "field 'ivPermissionPart'");
            ivPermissionPartView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            target.groupRecyclerView = finder.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'groupRecyclerView'", RecyclerView.class);
            // Only a click method is bound here, which is why no target field is assigned.
            view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
            ivBackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same unbinder throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.titleBarText = null;
            target.tv_right = null;
            target.editTitle = null;
            target.recyclerView = null;
            target.ivPermissionOpen = null;
            target.ivPermissionPart = null;
            target.groupRecyclerView = null;

            // Removing the listeners drops the anonymous classes' references to the target
            // activity.
            tvRightView.setOnClickListener(null);
            tvRightView = null;
            ivPermissionOpenView.setOnClickListener(null);
            ivPermissionOpenView = null;
            ivPermissionPartView.setOnClickListener(null);
            ivPermissionPartView = null;
            ivBackView.setOnClickListener(null);
            ivBackView = null;

            this.target = null;
        }
    }
}
