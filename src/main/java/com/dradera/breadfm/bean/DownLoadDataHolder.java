/*
 * Passes album data between screens through one shared instance. The sending side calls the
 * setters on getInstance() and the receiving side reads the same fields back, so the setters must
 * run before the reads, and every field is null until then. Each new set overwrites the previous
 * album's value.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Hands the album and its chapters from the album page to the batch download screen.
 */
public class DownLoadDataHolder {
    private String book_id;
    private String book_cover;
    private String albumName;
    /**
     * The list is stored by reference, not copied, so changes either screen makes to it are seen
     * by the other.
     */
    private List<BookInfoData.ResultsBean.BookArticlesBean> downList;
    private static final DownLoadDataHolder INSTANCE = new DownLoadDataHolder();

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_cover() {
        return book_cover;
    }

    public void setBook_cover(String book_cover) {
        this.book_cover = book_cover;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public List<BookInfoData.ResultsBean.BookArticlesBean> getDownList() {
        return downList;
    }

    public void setDownList(List<BookInfoData.ResultsBean.BookArticlesBean> downList) {
        this.downList = downList;
    }

    public static DownLoadDataHolder getInstance() {
        return INSTANCE;
    }
}
