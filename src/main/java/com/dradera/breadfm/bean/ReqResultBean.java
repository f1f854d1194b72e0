/*
 * Carries a bare reply with a code and two message fields.
 */
package com.dradera.breadfm.bean;

/**
 * Plain reply of a request: code 200 on success, msg / error_msg otherwise.
 */
public class ReqResultBean {
    private int code;
    private String msg;
    /**
     * Kept apart from msg; either, both or neither may be set, so callers choose which one to
     * show.
     */
    private String error_msg;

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

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
