/*
 * A single int amount; when unset it reads as 0.
 */
package com.dradera.breadfm.EntityBean;

/**
 * One tip amount the user can choose.
 */
public class RewardListBean {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
