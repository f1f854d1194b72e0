/*
 * Carries a post's comments: a code and a list of comments with id, author, time, text, like count
 * and like status.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of a post's comments; praise_status "0" when the user has not liked one.
 */
public class TimeLineCommentBean {
    private int code;
    /**
     * Null until set, so callers need a null check before looping.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * An int id, so a comment missing it reads 0.
         */
        private int comment_id;
        private String user_name;
        private String user_avatar;
        private String ctime;
        private String comment;
        /**
         * A String count; a like toggled by the caller means parsing, changing and writing it
         * back.
         */
        private String praise_num;
        /**
         * A String, so the check against "0" uses equals; null matches no value at all.
         */
        private String praise_status;

        public int getComment_id() {
            return comment_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(String praise_num) {
            this.praise_num = praise_num;
        }

        public String getPraise_status() {
            return praise_status;
        }

        public void setPraise_status(String praise_status) {
            this.praise_status = praise_status;
        }
    }
}
