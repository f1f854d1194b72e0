// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4-style API), written for this project: a local relay in the app's process.
package com.tencent.imsdk;

import java.io.Serializable;

public class TIMGroupMemberInfo implements Serializable {

    private final String user;

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    /** The relay has no way to set a name card, so every member's is empty. */
    public String getNameCard() {
        return "";
    }
}
