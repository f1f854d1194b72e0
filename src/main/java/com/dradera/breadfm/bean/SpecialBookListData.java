package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the books of a special list (errorcode 200).
 */
public class SpecialBookListData {
    private int errorcode;
    private List<ResultsBean> results;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        private String book_id;
        private String book_img;
        private String book_name;
        private String book_outline;
        private String book_author;
        private String anchor;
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

        public String getBook_author() {
            return book_author;
        }

        public void setBook_author(String book_author) {
            this.book_author = book_author;
        }

        public String getAnchor() {
            return anchor;
        }

        public void setAnchor(String anchor) {
            this.anchor = anchor;
        }

        public int getBook_sectcount() {
            return book_sectcount;
        }

        public void setBook_sectcount(int book_sectcount) {
            this.book_sectcount = book_sectcount;
        }
    }
}
