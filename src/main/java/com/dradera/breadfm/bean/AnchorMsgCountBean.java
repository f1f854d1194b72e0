/*
 * Carries a status code and the unread count as the String msg_num, which must be parsed before
 * any numeric check such as comparing it with zero.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of my_unread_msg_num: the anchor's unread message count.
 */
public class AnchorMsgCountBean {
    private int code;
    private String msg_num;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(String msg_num) {
        this.msg_num = msg_num;
    }
}
