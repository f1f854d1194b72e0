/*
 * Holds one page of a channel's book list: errorcode, next_offset for the following request, the
 * total count and the page's books. Each ResultsBean keeps the id, image, name, outline, play
 * count and section count of one book. The class only stores and returns these values.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of a channel's books, page by page (errorcode 200).
 */
public class LableBookData {
    private int errorcode;
    /**
     * next_offset is an int and reads 0 when missing; nothing here compares it with total, so
     * deciding when the last page is reached is left to the caller.
     */
    private int next_offset;
    private int total;
    private List<ResultsBean> results;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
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

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        /**
         * book_id is a String while book_sectcount is an int, so ids compare by string value.
         */
        private String book_id;
        private String book_img;
        private String book_name;
        private String book_outline;
        /**
         * play_num is kept as a string, so it may hold any text the reply sends and needs parsing
         * before arithmetic.
         */
        private String play_num;
        private int book_sectcount;

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getBook_img() {
            return book_img;
        }

        public void setBook_img(String book_img) {
            this.book_img = book_img;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_outline() {
            return book_outline;
        }

        public void setBook_outline(String book_outline) {
            this.book_outline = book_outline;
        }

        public String getPlay_num() {
            return play_num;
        }

        public void setPlay_num(String play_num) {
            this.play_num = play_num;
        }

        public int getBook_sectcount() {
            return book_sectcount;
        }

        public void setBook_sectcount(int book_sectcount) {
            this.book_sectcount = book_sectcount;
        }
    }
}
