/*
 * Carries a status code and the received total as the String totalfenbei; it is kept as text, so
 * any arithmetic on it needs parsing first.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of the fenbei an anchor has received in total.
 */
public class AnchorReceiveFenbeiBean {
    private int code;
    private String totalfenbei;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTotalfenbei() {
        return totalfenbei;
    }

    public void setTotalfenbei(String totalfenbei) {
        this.totalfenbei = totalfenbei;
    }
}
