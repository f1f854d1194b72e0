/*
 * Builds its whole layout in code: a rounded white column with a bold title, a message, and a row
 * of two equal buttons with cancel on the left and confirm on the right. The setters change the
 * texts after construction. The caller attaches listeners through getSureView and getCancelView,
 * and nothing here dismisses the dialog on a tap.
 */
package com.dradera.breadfm.bounced;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.breadfm.utils.ScreenUtils;

/**
 * Question dialog: a title, a message and cancel / confirm buttons; the caller wires the buttons.
 */
public class RxDialogSureCancel extends RxDialog {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView sureView;
    private final TextView cancelView;

    public RxDialogSureCancel(Activity activity) {
        super(activity);
        // One 16dp padding, used on every side of the title and message and above and below the
        // buttons.
        int pad = ScreenUtils.dp2px(16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(ScreenUtils.dp2px(8));
        root.setBackground(bg);

        titleView = text(activity, 17, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(pad, pad, pad, 0);
        contentView = text(activity, 15, Color.DKGRAY);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(titleView);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(activity);
        cancelView = text(activity, 16, Color.GRAY);
        cancelView.setText("取消");
        sureView = text(activity, 16, Color.rgb(0xFF, 0x6A, 0x3D));
        sureView.setText("确定");
        for (TextView button : new TextView[]{cancelView, sureView}) {
            button.setPadding(0, pad, 0, pad);
            // Width 0 with weight 1 on each button splits the row evenly between the two.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        // The content is four fifths of the screen width; on a screen 1080px wide that is 1080 * 4
        // / 5 = 864px.
        setContentView(root, new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shared factory for centred text at the given sp size and colour.
     */
    private static TextView text(Activity activity, int sp, int color) {
        TextView view = new TextView(activity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * A String argument resolves to this overload rather than Dialog.setTitle(CharSequence), so
     * the text goes to the title view inside the layout.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setSure(String sure) {
        sureView.setText(sure);
    }

    public View getSureView() {
        return sureView;
    }

    public View getCancelView() {
        return cancelView;
    }
}
