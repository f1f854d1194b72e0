/*
 * Mutable holder for one gift event. The count is given at construction, and every other field
 * stays null until its setter runs. GiftFrameLayout reads the nickname and sig for its text. It
 * passes userAvatarRes and giftRes as they are to Glide, which loads them into the avatar and gift
 * images.
 */
package com.dradera.breadfm.widget.living;

/**
 * One gift shown in the live room's gift banner: who sent which gift, and how many.
 */
public class GiftSendModel {
    /**
     * Number of gifts in this event. GiftFrameLayout does not read it; its count comes from
     * setStarNum and setRepeatCount.
     */
    private int giftCount;
    private String gift_id;
    private String userId;
    private String nickname;
    private String sig;
    private String userAvatarRes;
    private String giftRes;

    public GiftSendModel(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getUserAvatarRes() {
        return userAvatarRes;
    }

    public void setUserAvatarRes(String userAvatarRes) {
        this.userAvatarRes = userAvatarRes;
    }

    public String getGiftRes() {
        return giftRes;
    }

    public void setGiftRes(String giftRes) {
        this.giftRes = giftRes;
    }
}
