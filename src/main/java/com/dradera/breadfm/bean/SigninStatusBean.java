/*
 * Carries the reply of signing in: a code, a msg and the points won as an int core.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of signing in: the points won.
 */
public class SigninStatusBean {
    private int code;
    private String msg;
    /**
     * Reads 0 until set, so winning 0 points and a missing value look the same.
     */
    private int core;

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

    public int getCore() {
        return core;
    }

    public void setCore(int core) {
        this.core = core;
    }
}
