// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4-style API), written for this project: a local relay in the app's process.
package com.tencent.imsdk.ext.group;

public class TIMGroupBaseInfo {

    private final String groupId;
    private final String groupName;
    private final String faceUrl;
    private final int unReadMessageNum;

    public TIMGroupBaseInfo(String groupId, String groupName, String faceUrl, int unReadMessageNum) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.faceUrl = faceUrl;
        this.unReadMessageNum = unReadMessageNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnReadMessageNum() {
        return unReadMessageNum;
    }
}
