// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), written for this project.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import com.tencent.imsdk.TIMGroupMemberInfo;

import java.io.Serializable;

public class GroupMemberInfo implements Serializable {

    private String account;
    private TIMGroupMemberInfo detail;

    public GroupMemberInfo covertTIMGroupMemberInfo(TIMGroupMemberInfo info) {
        account = info.getUser();
        detail = info;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public TIMGroupMemberInfo getDetail() {
        return detail;
    }

    public void setDetail(TIMGroupMemberInfo detail) {
        this.detail = detail;
    }
}
