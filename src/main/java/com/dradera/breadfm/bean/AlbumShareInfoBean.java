/*
 * Carries the share reply as a status code plus one ResultBean with four text fields for an album,
 * all stored and returned unchanged. The result object stays null until setResult is called, so
 * readers should check it before reading the text fields.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of an album's share info: page url, name, outline and cover.
 */
public class AlbumShareInfoBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Every field is a String, including book_url, so nothing is parsed or validated here and a
     * value that was never set stays null.
     */
    public static class ResultBean {
        private String book_url;
        private String book_name;
        private String book_outline;
        private String book_cover;

        public String getBook_url() {
            return book_url;
        }

        public void setBook_url(String book_url) {
            this.book_url = book_url;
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

        public String getBook_cover() {
            return book_cover;
        }

        public void setBook_cover(String book_cover) {
            this.book_cover = book_cover;
        }
    }
}
