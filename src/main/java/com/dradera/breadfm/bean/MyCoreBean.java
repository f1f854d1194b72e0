/*
 * Carries the points reply as two ints; both read 0 until set.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of the user's points.
 */
public class MyCoreBean {
    private int code;
    private int my_core;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getMy_core() {
        return my_core;
    }

    public void setMy_core(int my_core) {
        this.my_core = my_core;
    }
}
