/*
 * Carries a status code, a msg text and total_fenbei as a String; nothing is parsed here, so a
 * caller that needs a number must convert total_fenbei and handle text that is not numeric.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of an anchor's total fenbei earnings.
 */
public class EarningsTotalFenbeiBean {
    private int code;
    private String msg;
    private String total_fenbei;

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

    public String getTotal_fenbei() {
        return total_fenbei;
    }

    public void setTotal_fenbei(String total_fenbei) {
        this.total_fenbei = total_fenbei;
    }
}
