/*
 * Carries a message, an error code and a separate int status.
 */
package com.dradera.breadfm.bean;

public class StatusData {


    public String msg;
    public int errorcode;
    public int status;
}
