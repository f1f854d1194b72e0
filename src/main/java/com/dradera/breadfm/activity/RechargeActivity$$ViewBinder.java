/*
 * Binds RechargeActivity's view fields and click handling to views found through a ButterKnife
 * Finder, and later releases them. bind only creates an InnerUnbinder, whose constructor does
 * every lookup in one pass and wires the four clickable views to target.onViewClicked, which tells
 * them apart by id. The InnerUnbinder keeps the target and the clickable views so that unbind can
 * clear the fields and detach the listeners. unbind may run once per binding; a second call
 * throws.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

/**
 * T may be RechargeActivity or a subclass, since every field is written through the target's type.
 */
public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder is the only handle that can later clear these bindings.
        return new InnerUnbinder<>(target, finder, source);
    }
    
    protected static class InnerUnbinder<T extends RechargeActivity> implements Unbinder {
        /**
         * Non-null while bound; unbind sets it to null, which is how a repeated unbind is
         * detected.
         */
        protected T target;
        
        /**
         * These four fields hold the clickable views so unbind can remove their listeners; iv_back
         * has no target field, so ivBackView is its only reference.
         */
        private View btnPayAlipayView;
        
        private View btnPayWeixinView;
        
        private View tvPayView;
        
        private View ivBackView;
        
        /**
         * Lookups run in order, and the first missing or mistyped view throws, leaving the fields
         * assigned before it already set.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            
            target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
            target.imageAvatar = finder.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
            target.tvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
            target.tvFollowNum = finder.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
            target.tvBalanceValue = finder.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
            target.fenbeiGrid = finder.findRequiredViewAsType(source, R.id.fenbei_grid, "field 'fenbeiGrid'", GridView.class);
            // The description string names both the field and the handler that need this view, and
            // it appears in the error if the view is missing.
            View view = finder.findRequiredView(source, R.id.btn_pay_alipay, "field 'btnPayAlipay' and method 'onViewClicked'");
            // castView fails here if the found view is not a CheckBox.
            target.btnPayAlipay = (CheckBox) finder.castView(view, R.id.btn_pay_alipay, "field 'btnPayAlipay'");
            btnPayAlipayView = view;
            // DebouncingOnClickListener ignores a repeat click delivered before its reset runs, so
            // a fast double tap reaches onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_pay_weixin, "field 'btnPayWeixin' and method 'onViewClicked'");
            target.btnPayWeixin = (CheckBox) finder.castView(view, R.id.btn_pay_weixin, "field 'btnPayWeixin'");
            btnPayWeixinView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
            target.tvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'tvPay'");
            tvPayView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // iv_back only needs a click handler, so no field is assigned.
            view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
            ivBackView = view;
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
            // Guards against a second unbind, which would otherwise dereference the already-nulled
            // view fields.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            // After this, any use of these fields on the activity throws NullPointerException.
            target.titleBarText = null;
            target.imageAvatar = null;
            target.tvAuthorName = null;
            target.tvFollowNum = null;
            target.tvBalanceValue = null;
            target.fenbeiGrid = null;
            target.btnPayAlipay = null;
            target.btnPayWeixin = null;
            target.tvPay = null;

            // Removing each listener drops the view's reference to the anonymous listener, which
            // holds target.
            btnPayAlipayView.setOnClickListener(null);
            btnPayAlipayView = null;
            btnPayWeixinView.setOnClickListener(null);
            btnPayWeixinView = null;
            tvPayView.setOnClickListener(null);
            tvPayView = null;
            ivBackView.setOnClickListener(null);
            ivBackView = null;

            // Cleared last so a repeated call fails at the check above.
            this.target = null;
        }
    }
}
