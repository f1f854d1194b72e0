/*
 * Carries a code, a message and one result with a duration, a double percent, day_str and an int
 * real_duration.
 */
package com.dradera.breadfm.bean;

public class UserCurrentTimeBean {


    public ResultBean result;
    public int code;
    public String msg;

    public static class ResultBean {

        public String duration;
        public double percent;
        public String day_str;
        public int real_duration;
    }
}
