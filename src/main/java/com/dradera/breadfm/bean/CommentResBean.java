/*
 * Carries only a message and an error code, with no result payload.
 */
package com.dradera.breadfm.bean;

public class CommentResBean {


    public String msg;
    public int errorcode;
}
