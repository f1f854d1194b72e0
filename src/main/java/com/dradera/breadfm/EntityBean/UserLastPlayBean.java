/*
 * All three values arrive as strings, including the chapter index and the play time, so they must
 * be parsed before they are used as numbers; OnlineFmBean holds section_index as an int instead.
 */
package com.dradera.breadfm.EntityBean;

/**
 * Reply of GET app_userlastplay: the album, chapter and time last played.
 */
public class UserLastPlayBean {
    private String book_id;
    private String section_index;
    private String playtime;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getSection_index() {
        return section_index;
    }

    public void setSection_index(String section_index) {
        this.section_index = section_index;
    }

    public String getPlaytime() {
        return playtime;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }
}
