/*
 * Dialog built in code: a white vertical layout with a four-line EditText and an end-aligned "发布"
 * text button, anchored to the bottom of the screen at full width with the keyboard requested
 * open. Tapping the button trims the text, shows a toast when the input is empty, and otherwise
 * passes the text to EditorListener.editContent. The dialog stays open and the text stays in the
 * field, so closing or clearing has to happen on the listener's side.
 */
package com.dradera.breadfm.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.breadfm.listener.EditorListener;
import com.dradera.breadfm.utils.ScreenUtils;
import com.dradera.breadfm.utils.TXToastUtil;

/**
 * Comment editor floating at the bottom of the screen; "发布" hands the text to the listener.
 */
public class FloatingeditorDialog extends Dialog {

    public FloatingeditorDialog(Context context, final EditorListener listener) {
        super(context);
        // Must come before setContentView, since window features cannot be requested after content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = ScreenUtils.dp2px(12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        final EditText editText = new EditText(context);
        editText.setHint("写下你的评论");
        editText.setGravity(Gravity.TOP);
        editText.setMinLines(4);
        root.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView send = new TextView(context);
        send.setText("发布");
        send.setPadding(pad, pad, 0, 0);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input made only of spaces counts as empty and is rejected.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    TXToastUtil.getInstatnce().showMessage("请输入评论内容");
                    return;
                }
                // The dialog is not dismissed here.
                listener.editContent(content);
            }
        });
        LinearLayout.LayoutParams sendLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sendLp.gravity = Gravity.END;
        root.addView(send, sendLp);
        setContentView(root);

        // The window settings come after setContentView, so the bottom gravity and full-width
        // layout apply to the window that now holds the content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus, so typing
        // can start right away.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
