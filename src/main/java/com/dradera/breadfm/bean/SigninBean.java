/*
 * Carries the sign-in page reply: a code, a msg, the signed-today flag, points, streak, next
 * reward and the calendar of signed days.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the sign-in page: signed today (is_signin), points, streak and the days signed.
 */
public class SigninBean {
    private int code;
    private String msg;
    /**
     * An int flag and not a boolean, so any value other than the one meaning signed is read by the
     * caller's own test.
     */
    private int is_signin;
    private int my_core;
    private int running_days;
    /**
     * Kept apart from my_core; nothing here adds one to the other.
     */
    private int next_core;
    /**
     * Null until set; each entry holds only a date String, with no parsing done here.
     */
    private List<CalendarBean> calendar;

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

    public int getIs_signin() {
        return is_signin;
    }

    public void setIs_signin(int is_signin) {
        this.is_signin = is_signin;
    }

    public int getMy_core() {
        return my_core;
    }

    public void setMy_core(int my_core) {
        this.my_core = my_core;
    }

    public int getRunning_days() {
        return running_days;
    }

    public void setRunning_days(int running_days) {
        this.running_days = running_days;
    }

    public int getNext_core() {
        return next_core;
    }

    public void setNext_core(int next_core) {
        this.next_core = next_core;
    }

    public List<CalendarBean> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<CalendarBean> calendar) {
        this.calendar = calendar;
    }

    public static class CalendarBean {
        /**
         * A String, so comparing or sorting dates means parsing them with a format the caller must
         * know.
         */
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
