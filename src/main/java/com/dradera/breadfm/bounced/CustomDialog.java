/*
 * Builds a Dialog from a Builder, which gathers the theme, the inflated layout, a pixel width, the
 * touch-outside setting and click listeners. build() passes them to the private constructor, which
 * applies them to the window. view(...) must run before addViewOnclick and build, since both use
 * the inflated layout.
 */
package com.dradera.breadfm.bounced;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Dialog over a layout, built with its Builder: style, layout, width in pixels, click listeners
 * on views of the layout, and whether a touch outside closes it.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        super(builder.context, builder.style);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        // The window attributes are changed and then set back so that the Builder's width takes
        // effect; the height is always wrap-content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = builder.width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public static class Builder {
        private final Context context;
        /**
         * Left at 0 when style() is not called, which makes Dialog use the context's default
         * dialog theme.
         */
        private int style;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelTouchout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder view(int layoutRes) {
            // Inflated with a null parent, so the layout root's own layout params are dropped and
            // the window attributes set in the constructor decide the size.
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        /**
         * 对话框宽度（像素）
         */
        public Builder widthDimenRes(int width) {
            this.width = width;
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
