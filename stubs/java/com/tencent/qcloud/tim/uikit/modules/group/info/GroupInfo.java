// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), written for this project.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * In TUIKit, GroupInfo extends ChatInfo, but this stub extends nothing, so it has no chat id, name
 * or type of its own and cannot be passed where a ChatInfo is expected.
 */
public class GroupInfo implements Serializable {

    private String id = "";
    private String groupName = "";
    private String notice = "";
    private String groupType = "";
    private boolean owner;
    private int memberCount;
    private List<GroupMemberInfo> memberDetails = new ArrayList<>();

    /** Takes the group's fields from the IM detail; owner means the logged-in user owns it. */
    public void covertTIMGroupDetailInfo(TIMGroupDetailInfoResult info) {
        id = info.getGroupId();
        groupName = info.getGroupName();
        notice = info.getGroupNotification();
        groupType = info.getGroupType();
        memberCount = (int) info.getMemberNum();
        owner = TIMManager.getInstance().getLoginUser().equals(info.getGroupOwner());
    }

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getNotice() {
        return notice;
    }

    /** "Public", "Private", "ChatRoom" or "AVChatRoom". */
    public String getGroupType() {
        return groupType;
    }

    public boolean isOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<GroupMemberInfo> memberDetails) {
        this.memberDetails = memberDetails;
    }
}
