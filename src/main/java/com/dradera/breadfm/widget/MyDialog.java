/*
 * Builds a white rounded card with a centred title and a row of equal-width text buttons inside a
 * Dialog with a transparent window background. builder() must run first, because every setter and
 * show() use the dialog, title view and button row it creates; calling them before builder()
 * throws NullPointerException. Each button wraps its listener so the dialog closes after the
 * listener runs. show() sizes the window to a fraction of the screen width just before showing it.
 */
package com.dradera.breadfm.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.breadfm.utils.ScreenUtils;

/**
 * Question dialog: a message with a confirm and a cancel button, each closing the dialog after its
 * listener ran. Set it up with builder() and the chained setters, then show().
 */
public class MyDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private LinearLayout buttons;
    /**
     * Fraction of the screen width. The default 0.75 gives 810 px on a 1080 px wide screen.
     */
    private float widthRatio = 0.75f;

    public MyDialog(Context context) {
        this.context = context;
    }

    public MyDialog builder() {
        int pad = ScreenUtils.dp2px(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(ScreenUtils.dp2px(8));
        root.setBackground(bg);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        // pad * 3 / 2 uses integer math: 16 dp at 3x density is 48 px, which gives 72 px above and
        // below the title.
        titleView.setPadding(pad, pad * 3 / 2, pad, pad * 3 / 2);
        root.addView(titleView);
        buttons = new LinearLayout(context);
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public MyDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MyDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MyDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * 对话框宽度占屏幕宽度的比例
     */
    public MyDialog setDialogWidth(float ratio) {
        widthRatio = ratio;
        return this;
    }

    public MyDialog setNegativeButton(String text, View.OnClickListener listener) {
        // Index 0 always puts the cancel button first, before any confirm button already added.
        addButton(text, Color.GRAY, listener, 0);
        return this;
    }

    public MyDialog setPositiveButton(String text, View.OnClickListener listener) {
        // Appending at the current count keeps confirm after cancel in either call order. Cancel
        // then confirm gives indexes 0 and 1; confirm first and then cancel inserted at 0 pushes
        // confirm to 1.
        addButton(text, Color.rgb(0xFF, 0x6A, 0x3D), listener, buttons.getChildCount());
        return this;
    }

    private void addButton(String text, int color, final View.OnClickListener listener, int index) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        int pad = ScreenUtils.dp2px(14);
        button.setPadding(0, pad, 0, pad);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the dialog still closes.
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        // Width 0 with weight 1 splits the row evenly, so two buttons take half the width each.
        buttons.addView(button, index, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void show() {
        // The width is computed at show time, so a ratio set at any point after builder() still
        // applies.
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * widthRatio),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before builder() or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
