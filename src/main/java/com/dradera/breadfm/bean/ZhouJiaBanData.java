/*
 * Public fields only: the status and the picture as a String.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of the member page picture (errorcode 200).
 */
public class ZhouJiaBanData {
    public int errorcode;
    public String pic;
}
