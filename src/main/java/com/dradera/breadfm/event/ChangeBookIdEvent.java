/*
 * Immutable: the isRefresh flag and the book_id are fixed when the event is built and are read
 * through getters.
 */
package com.dradera.breadfm.event;

/**
 * Asks the album page to show another book.
 */
public class ChangeBookIdEvent {
    private boolean isRefresh;
    private String book_id;

    public ChangeBookIdEvent(boolean isRefresh, String book_id) {
        this.isRefresh = isRefresh;
        this.book_id = book_id;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public String getBook_id() {
        return book_id;
    }
}
