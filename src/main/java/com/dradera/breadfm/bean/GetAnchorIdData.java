/*
 * Carries a message, an int errorcoe field and an anchor_id string.
 */
package com.dradera.breadfm.bean;

public class GetAnchorIdData {


    public String msg;
    public int errorcoe;
    public String anchor_id;
}
