/*
 * Carries a message, an int code and a separate int status.
 */
package com.dradera.breadfm.bean;

public class TaskStatusBean {


    public String msg;
    public int code;
    public int status;
}
