/*
 * Holds a pay-order reply: a status code and the pay_info payload.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of a WeChat pay order: pay_info is handed to the pay client as it came.
 */
public class WxPayBean {
    private int code;
    /**
     * Typed as Object, so the payload is held whatever its shape; a reader must cast or convert
     * it.
     */
    private Object pay_info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getPay_info() {
        return pay_info;
    }

    public void setPay_info(Object pay_info) {
        this.pay_info = pay_info;
    }
}
