/*
 * Wraps the IM SDK behind one shared instance. A user logs in with the app's user id, and live
 * rooms are then created as AVChatRoom groups and joined, left or deleted by group id. A room
 * message is built from the cached user's avatar and nickname plus content and type, turned into
 * JSON with Gson, and sent as one text element to the group conversation. Every call is
 * asynchronous; apart from initTxImWithGroup and createChatRoom, which take the caller's callback,
 * outcomes are only logged through LogCallBack.
 */
package com.dradera.breadfm.TIMSDK.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.dradera.breadfm.bean.LiveMessage;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.utils.MyLogger;

/**
 * Tencent IM for the app: login with the app's user id, the live rooms' chat groups, and the
 * room messages, which travel as the JSON of a LiveMessage in a text element.
 */
public class TXIMUtil {

    private static final String TAG = "TXIMUtil";
    private static final TXIMUtil INSTANCE = new TXIMUtil();

    /**
     * Returns the single eagerly built instance; the class holds no state, so every caller shares
     * the same object.
     */
    public static TXIMUtil getInstatnce() {
        return INSTANCE;
    }

    /**
     * Logs the user in to IM; the outcome is only logged.
     */
    public void autoLoginTxIm(Activity activity, String userId) {
        initTxImWithGroup(userId, new LogCallBack("login"));
    }

    /**
     * Logs the user in to IM, so that groups can be created and joined.
     */
    public void initTxImWithGroup(String userId, TIMCallBack callBack) {
        TIMManager.getInstance().login(userId, "", callBack);
    }

    public void logout() {
        TIMManager.getInstance().logout(new LogCallBack("logout"));
    }

    /**
     * Creates the chat group of a live room; the callback gets its group id.
     */
    public void createChatRoom(String name, TIMValueCallBack<String> callBack) {
        // AVChatRoom is the group type passed to the SDK, and the id handed to the callback is the
        // one that the join, quit, delete and send methods expect.
        TIMGroupManager.getInstance().createGroup(new TIMGroupManager.CreateGroupParam("AVChatRoom", name), callBack);
    }

    public void applyJoinGroup(String groupId) {
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new LogCallBack("applyJoinGroup"));
    }

    public void quitGroup(String groupId) {
        TIMGroupManager.getInstance().quitGroup(groupId, new LogCallBack("quitGroup"));
    }

    /**
     * Static, unlike the other methods, so it runs without going through the instance.
     */
    public static void deleteGroup(String groupId) {
        TIMGroupManager.getInstance().deleteGroup(groupId, new LogCallBack("deleteGroup"));
    }

    /**
     * Sends a live-room message from the current user to the room's group.
     *
     * @param type 0 chat, 1 gift, 2 entered the room, 3 left the room
     */
    public void sendMessageInLive(String groupId, String content, int type) {
        LiveMessage liveMessage = new LiveMessage();
        // Without a cached user the message is still sent, only with no avatar or user name set.
        if (Constants.userInfoBean != null) {
            liveMessage.setAvatar(Constants.userInfoBean.getAvatar());
            liveMessage.setUserName(Constants.userInfoBean.getNickname());
        }
        liveMessage.setContent(content);
        liveMessage.setType(type);
        TIMTextElem elem = new TIMTextElem();
        // The whole LiveMessage travels as JSON text, so receivers must parse the element's text
        // back into a LiveMessage with matching field names.
        elem.setText(new Gson().toJson(liveMessage));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        // Sent in the group conversation for groupId; the result is only logged, so a failed send
        // is neither retried nor reported to the caller.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                MyLogger.i(TAG, "sendMessage failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                MyLogger.i(TAG, "sendMessage succ");
            }
        });
    }

    /**
     * A shared logging callback; action names the operation, so each log line says which call
     * succeeded or failed.
     */
    private static class LogCallBack implements TIMCallBack {
        private final String action;

        LogCallBack(String action) {
            this.action = action;
        }

        @Override
        public void onError(int code, String desc) {
            MyLogger.i(TAG, action + " failed. code: " + code + " errmsg: " + desc);
        }

        @Override
        public void onSuccess() {
            MyLogger.i(TAG, action + " succ");
        }
    }
}
