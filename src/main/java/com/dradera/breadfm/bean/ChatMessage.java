/*
 * Holds one chat line: its side as Type, the text, a Date and an int state. state starts at 0 for
 * a new object, so a message counts as sending until setState changes it. setDate keeps the given
 * Date object itself, so mutating that Date afterwards changes this message's time.
 */
package com.dradera.breadfm.bean;

import java.util.Date;

/**
 * One message of a group chat; state 0 sending, 1 sent, -1 failed.
 */
public class ChatMessage {
    private Type type;
    private String msg;
    private Date date;
    private int state;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Left: a message received; right: one the user sent.
     */
    public enum Type {
        LEFT_CHAT_MSG, RIGHT_CHAT_MSG
    }
}
