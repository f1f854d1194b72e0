/*
 * Holds four String fields for one message: the sender's id, name and avatar, and the text, with
 * no checks or conversions. userId is kept as a String, so it is compared as text, and every field
 * stays null until its setter runs.
 */
package com.dradera.breadfm.bean;

/**
 * A live-room message that comes with a gift: who sent it and what it says.
 */
public class DanmuModel {
    private String userId;
    private String userName;
    private String content;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
