/*
 * Read code first: error_msg has meaning only on a refusal, and it stays null when the reply
 * leaves it out.
 */
package com.dradera.breadfm.EntityBean;

/**
 * Reply of GET app_reward (tipping an anchor): 200 done, 103 refused with error_msg.
 */
public class RewardBean {
    private int code;
    private String error_msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
