// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4-style API), written for this project: a local relay in the app's process.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The groups, members and messages that the IM cloud would keep, held in memory for this
 * process. Changes happen at once; every callback and every delivery to a TIMMessageListener is
 * posted to the main thread.
 */
final class Relay {

    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_USER = 6017;
    private static final int ERR_NO_PERMISSION = 10007;
    private static final int ERR_GROUP_NOT_FOUND = 10010;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Group> GROUPS = new LinkedHashMap<>();
    /** Each listener with the user logged in when it was added ("" if nobody was). */
    private static final Map<TIMMessageListener, String> LISTENERS = new LinkedHashMap<>();
    private static String loginUser = "";
    private static int created;

    private static final class Group {
        final String id;
        String type = "Public";
        String name = "";
        String notification = "";
        String faceUrl = "";
        String owner = "";
        final Set<String> members = new LinkedHashSet<>();
        final List<TIMMessage> messages = new ArrayList<>();
        final Map<String, Integer> readCount = new HashMap<>();
        final Map<String, String> nameCards = new HashMap<>();

        Group(String id) {
            this.id = id;
        }

        int unread(String user) {
            Integer read = readCount.get(user);
            int n = 0;
            for (int i = read == null ? 0 : read; i < messages.size(); i++) {
                if (!user.equals(messages.get(i).sender)) {
                    n++;
                }
            }
            return n;
        }
    }

    private Relay() {
    }

    static synchronized String loginUser() {
        return loginUser;
    }

    /** user null logs out. */
    static void login(String user, TIMCallBack cb) {
        synchronized (Relay.class) {
            if (user != null && user.isEmpty()) {
                fail(cb, ERR_INVALID_USER, "invalid identifier");
                return;
            }
            loginUser = user == null ? "" : user;
        }
        ok(cb);
    }

    static synchronized void addListener(TIMMessageListener listener) {
        LISTENERS.put(listener, loginUser);
    }

    static synchronized void removeListener(TIMMessageListener listener) {
        LISTENERS.remove(listener);
    }

