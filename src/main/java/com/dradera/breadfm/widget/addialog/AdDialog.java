/*
 * Collects settings through chained setters; show() then builds a new full-screen translucent
 * Dialog each time. The dialog is a dimmed FrameLayout root holding a centred card, and the card
 * holds the caller's view plus, optionally, a 30 dp close ImageView in its top-right corner. The
 * margin and size setters convert dp to pixels right away. Tapping the dimmed backdrop closes the
 * dialog only when canceledOnTouchOutside is true, and the same flag also controls the back key.
 */
package com.dradera.breadfm.widget.addialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dradera.breadfm.utils.ScreenUtils;

/**
 * Pop-up card over a dimmed screen: the caller's view in the middle at the given size (dp) and
 * margins (dp), with a close button on its top-right corner.
 */
public class AdDialog {

    public enum ViewType {
        /**
         * 关闭按钮压在内容的右上角
         */
        BLEND
    }

    private final Context context;
    private final View contentView;
    /**
     * Pixel values already converted from dp by their setters; they become the card's margins
     * inside the full-screen root.
     */
    private int marginTop, marginBottom, marginLeft, marginRight;
    /**
     * Stays WRAP_CONTENT until a size setter runs.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean overScreen;
    /**
     * 0 means no image was set; the close button then shows no picture but still takes taps in its
     * 30 dp area.
     */
    private int closeButtonImg;
    private boolean showCloseButton = true;
    private boolean canceledOnTouchOutside = true;
    private View.OnClickListener closeButtonListener;
    private Dialog dialog;

    public AdDialog(Context context, View contentView, ViewType viewType) {
        this.context = context;
        this.contentView = contentView;
    }

    public AdDialog setContentView_Margin_Top(int dp) {
        marginTop = ScreenUtils.dp2px(dp);
        return this;
    }

    public AdDialog setContentView_Margin_Bottom(int dp) {
        marginBottom = ScreenUtils.dp2px(dp);
        return this;
    }

    public AdDialog setContentView_Margin_Left(int dp) {
        marginLeft = ScreenUtils.dp2px(dp);
        return this;
    }

    public AdDialog setContentView_Margin_Right(int dp) {
        marginRight = ScreenUtils.dp2px(dp);
        return this;
    }

    public AdDialog setContentViewWidth(int dp) {
        width = ScreenUtils.dp2px(dp);
        return this;
    }

    public AdDialog setContentViewHeight(int dp) {
        height = ScreenUtils.dp2px(dp);
        return this;
    }

    /**
     * true：关闭按钮可超出内容区域显示；false：关闭按钮在内容区域里面
     */
    public AdDialog setOverScreen(boolean overScreen) {
        this.overScreen = overScreen;
        return this;
    }

    public AdDialog setCloseButtonImg(int resId) {
        closeButtonImg = resId;
        return this;
    }

    public AdDialog setCloseButtonListener(View.OnClickListener listener) {
        closeButtonListener = listener;
        return this;
    }

    public AdDialog setShowCloseButton(boolean show) {
        showCloseButton = show;
        return this;
    }

    public AdDialog setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    public void show() {
        // A new Dialog is built on each show(), and only the latest one is kept in dialog, so
        // close() reaches only that one.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        // 0x99000000 is black at alpha 0x99, about 60% opacity, which dims the screen behind the
        // card.
        root.setBackgroundColor(0x99000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canceledOnTouchOutside) {
                    close();
                }
            }
        });
        int button = ScreenUtils.dp2px(30);
        // With overScreen, the content moves 15 dp down and 15 dp in from the right. The 30 dp
        // button, pinned to the card's corner, then sticks out half past the content's edge;
        // without overScreen the button sits over the content's corner.
        int offset = overScreen ? button / 2 : 0;
        FrameLayout card = new FrameLayout(context);
        // Being clickable, the card consumes taps on itself, so touches on the content do not fall
        // through to the root's outside-tap close.
        card.setClickable(true);
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(width, height);
        contentLp.setMargins(0, offset, offset, 0);
        // A view can have only one parent, so it is detached from any earlier parent first, such
        // as the card from a previous show(). Without this, addView throws IllegalStateException.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        card.addView(contentView, contentLp);
        if (showCloseButton) {
            ImageView close = new ImageView(context);
            if (closeButtonImg != 0) {
                close.setImageResource(closeButtonImg);
            }
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the caller's listener runs.
                    close();
                    if (closeButtonListener != null) {
                        closeButtonListener.onClick(v);
                    }
                }
            });
            card.addView(close, new FrameLayout.LayoutParams(button, button, Gravity.TOP | Gravity.END));
        }
        FrameLayout.LayoutParams cardLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        cardLp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        root.addView(card, cardLp);
        dialog.setContentView(root);
        // Uses the same flag as outside taps, so turning off outside closing also stops the back
        // key from closing the dialog.
        dialog.setCancelable(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT on both axes makes the root, and so the dim, cover the whole screen, and
        // lets Gravity.CENTER place the card in the middle.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
