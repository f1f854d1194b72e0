/*
 * Pairs an int book_id with a cover string. The only constructor takes both, so no no-argument
 * constructor exists, and the class is Serializable so the pair can be written as a unit.
 */
package com.dradera.breadfm.bean;

import java.io.Serializable;

public class PlayingAlbumBean implements Serializable {

    private int book_id;
    private String albumCover;

    public PlayingAlbumBean(int book_id, String albumCover){
        this.book_id = book_id;
        this.albumCover = albumCover;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }
}
