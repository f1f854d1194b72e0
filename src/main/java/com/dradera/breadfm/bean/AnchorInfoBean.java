/*
 * Models an anchor page reply as a status code and one InfoBean, which holds the anchor's profile,
 * counters, follow flag and a nested list of BookListBean entries. InfoBean and BookListBean
 * implement Serializable while the outer reply does not, so the anchor together with its books can
 * be serialized as one object graph without the status code. The counters are mixed: follow, fans
 * and reward are Strings while reward_count and group_count are ints, so the String ones must be
 * parsed before any arithmetic.
 */
package com.dradera.breadfm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of an anchor's page: the anchor (info) with the anchor's books.
 */
public class AnchorInfoBean {
    private int code;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * The anchor; is_follow 1 when the user follows the anchor.
     */
    public static class InfoBean implements Serializable {
        /**
         * anchor_id is an int here, whereas AnchorRankBean, AnchorIdByTgidBean and
         * CurrentUserInfoBean keep anchor ids as Strings, so matching an anchor across these
         * replies needs Integer.parseInt or String.valueOf on one side.
         */
        private int anchor_id;
        /**
         * anchor_user_id has a getter but no setter in this class, so other Java code cannot
         * assign it; it returns whatever was placed in the field directly, or null.
         */
        private String anchor_user_id;
        private String anchor_img;
        private String anchor_name;
        private String anchor_description;
        private String follow;
        private String fans;
        private String reward;
        private int reward_count;
        private int group_count;
        /**
         * is_follow is an int that reads 0 when never set; the class does not restrict it to 0 or
         * 1.
         */
        private int is_follow;
        private String store_url;
        /**
         * The list given to setBook_list is stored as the same reference, not copied, so later
         * changes to that list show up here; it is null until set.
         */
        private List<BookListBean> book_list;

        public int getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(int anchor_id) {
            this.anchor_id = anchor_id;
        }

        public String getAnchor_user_id() {
            return anchor_user_id;
        }

        public String getAnchor_img() {
            return anchor_img;
        }

        public void setAnchor_img(String anchor_img) {
            this.anchor_img = anchor_img;
        }

        public String getAnchor_name() {
            return anchor_name;
        }

        public void setAnchor_name(String anchor_name) {
            this.anchor_name = anchor_name;
        }

        public String getAnchor_description() {
            return anchor_description;
        }

        public void setAnchor_description(String anchor_description) {
            this.anchor_description = anchor_description;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public int getReward_count() {
            return reward_count;
        }

        public void setReward_count(int reward_count) {
            this.reward_count = reward_count;
        }

        public int getGroup_count() {
            return group_count;
        }

        public void setGroup_count(int group_count) {
            this.group_count = group_count;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getStore_url() {
            return store_url;
        }

        public void setStore_url(String store_url) {
            this.store_url = store_url;
        }

        public List<BookListBean> getBook_list() {
            return book_list;
        }

        public void setBook_list(List<BookListBean> book_list) {
            this.book_list = book_list;
        }

        /**
         * Each book has the fields of ChannelBookBean.BooksBean plus book_status, good_num and
         * play_num, but it is a separate class that does not extend BooksBean, so code written for
         * BooksBean cannot take these entries directly.
         */
        public static class BookListBean implements Serializable {
            private int book_id;
            private String book_img;
            private String book_name;
            private String book_outline;
            private String book_author;
            private String anchor;
            /**
             * book_sectcount, good_num and play_num are ints that read 0 when unset, while
             * book_status is a String that this class does not interpret.
             */
            private int book_sectcount;
            private String book_status;
            private int good_num;
            private int play_num;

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

            public String getBook_status() {
                return book_status;
            }

            public void setBook_status(String book_status) {
                this.book_status = book_status;
            }

            public int getGood_num() {
                return good_num;
            }

            public void setGood_num(int good_num) {
                this.good_num = good_num;
            }

            public int getPlay_num() {
                return play_num;
            }

            public void setPlay_num(int play_num) {
                this.play_num = play_num;
            }
        }
    }
}
