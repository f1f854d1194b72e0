/*
 * Wraps the signed-in user reply as a status code, an error_msg text, one UserInfoBean and one
 * UserFollowBean. Only UserInfoBean implements Serializable, so the profile can be serialized on
 * its own while the follow count and the outer reply cannot. Both nested objects stay null until
 * their setters run.
 */
package com.dradera.breadfm.bean;

import java.io.Serializable;

/**
 * Reply of the signed-in user's info and follow count.
 */
public class CurrentUserInfoBean {
    private int code;
    private String error_msg;
    private UserInfoBean user_info;
    private UserFollowBean user_follow;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public UserFollowBean getUser_follow() {
        return user_follow;
    }

    public void setUser_follow(UserFollowBean user_follow) {
        this.user_follow = user_follow;
    }

    /**
     * is_anchor 1 for an anchor.
     */
    public static class UserInfoBean implements Serializable {
        private String nickname;
        private String avatar;
        private String profile;
        /**
         * fenbei, fans_num and reward_num are Strings and must be parsed before arithmetic;
         * is_anchor is the only int field and reads 0 when unset.
         */
        private String fenbei;
        private int is_anchor;
        /**
         * anchor_id is a String here while AnchorInfoBean.InfoBean keeps anchor_id as an int, so
         * matching the user to an anchor page needs a conversion on one side.
         */
        private String anchor_id;
        private String fans_num;
        private String reward_num;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getFenbei() {
            return fenbei;
        }

        public void setFenbei(String fenbei) {
            this.fenbei = fenbei;
        }

        public int getIs_anchor() {
            return is_anchor;
        }

        public void setIs_anchor(int is_anchor) {
            this.is_anchor = is_anchor;
        }

        public String getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(String anchor_id) {
            this.anchor_id = anchor_id;
        }

        public String getFans_num() {
            return fans_num;
        }

        public void setFans_num(String fans_num) {
            this.fans_num = fans_num;
        }

        public String getReward_num() {
            return reward_num;
        }

        public void setReward_num(String reward_num) {
            this.reward_num = reward_num;
        }
    }

    public static class UserFollowBean {
        /**
         * total is an int that reads 0 when unset; if user_follow itself is null, calling getTotal
         * through getUser_follow throws a NullPointerException.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
