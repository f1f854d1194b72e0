/*
 * Holds an int code and an int fav_info through get/set pairs; both read 0 until set, and neither
 * affects the other.
 */
package com.dradera.breadfm.bean;

public class AlbumFavBean {

    private int code;
    private int fav_info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getFav_info() {
        return fav_info;
    }

    public void setFav_info(int fav_info) {
        this.fav_info = fav_info;
    }
}
