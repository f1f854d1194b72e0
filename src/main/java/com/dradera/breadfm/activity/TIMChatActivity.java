/*
 * Places a new ChatFragment in chat_container when the view is set up. The fragment receives the
 * activity's full extras bundle as its arguments, so every key the caller put on the intent
 * reaches it.
 */
package com.dradera.breadfm.activity;

import com.dradera.breadfm.R;
import com.dradera.breadfm.fragment.ChatFragment;

/**
 * Group chat screen: hosts ChatFragment and hands it the "chatInfo" extra (a TUIKit ChatInfo) as
 * its arguments.
 */
public class TIMChatActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tim_chat_layout;
    }

    @Override
    protected void initView() {
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.chat_container, chatFragment).commit();
    }

    @Override
    protected void initData() {
    }
}
