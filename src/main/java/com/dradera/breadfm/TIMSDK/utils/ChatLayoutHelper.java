/*
 * Applies the app's styling to a TUIKit ChatLayout that already exists; the activity is passed
 * only to resolve the colour resource.
 */
package com.dradera.breadfm.TIMSDK.utils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.dradera.breadfm.R;

/**
 * The app's look of the TUIKit chat panel.
 */
public class ChatLayoutHelper {

    public static void customizeChatLayout(Activity activity, ChatLayout chatLayout) {
        // The message area takes the same grey as the chat title bar.
        chatLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.cF6F6F6));
    }
}
