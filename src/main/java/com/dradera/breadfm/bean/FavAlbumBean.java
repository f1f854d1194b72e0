/*
 * Holds a favorites-list response: an int code and a list of FavoriteBooksBean, each a flat record
 * of one book with display text and bp_-prefixed price values. The classes only store and return
 * values and derive nothing. Unlike AlbumDetailBean, these classes are not Serializable.
 * PurchasedAlbumBean.PurchasedBooksBean has the same thirteen fields with the same names and
 * types, but the two are unrelated types, so a list of one cannot be passed where the other is
 * expected.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class FavAlbumBean {

    private int code;
    /**
     * Null until set. getFavorite_books returns this same list, so callers must check for null,
     * and any change made through the returned list changes the bean.
     */
    private List<FavoriteBooksBean> favorite_books;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<FavoriteBooksBean> getFavorite_books() {
        return favorite_books;
    }

    public void setFavorite_books(List<FavoriteBooksBean> favorite_books) {
        this.favorite_books = favorite_books;
    }

    /**
     * Static nested, so entries can be built without an outer FavAlbumBean.
     */
    public static class FavoriteBooksBean {

        private int book_id;
        private String book_name;
        /**
         * The image field is book_img here but book_cover in AlbumDetailBean.BookInfoBean.
         */
        private String book_img;
        private String book_status;
        /**
         * good_num and play_num are Strings here, whereas BookInfoBean keeps play_num as an int.
         * Convert them before counting or sorting, since "10" sorts before "9" as text.
         */
        private String good_num;
        private String play_num;
        private int bp_price_id;
        /**
         * bp_fenbei and bp_final_price are int while bp_rmb is a double. bp_pricetype is a String,
         * where BookInfoBean uses an int pricetype and double fenbei and final_price.
         */
        private int bp_fenbei;
        private String bp_pricetype;
        private int bp_is_sale;
        private int bp_sale_parent;
        private int bp_final_price;
        private double bp_rmb;

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_img() {
            return book_img;
        }

        public void setBook_img(String book_img) {
            this.book_img = book_img;
        }

        public String getBook_status() {
            return book_status;
        }

        public void setBook_status(String book_status) {
            this.book_status = book_status;
        }

        public String getGood_num() {
            return good_num;
        }

        public void setGood_num(String good_num) {
            this.good_num = good_num;
        }

        public String getPlay_num() {
            return play_num;
        }

        public void setPlay_num(String play_num) {
            this.play_num = play_num;
        }

        public int getBp_price_id() {
            return bp_price_id;
        }

        public void setBp_price_id(int bp_price_id) {
            this.bp_price_id = bp_price_id;
        }

        public int getBp_fenbei() {
            return bp_fenbei;
        }

        public void setBp_fenbei(int bp_fenbei) {
            this.bp_fenbei = bp_fenbei;
        }

        public String getBp_pricetype() {
            return bp_pricetype;
        }

        public void setBp_pricetype(String bp_pricetype) {
            this.bp_pricetype = bp_pricetype;
        }

        public int getBp_is_sale() {
            return bp_is_sale;
        }

        public void setBp_is_sale(int bp_is_sale) {
            this.bp_is_sale = bp_is_sale;
        }

        public int getBp_sale_parent() {
            return bp_sale_parent;
        }

        public void setBp_sale_parent(int bp_sale_parent) {
            this.bp_sale_parent = bp_sale_parent;
        }

        public int getBp_final_price() {
            return bp_final_price;
        }

        public void setBp_final_price(int bp_final_price) {
            this.bp_final_price = bp_final_price;
        }

        public double getBp_rmb() {
            return bp_rmb;
        }

        public void setBp_rmb(double bp_rmb) {
            this.bp_rmb = bp_rmb;
        }
    }
}
