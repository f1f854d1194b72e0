/*
 * Carries only the msg of a gift-sending reply, with no code.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of sending a gift in a live room.
 */
public class RewardResultBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
