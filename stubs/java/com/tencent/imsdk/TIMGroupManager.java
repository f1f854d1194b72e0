// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4-style API), written for this project: a local relay in the app's process.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.List;

public class TIMGroupManager {

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public static class CreateGroupParam {

        final String type;
        final String name;
        String introduction = "";
        String notification = "";
        String faceUrl = "";

        /** type: "Public", "Private", "ChatRoom" or "AVChatRoom". */
        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }
    }

    public static class ModifyGroupInfoParam {

        final String groupId;
        String name;
        String notification;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String name) {
            this.name = name;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }
    }

    public static class ModifyMemberInfoParam {

        final String groupId;
        final String identifier;
        String nameCard = "";

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        public void setNameCard(String nameCard) {
            this.nameCard = nameCard;
        }
    }

    /** The logged-in user owns the new group; the callback gets its new id. */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callBack) {
        Relay.createGroup(param, callBack);
    }

    /** Only the owner may dissolve a group. */
    public void deleteGroup(String groupId, TIMCallBack callBack) {
        Relay.deleteGroup(groupId, callBack);
    }

    /**
     * Adds the logged-in user to the group. A group id the relay has not seen yet stands for a
     * group the app's server made, and is taken as existing.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        // reason is dropped here, whereas the SDK sends it with the join request.
        Relay.joinGroup(groupId, callBack);
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        Relay.quitGroup(groupId, callBack);
    }

    /** The groups the logged-in user belongs to. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        Relay.groupList(callBack);
    }

    /** Details of those of the given groups that exist. */
    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        Relay.groupInfo(groupIds, callBack);
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        Relay.members(groupId, null, callBack);
    }

    /** The given users that are members of the group. */
    public void getGroupMembersInfo(String groupId, List<String> users, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        Relay.members(groupId, users, callBack);
    }

    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack callBack) {
        // Only name and notification reach the relay; the SDK's ModifyGroupInfoParam can also
        // change introduction and face URL.
        Relay.modifyGroup(param.groupId, param.name, param.notification, callBack);
    }

    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack callBack) {
        Relay.modifyNameCard(param.groupId, param.identifier, param.nameCard, callBack);
    }
}
