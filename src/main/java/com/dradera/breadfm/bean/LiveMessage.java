/*
 * One live room message: sender name, avatar, content text and an int type, all set through
 * setters. No constructor takes values, so an unset type reads 0, which is not the gift case.
 */
package com.dradera.breadfm.bean;

/**
 * A message shown in a live room; type 1 is a gift.
 */
public class LiveMessage {
    private String userName;
    private String avatar;
    private String content;
    private int type;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
