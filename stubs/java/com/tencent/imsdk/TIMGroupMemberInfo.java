// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4-style API), written for this project: a local relay in the app's process.
package com.tencent.imsdk;

import java.io.Serializable;

public class TIMGroupMemberInfo implements Serializable {

    private final String user;
    private final String nameCard;

    public TIMGroupMemberInfo(String user, String nameCard) {
        this.user = user;
        this.nameCard = nameCard == null ? "" : nameCard;
    }

    public String getUser() {
        return user;
    }

    /** Empty until set through TIMGroupManager.modifyMemberInfo. */
    public String getNameCard() {
        return nameCard;
    }
}
