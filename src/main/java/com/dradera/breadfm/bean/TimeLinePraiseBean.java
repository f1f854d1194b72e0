/*
 * Carries the reply of liking a post as a code and a msg.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of liking a post.
 */
public class TimeLinePraiseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
