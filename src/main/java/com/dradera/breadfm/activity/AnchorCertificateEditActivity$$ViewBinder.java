/*
 * Connects the certificate-edit screen to its layout. bind looks up each required view by id from
 * source and stores it in the activity's fields. It also attaches click listeners that all forward
 * to the single onViewClicked method. The returned InnerUnbinder keeps the target and every
 * clickable view, so unbind can later clear the fields, detach each listener and drop the target.
 * bind must run first, and unbind works only once.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

/**
 * Because T is bounded by the activity type, bind also serves subclasses of the activity; it hands
 * all the work to the InnerUnbinder constructor.
 */
public class AnchorCertificateEditActivity$$ViewBinder<T extends com.dradera.breadfm.activity.AnchorCertificateEditActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new com.dradera.breadfm.activity.AnchorCertificateEditActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    /**
     * target stays non-null from construction until unbind. The six View fields keep the clickable
     * views so their listeners can be removed later, including iv_back and tv_commit, which have
     * no field on the activity.
     */
    protected static class InnerUnbinder<T extends com.dradera.breadfm.activity.AnchorCertificateEditActivity> implements Unbinder {
        protected T target;

        private View tvGetcodeView;

        private View ivFrontView;

        private View ivReverseView;

        private View ivHandheldView;

        private View ivBackView;

        private View tvCommitView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredViewAsType fails with an exception when the id is missing or the view
            // has another type, and the message names the field, so a layout change surfaces at
            // bind time rather than as a later null.
            target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
            target.editTextRealname = finder.findRequiredViewAsType(source, R.id.editText_realname, "field 'editTextRealname'", EditText.class);
            target.editTextIdnumber = finder.findRequiredViewAsType(source, R.id.editText_idnumber, "field 'editTextIdnumber'", EditText.class);
            target.editTextMobile = finder.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editTextMobile'", EditText.class);
            // The local view is reused for each clickable id: it is looked up once, cast into the
            // activity field, kept in this binder and given a listener. The description names both
            // the field and the method, so a failed lookup says which binding needed it.
            view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
            target.tvGetcode = (TextView) finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
            tvGetcodeView = view;
            // DebouncingOnClickListener drops a second click that arrives before the first is
            // handled, so a quick double tap calls onViewClicked once; the activity tells the
            // views apart by id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.editTextCode = finder.findRequiredViewAsType(source, R.id.editText_code, "field 'editTextCode'", EditText.class);
            view = finder.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
            target.ivFront = (ImageView) finder.castView(view, R.id.iv_front, "field 'ivFront'");
            ivFrontView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_reverse, "field 'ivReverse' and method 'onViewClicked'");
            target.ivReverse = (ImageView) finder.castView(view, R.id.iv_reverse, "field 'ivReverse'");
            ivReverseView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_handheld, "field 'ivHandheld' and method 'onViewClicked'");
            target.ivHandheld = (ImageView) finder.castView(view, R.id.iv_handheld, "field 'ivHandheld'");
            ivHandheldView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // iv_back and tv_commit are bound only for clicks; no activity field receives them.
            view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
            ivBackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
            tvCommitView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // unbind is single-use: after the last line this.target is null, so a second call
            // throws here.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // The activity fields are nulled first, then the listeners are detached, so the views
            // no longer hold the anonymous listeners that capture the target.
            target.titleBarText = null;
            target.editTextRealname = null;
            target.editTextIdnumber = null;
            target.editTextMobile = null;
            target.tvGetcode = null;
            target.editTextCode = null;
            target.ivFront = null;
            target.ivReverse = null;
            target.ivHandheld = null;

            tvGetcodeView.setOnClickListener(null);
            tvGetcodeView = null;
            ivFrontView.setOnClickListener(null);
            ivFrontView = null;
            ivReverseView.setOnClickListener(null);
            ivReverseView = null;
            ivHandheldView.setOnClickListener(null);
            ivHandheldView = null;
            ivBackView.setOnClickListener(null);
            ivBackView = null;
            tvCommitView.setOnClickListener(null);
            tvCommitView = null;

            this.target = null;
        }
    }
}
