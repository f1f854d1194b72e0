/*
 * Hosts one chat conversation using the chat UI kit. onCreateView reads the ChatInfo passed under
 * the "chatInfo" argument. If it is present, the layout is inflated and the chat panel is set up:
 * default UI, app customisation, the conversation, title-bar styling and clicks, and message item
 * clicks. Without that ChatInfo no view is returned and none of this setup happens. onPause stops
 * any voice message that is playing, and onDestroy leaves the chat if the panel was created.
 */
package com.dradera.breadfm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.dradera.breadfm.R;
import com.dradera.breadfm.TIMSDK.utils.ChatLayoutHelper;
import com.dradera.breadfm.activity.GroupChatInfoActivity;
import com.dradera.breadfm.utils.MyLogger;

/**
 * 聊天页面
 */
public class ChatFragment extends com.tencent.qcloud.tim.uikit.base.BaseFragment {

    private ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    private View mBaseView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if(mChatInfo == null) {
            // With no view returned, initView never runs and mChatLayout stays null, so onDestroy
            // skips exitChat.
            return null;
        }
        //加载布局
        mBaseView = inflater.inflate(R.layout.chat_fragment, viewGroup, false);
        // Must run after inflation, because initView looks up the chat panel inside mBaseView.
        initView();
        return mBaseView;
    }

    /**
     * initDefault runs first, so the helper's customisation and the title-bar settings below are
     * applied on top of the default setup. setChatInfo must also run before the title bar is
     * fetched and styled.
     */
    private void initView() {
        // 从布局文件中获取聊天面板组件
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // 单聊组件的默认UI和交互初始化
        mChatLayout.initDefault();
        // 传入会话信息
        ChatLayoutHelper.customizeChatLayout(getActivity(), mChatLayout);
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setBackground(ContextCompat.getDrawable(getActivity(), R.color.cF6F6F6));
        // Text size 17 uses setTextSize's default unit, scaled pixels.
        mTitleBar.getMiddleTitle().setTextColor(getActivity().getResources().getColor(R.color.black));
        mTitleBar.getMiddleTitle().setTextSize(17);
        mTitleBar.setLeftIcon(R.drawable.icon_jiantou_left);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击返回按钮退出当前activity
                getActivity().finish();
            }
        });
        mTitleBar.setRightIcon(R.drawable.icon_extend);
        MyLogger.i("mChatInfo", JSON.toJSONString(mChatInfo));
        // Only group conversations get a right-button action, which opens the group info screen
        // with the conversation id as "groupId". Other conversations show the extend icon but get
        // no click listener here.
        if(mChatInfo.getType() == TIMConversationType.Group){
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), GroupChatInfoActivity.class);
                    intent.putExtra("groupId",mChatInfo.getId());
                    getActivity().startActivity(intent);
                }
            });
        }
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The reported position is shifted down by one before the popup opens. For
                // example, a long press reported at position 5 opens the menu for index 4.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // A tap on an avatar that comes with no message data is ignored.
                if (null == messageInfo) {
                    return;
                }
                ChatInfo contact = new ChatInfo();
                contact.setId(messageInfo.getFromUser());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // 页面不可见时，停止播放语音消息
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 退出聊天
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }
}
