/*
 * Holds the recommended anchors reply: a status code and one ResultBean per anchor with two ids,
 * name, avatar, fan and follow counts and the current user's follow state. The class only stores
 * and returns values through getters and setters.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the anchors recommended on the home page; is_follow 1 when followed.
 */
public class IndexAnchorBean {
    private int code;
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
         * anchor_id and anchor_user_id are two separate strings; nothing here links one to the
         * other, so use whichever id the receiving call expects.
         */
        private String anchor_id;
        private String anchor_user_id;
        private String anchor_name;
        private String avatar;
        /**
         * fans and follows arrive as strings, so any arithmetic needs parsing first; no number
         * format is enforced here.
         */
        private String fans;
        private String follows;
        /**
         * is_follow is an int with no range check; any value other than 1, including the default
         * 0, is not the followed case.
         */
        private int is_follow;

        public String getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(String anchor_id) {
            this.anchor_id = anchor_id;
        }

        public String getAnchor_user_id() {
            return anchor_user_id;
        }

        public void setAnchor_user_id(String anchor_user_id) {
            this.anchor_user_id = anchor_user_id;
        }

        public String getAnchor_name() {
            return anchor_name;
        }

        public void setAnchor_name(String anchor_name) {
            this.anchor_name = anchor_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getFollows() {
            return follows;
        }

        public void setFollows(String follows) {
            this.follows = follows;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
