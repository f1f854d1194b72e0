/*
 * Carries the fenbei balance as an int code and a double.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of GET app_fenbei: the user's fenbei balance.
 */
public class UserFenBeiBean {
    private int code;
    /**
     * A double, so showing it as a whole number or with fixed decimals is left to the caller.
     */
    private double fenbei;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getFenbei() {
        return fenbei;
    }

    public void setFenbei(double fenbei) {
        this.fenbei = fenbei;
    }
}
