// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4-style API), written for this project: a local relay in the app's process.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult {

    private final String groupId;
    private final String groupName;
    private final String groupType;
    private final String groupNotification;
    private final String groupOwner;
    private final long memberNum;

    public TIMGroupDetailInfoResult(String groupId, String groupName, String groupType, String groupNotification,
                                    String groupOwner, long memberNum) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupType = groupType;
        this.groupNotification = groupNotification;
        this.groupOwner = groupOwner;
        this.memberNum = memberNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupNotification() {
        return groupNotification;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
