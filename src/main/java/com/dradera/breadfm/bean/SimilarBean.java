/*
 * Has no fields of its own; only its nested BooksBean holds data.
 */
package com.dradera.breadfm.bean;

/**
 * Albums like the one shown.
 */
public class SimilarBean {
    /**
     * The same book fields as SearchResultData.ResultsBean minus book_id and book_sectcount, so
     * nothing here identifies a book by id.
     */
    public static class BooksBean {
        /**
         * Every field is a String and null until set, so each needs a null check before display.
         */
        private String book_img;
        private String book_name;
        private String book_outline;
        private String book_author;
        private String anchor;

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
    }
}
