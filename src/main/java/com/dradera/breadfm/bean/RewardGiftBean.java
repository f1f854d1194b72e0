/*
 * Holds one gift the user can pick, including its chosen state for a picker.
 */
package com.dradera.breadfm.bean;

/**
 * A gift the user can choose: icon drawable name, name, price, count and whether it is chosen.
 */
public class RewardGiftBean {
    /**
     * Reads 0 until set, which matches any gift whose id is also 0.
     */
    private int id;
    /**
     * Holds the icon as a name String, not a resource id, so turning it into a drawable is left to
     * the caller.
     */
    private String ivName;
    private String giftName;
    private int giftPrice;
    private int giftCount;
    /**
     * Plain mutable state that starts false; nothing here clears the other gifts when one is
     * checked.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIvName() {
        return ivName;
    }

    public void setIvName(String ivName) {
        this.ivName = ivName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
