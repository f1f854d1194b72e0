/*
 * Holds an earnings response: an int code, a String msg, four money amounts kept as String text
 * and an int has_account. Each field has a plain get/set pair and no validation.
 */
package com.dradera.breadfm.bean;

public class AnchorEarningsBean {

    private int code;
    private String msg;
    /**
     * The four amounts are Strings, so arithmetic needs parsing first. Compared as text they order
     * lexically, so "9" sorts after "12.50".
     */
    private String current_month_money;
    private String current_month_unsettled;
    private String settled_money;
    private String user_unsettled;
    /**
     * An int, not a boolean, reading 0 until set; nothing here restricts it to 0 or 1.
     */
    private int has_account;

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

    public String getCurrent_month_money() {
        return current_month_money;
    }

    public void setCurrent_month_money(String current_month_money) {
        this.current_month_money = current_month_money;
    }

    public String getCurrent_month_unsettled() {
        return current_month_unsettled;
    }

    public void setCurrent_month_unsettled(String current_month_unsettled) {
        this.current_month_unsettled = current_month_unsettled;
    }

    public String getSettled_money() {
        return settled_money;
    }

    public void setSettled_money(String settled_money) {
        this.settled_money = settled_money;
    }

    public String getUser_unsettled() {
        return user_unsettled;
    }

    public void setUser_unsettled(String user_unsettled) {
        this.user_unsettled = user_unsettled;
    }

    public int getHas_account() {
        return has_account;
    }

    public void setHas_account(int has_account) {
        this.has_account = has_account;
    }
}
