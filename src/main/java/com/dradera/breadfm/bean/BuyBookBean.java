/*
 * Carries only the status code of the purchase reply, which reads 0 if never set.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of buying an album.
 */
public class BuyBookBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
