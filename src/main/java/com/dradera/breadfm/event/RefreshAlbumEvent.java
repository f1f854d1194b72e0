/*
 * An immutable event pairing a refresh flag with the book id it applies to, both set once in the
 * constructor.
 */
package com.dradera.breadfm.event;

public class RefreshAlbumEvent {

    private boolean isRefresh;
    private int book_id;

    public RefreshAlbumEvent(boolean isRefresh, int book_id) {
        this.isRefresh = isRefresh;
        this.book_id = book_id;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public int getBook_id() {
        return book_id;
    }
}
