/*
 * One member plan as public fields; rmbs holds the price as text, not as a number.
 */
package com.dradera.breadfm.bean;

/**
 * A member plan: its id, title, price text and outline.
 */
public class VipListData {
    public int id;
    public String title;
    public String rmbs;
    public String outline;
}
