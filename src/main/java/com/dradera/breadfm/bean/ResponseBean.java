/*
 * Carries only a message and an error code.
 */
package com.dradera.breadfm.bean;

public class ResponseBean {


    public String msg;
    public int errorcode;
}
