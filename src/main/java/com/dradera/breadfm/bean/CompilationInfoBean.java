/*
 * Wraps a compilation reply as a status code and one ResultBean with a title, an outline, a fenbei
 * price and the included books. Each book is a small BookListBean with only an id and a cover
 * image, so book names and outlines are not part of this reply.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of a compilation (a set of albums sold together).
 */
public class CompilationInfoBean {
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

    public static class ResultBean {
        private String title;
        private String outline;
        /**
         * fenbei is a String, as is CurrentUserInfoBean.UserInfoBean's fenbei, so comparing a
         * price with a balance needs both values parsed first.
         */
        private String fenbei;
        private List<BookListBean> book_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOutline() {
            return outline;
        }

        public void setOutline(String outline) {
            this.outline = outline;
        }

        public String getFenbei() {
            return fenbei;
        }

        public void setFenbei(String fenbei) {
            this.fenbei = fenbei;
        }

        public List<BookListBean> getBook_list() {
            return book_list;
        }

        public void setBook_list(List<BookListBean> book_list) {
            this.book_list = book_list;
        }

        /**
         * book_id is an int that reads 0 when unset; book_img stays null until set.
         */
        public static class BookListBean {
            private int book_id;
            private String book_img;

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
        }
    }
}
