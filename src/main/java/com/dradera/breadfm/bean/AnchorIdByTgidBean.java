/*
 * Pairs a status code with the anchor id, kept as a String, so the id is passed on as text and
 * never parsed here.
 */
package com.dradera.breadfm.bean;

/**
 * Reply giving the anchor id of an IM group.
 */
public class AnchorIdByTgidBean {
    private int code;
    private String anchor_id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }
}
