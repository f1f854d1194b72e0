/*
 * Holds one page of the album rank reply: a status code, the next_offset and total values as the
 * reply gives them, and this page's entries in ranks. Nothing here computes or checks the paging
 * values.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the album rank list, page by page (next_offset, total).
 */
public class AlbumRankBean {
    private int code;
    private int next_offset;
    private int total;
    private List<RanksBean> ranks;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    public List<RanksBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
    }

    /**
     * Adds no fields, so each rank entry has exactly the book fields of ChannelBookBean.BooksBean,
     * and code written for those entries accepts rank entries too.
     */
    public static class RanksBean extends ChannelBookBean.BooksBean {
    }
}