    static void createGroup(TIMGroupManager.CreateGroupParam param, TIMValueCallBack<String> cb) {
        Group g;
        synchronized (Relay.class) {
            if (loginUser.isEmpty()) {
                failValue(cb, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            g = new Group("@TGS#" + Long.toString(System.currentTimeMillis(), 36).toUpperCase() + (++created));
            g.type = param.type;
            g.name = param.name;
            g.notification = param.notification;
            g.faceUrl = param.faceUrl;
            g.owner = loginUser;
            g.members.add(loginUser);
            GROUPS.put(g.id, g);
        }
        value(cb, g.id);
    }

    static void joinGroup(String groupId, TIMCallBack cb) {
        synchronized (Relay.class) {
            if (loginUser.isEmpty()) {
                fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group g = GROUPS.get(groupId);
            if (g == null) {
                g = new Group(groupId);
                GROUPS.put(groupId, g);
            }
            // Joining an unknown id creates an empty group with no owner here, unlike the IM
            // cloud, which rejects an id that does not exist.
            g.members.add(loginUser);
        }
        ok(cb);
    }

    static void quitGroup(String groupId, TIMCallBack cb) {
        synchronized (Relay.class) {
            Group g = memberGroup(groupId, cb);
            if (g == null) {
                return;
            }
            g.members.remove(loginUser);
        }
        ok(cb);
    }

    static void deleteGroup(String groupId, TIMCallBack cb) {
        synchronized (Relay.class) {
            Group g = memberGroup(groupId, cb);
            if (g == null) {
                return;
            }
            if (!g.owner.equals(loginUser)) {
                fail(cb, ERR_NO_PERMISSION, "only the owner can dissolve the group");
                return;
            }
            GROUPS.remove(groupId);
        }
        ok(cb);
    }

    /** The group if the logged-in user is in it; otherwise reports the error and gives null. */
    private static Group memberGroup(String groupId, TIMCallBack cb) {
        if (loginUser.isEmpty()) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        Group g = GROUPS.get(groupId);
        if (g == null) {
            fail(cb, ERR_GROUP_NOT_FOUND, "group not found");
            return null;
        }
        if (!g.members.contains(loginUser)) {
            fail(cb, ERR_NO_PERMISSION, "not a group member");
            return null;
        }
        return g;
    }

    static void groupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        List<TIMGroupBaseInfo> list = new ArrayList<>();
        synchronized (Relay.class) {
            if (loginUser.isEmpty()) {
                failValue(cb, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (Group g : GROUPS.values()) {
                if (g.members.contains(loginUser)) {
                    list.add(new TIMGroupBaseInfo(g.id, g.name, g.faceUrl, g.unread(loginUser)));
                }
            }
        }
        value(cb, list);
    }

    static void groupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> cb) {
        List<TIMGroupDetailInfoResult> list = new ArrayList<>();
        synchronized (Relay.class) {
            for (String id : groupIds) {
                Group g = GROUPS.get(id);
                if (g != null) {
                    list.add(new TIMGroupDetailInfoResult(g.id, g.name, g.type, g.notification, g.owner, g.members.size()));
                }
            }
        }
        value(cb, list);
    }

    /** A member changes the group's name or notice (null leaves it). */
    static void modifyGroup(String groupId, String name, String notification, TIMCallBack cb) {
        synchronized (Relay.class) {
            Group g = memberGroup(groupId, cb);
            if (g == null) {
                return;
            }
            if (name != null) {
                g.name = name;
            }
            if (notification != null) {
                g.notification = notification;
            }
        }
        ok(cb);
    }

    /** A member sets their own name card. */
    static void modifyNameCard(String groupId, String user, String nameCard, TIMCallBack cb) {
        synchronized (Relay.class) {
            Group g = memberGroup(groupId, cb);
            if (g == null) {
                return;
            }
            if (!loginUser.equals(user)) {
                fail(cb, ERR_NO_PERMISSION, "not your name card");
                return;
            }
            g.nameCards.put(user, nameCard);
        }
        ok(cb);
    }

    /** users null means every member. */
    static void members(String groupId, List<String> users, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        List<TIMGroupMemberInfo> list = new ArrayList<>();
        synchronized (Relay.class) {
            Group g = GROUPS.get(groupId);
            if (g == null) {
                failValue(cb, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            for (String member : g.members) {
                if (users == null || users.contains(member)) {
                    list.add(new TIMGroupMemberInfo(member, g.nameCards.get(member)));
                }
            }
        }
        value(cb, list);
    }

    static void send(TIMConversation conversation, final TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        synchronized (Relay.class) {
            if (loginUser.isEmpty()) {
                failValue(cb, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            // The peer is always looked up as a group id, so a one-to-one conversation fails with
            // "group not found", unlike the SDK, which delivers it to the peer user.
            Group g = GROUPS.get(conversation.getPeer());
            if (g == null) {
                failValue(cb, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!g.members.contains(loginUser)) {
                failValue(cb, ERR_NO_PERMISSION, "not a group member");
                return;
            }
            msg.sender = loginUser;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.conversation = conversation;
            g.messages.add(msg);
        }
        value(cb, msg);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                deliver(msg);
            }
        });
    }

    /** Hands the message to each listener whose user is in the group and did not send it. */
    private static void deliver(TIMMessage msg) {
        List<Map.Entry<TIMMessageListener, String>> listeners;
        Group g;
        String current;
        synchronized (Relay.class) {
            listeners = new ArrayList<>(LISTENERS.entrySet());
            g = GROUPS.get(msg.conversation.getPeer());
            current = loginUser;
        }
        if (g == null) {
            return;
        }
        for (Map.Entry<TIMMessageListener, String> entry : listeners) {
            String user = entry.getValue().isEmpty() ? current : entry.getValue();
            if (user.isEmpty() || user.equals(msg.sender) || !g.members.contains(user)) {
                continue;
            }
            List<TIMMessage> msgs = new ArrayList<>();
            msgs.add(msg);
            if (entry.getKey().onNewMessages(msgs)) {
                break;
            }
        }
    }

    static void localMessages(String groupId, int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> list = new ArrayList<>();
        synchronized (Relay.class) {
            Group g = GROUPS.get(groupId);
            if (g != null) {
                int end = last == null ? g.messages.size() : g.messages.indexOf(last);
                for (int i = end - 1; i >= 0 && list.size() < count; i--) {
                    list.add(g.messages.get(i));
                }
            }
        }
        value(cb, list);
    }

    static void markRead(String groupId, TIMCallBack cb) {
        synchronized (Relay.class) {
            Group g = GROUPS.get(groupId);
            if (g != null && !loginUser.isEmpty()) {
                g.readCount.put(loginUser, g.messages.size());
            }
        }
        ok(cb);
    }

    private static void ok(final TIMCallBack cb) {
        if (cb != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess();
                }
            });
        }
    }

    private static void fail(final TIMCallBack cb, final int code, final String desc) {
        if (cb != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(code, desc);
                }
            });
        }
    }

    private static <T> void value(final TIMValueCallBack<T> cb, final T value) {
        if (cb != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess(value);
                }
            });
        }
    }

    private static <T> void failValue(final TIMValueCallBack<T> cb, final int code, final String desc) {
        if (cb != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(code, desc);
                }
            });
        }
    }
}
