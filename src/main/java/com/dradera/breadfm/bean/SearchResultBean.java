package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of an album search, page by page (page_total).
 */
public class SearchResultBean {
    private int code;
    private int page_total;
    private List<BooksBean> books;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<BooksBean> getBooks() {
        return books;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    public static class BooksBean {
        private int book_id;
        private String book_img;
        private String book_name;
        private String book_outline;
        private String book_author;
        private String anchor;
        private int book_sectcount;

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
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
