/*
 * Mutable pair of strings for one gift, both null until set; no method here loads the icon or
 * checks the id.
 */
package com.dradera.breadfm.bean;

/**
 * A gift shown in the live room: its id and icon.
 */
public class GiftModel {
    private String giftid;
    private String gifticon;

    public String getGiftid() {
        return giftid;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public String getGifticon() {
        return gifticon;
    }

    public void setGifticon(String gifticon) {
        this.gifticon = gifticon;
    }
}
