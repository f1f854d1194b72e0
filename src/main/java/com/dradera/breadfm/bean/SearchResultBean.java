/*
 * Adds a page total to the album search reply it extends.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of an album search, page by page (page_total).
 */
public class SearchResultBean extends ChannelBookBean {
    /**
     * Reads 0 when the reply leaves it out, which a pager would see as no pages.
     */
    private int page_total;

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }
}
