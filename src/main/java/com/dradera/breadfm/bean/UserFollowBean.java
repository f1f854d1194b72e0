/*
 * Carries the followed anchors as a list of id, user id, image and name entries, with no code
 * field.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the anchors the user follows.
 */
public class UserFollowBean {
    /**
     * Null until set, and with no code there is no other sign of a failed reply.
     */
    private List<FollowsBean> follows;

    public List<FollowsBean> getFollows() {
        return follows;
    }

    public void setFollows(List<FollowsBean> follows) {
        this.follows = follows;
    }

    public static class FollowsBean {
        /**
         * An int, while anchor_user_id is a String; they are different ids and are not
         * interchangeable.
         */
        private int anchor_id;
        private String anchor_user_id;
        /**
         * Null until set, so image loading needs a null check.
         */
        private String anchor_img;
        private String anchor_name;

        public int getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(int anchor_id) {
            this.anchor_id = anchor_id;
        }

        public String getAnchor_user_id() {
            return anchor_user_id;
        }

        public void setAnchor_user_id(String anchor_user_id) {
            this.anchor_user_id = anchor_user_id;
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
    }
}
