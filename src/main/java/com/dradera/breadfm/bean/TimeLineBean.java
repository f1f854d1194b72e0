/*
 * Carries the anchors' timeline posts: a code and a list of posts, each with ids, author, time,
 * text, two picture lists, a like flag and three counts. Only the nested post class is
 * Serializable, so a post can be passed on its own while the outer reply cannot.
 */
package com.dradera.breadfm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of anchors' timeline posts (dynamics); is_praise 1 when the user liked one.
 */
public class TimeLineBean {
    private int code;
    /**
     * Null until set; an empty timeline may arrive as null or as an empty list.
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

    /**
     * A post; pic_url are the thumbnails, real_pic_url the full pictures.
     */
    public static class ResultBean implements Serializable {
        /**
         * An int here while user_id and anchor_id are Strings, so they compare with different
         * operators.
         */
        private int id;
        private String user_id;
        private String anchor_id;
        private String user_name;
        private String user_avatar;
        /**
         * A String stored as given, with no parsing to a time here.
         */
        private String ctime;
        private String content;
        /**
         * Two separate lists; nothing keeps pic_url and real_pic_url the same length, so reading
         * one by the other's index can go out of range.
         */
        private List<String> pic_url;
        private List<String> real_pic_url;
        /**
         * An int flag, so a caller that toggles a like must write the new value and adjust
         * praise_num itself.
         */
        private int is_praise;
        /**
         * The counts are Strings, so adding one to a count means parsing and writing it back.
         */
        private String praise_num;
        private String comment_num;
        private String reward_num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(String anchor_id) {
            this.anchor_id = anchor_id;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getPic_url() {
            return pic_url;
        }

        /**
         * Keeps the list passed in; serializing the post works only if that list's class is
         * serializable.
         */
        public void setPic_url(List<String> pic_url) {
            this.pic_url = pic_url;
        }

        public List<String> getReal_pic_url() {
            return real_pic_url;
        }

        public void setReal_pic_url(List<String> real_pic_url) {
            this.real_pic_url = real_pic_url;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(String praise_num) {
            this.praise_num = praise_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getReward_num() {
            return reward_num;
        }

        public void setReward_num(String reward_num) {
            this.reward_num = reward_num;
        }
    }
}
