/*
 * Carries a double result together with a message and an error code.
 */
package com.dradera.breadfm.bean;

public class BuyBookData {


    public double results;
    public String msg;
    public int errorcode;
}
