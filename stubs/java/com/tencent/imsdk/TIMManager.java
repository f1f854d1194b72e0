// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4-style API), written for this project: a local relay in the app's process.
package com.tencent.imsdk;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Any non-empty identifier logs in; the signature is not checked here. */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        Relay.login(identifier, callBack);
    }

    public void logout(TIMCallBack callBack) {
        Relay.login(null, callBack);
    }

    /** The logged-in user, "" when nobody is logged in. */
    public String getLoginUser() {
        return Relay.loginUser();
    }

    /** The listener hears group messages sent by others to groups its user belongs to. */
    public void addMessageListener(TIMMessageListener listener) {
        Relay.addListener(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        Relay.removeListener(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }
}
