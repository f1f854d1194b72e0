/*
 * Two public fields that the constructor sets once; there are no getters, so callers read, and can
 * even reassign, the fields directly.
 */
package com.dradera.breadfm.EntityBean;

/**
 * A tab of the download screen: its title and code.
 */
public class Channel {
    public String title;
    public String code;

    public Channel(String title, String code) {
        this.title = title;
        this.code = code;
    }
}
