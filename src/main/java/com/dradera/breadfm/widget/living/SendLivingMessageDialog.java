/*
 * Builds in code a white bottom bar with a one-line input, which takes all spare width, and a send
 * label. Tapping send trims the text. Empty text gets a toast and nothing else; otherwise the
 * input is cleared and the text goes to the listener. The dialog stays open after sending, so
 * several messages can go out in a row.
 */
package com.dradera.breadfm.widget.living;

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

import com.dradera.breadfm.utils.ScreenUtils;
import com.dradera.breadfm.utils.TXToastUtil;

/**
 * Input bar at the bottom of the live room; "发送" hands the typed message to the listener.
 */
public class SendLivingMessageDialog extends Dialog {
    private LivingMessageListener listener;

    public SendLivingMessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = ScreenUtils.dp2px(10);
        LinearLayout root = new LinearLayout(context);
        root.setBackgroundColor(Color.WHITE);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        final EditText input = new EditText(context);
        input.setHint("说点什么吧");
        input.setSingleLine(true);
        // Zero width with weight 1 lets the input fill whatever space the send label leaves.
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setPadding(pad, 0, 0, 0);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    TXToastUtil.getInstatnce().showMessage("请输入内容");
                    return;
                }
                // The text is already held in content, so clearing the input first does not change
                // what the listener receives. With no listener set, the message is dropped.
                input.setText("");
                if (listener != null) {
                    listener.dialogue(content);
                }
            }
        });
        root.addView(send);
        setContentView(root);
        Window window = getWindow();
        // These calls come after setContentView. They pin the window to the bottom at full width
        // and ask for the soft keyboard as soon as the dialog shows.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setListener(LivingMessageListener listener) {
        this.listener = listener;
    }
}
