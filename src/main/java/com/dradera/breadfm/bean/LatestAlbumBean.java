/*
 * Adds the paging fields next_offset and total to everything ChannelBookBean already holds; both
 * are ints and read 0 when unset.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of the latest albums, page by page.
 */
public class LatestAlbumBean extends ChannelBookBean {
    private int next_offset;
    private int total;

    public int getNext_offset() {
        return next_offset;
    }

    public void setNext_offset(int next_offset) {
        this.next_offset = next_offset;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
