// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), written for this project.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group chat: title bar on top, the message list, and a row to type and send text. It shows
 * the group's stored messages and those that arrive from others while it is open.
 */
public class ChatLayout extends LinearLayout {

    private static final int HISTORY = 100;

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final EditText input;
    private TIMConversation conversation;

    private final TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                if (conversation != null && conversation.getPeer().equals(msg.getConversation().getPeer())) {
                    messageLayout.addMessage(new MessageInfo(msg));
                    conversation.setReadMessage(msg, null);
                }
            }
            return false;
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        input = new EditText(context);
        inputRow.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputRow.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Default behaviour: the title bar's left icon closes the screen. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * Opens the conversation. Opening a group's chat makes the logged-in user a member (the app
     * opens only groups its server has let the user join), then its stored messages are shown.
     * A group the relay had no name for (one the app's server made) takes the chat's name.
     */
    public void setChatInfo(final ChatInfo info) {
        titleBar.getMiddleTitle().setText(info.getChatName());
        conversation = TIMManager.getInstance().getConversation(info.getType(), info.getId());
        TIMManager.getInstance().addMessageListener(messageListener);
        // Applying to join the group whenever a chat opens is this stub's own step; TUIKit's
        // ChatLayout does not join a group when it opens that group's chat.
        TIMGroupManager.getInstance().applyJoinGroup(info.getId(), "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                loadMessages();
            }

            @Override
            public void onSuccess() {
                nameGroup(info);
                loadMessages();
            }
        });
    }

    private void nameGroup(final ChatInfo info) {
        TIMGroupManager.getInstance().getGroupInfo(Collections.singletonList(info.getId()),
                new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMGroupDetailInfoResult> groups) {
                        if (!groups.isEmpty() && groups.get(0).getGroupName().isEmpty() && info.getChatName() != null) {
                            TIMGroupManager.ModifyGroupInfoParam param = new TIMGroupManager.ModifyGroupInfoParam(info.getId());
                            param.setGroupName(info.getChatName());
                            TIMGroupManager.getInstance().modifyGroupInfo(param, null);
                        }
                    }
                });
    }

    private void loadMessages() {
        final TIMConversation current = conversation;
        current.getLocalMessage(HISTORY, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                List<MessageInfo> infos = new ArrayList<>();
                for (TIMMessage msg : msgs) {
                    infos.add(new MessageInfo(msg));
                }
                Collections.reverse(infos);
                messageLayout.setMessages(infos);
                current.setReadMessage(null, null);
            }
        });
    }

    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || conversation == null) {
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败: " + desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                input.setText("");
                messageLayout.addMessage(new MessageInfo(sent));
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Stops listening for the conversation's messages. */
    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(messageListener);
    }
}
