/*
 * Acts only as a namespace: the outer class has no fields, and its static nested types are used on
 * their own. FocusAndTipBean also reuses the follow and reward entries for the rows of the mine
 * page. Each list wrapper holds only its list, which stays null until a setter or a mapper fills
 * it.
 */
package com.dradera.breadfm.EntityBean;

import java.util.List;

/**
 * Login / user reply; its nested parts are also the replies of the user's follows and rewards.
 */
public class PersonalInfoBean {
    /**
     * The signed-in user, as cached by UserInfoCache.
     */
    public static class UserInfoBean {
        /**
         * Kept as a string id, unlike the int anchor ids in the entries below.
         */
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Anchors the user follows.
     */
    public static class UserFollowBean {
        private List<FollowsBean> follows;

        public List<FollowsBean> getFollows() {
            return follows;
        }

        public void setFollows(List<FollowsBean> follows) {
            this.follows = follows;
        }

        /**
         * Has the same three fields as RewardsBean without reward, but the two are separate types,
         * so code cannot pass one where the other is expected.
         */
        public static class FollowsBean {
            /**
             * A primitive int, so a missing id reads as 0 rather than null.
             */
            private int anchor_id;
            private String anchor_img;
            private String anchor_name;

            public int getAnchor_id() {
                return anchor_id;
            }

            public void setAnchor_id(int anchor_id) {
                this.anchor_id = anchor_id;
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

    /**
     * Anchors the user has tipped.
     */
    public static class UserRewardBean {
        private List<RewardsBean> rewards;

        public List<RewardsBean> getRewards() {
            return rewards;
        }

        public void setRewards(List<RewardsBean> rewards) {
            this.rewards = rewards;
        }

        public static class RewardsBean {
            private int anchor_id;
            private String anchor_img;
            private String anchor_name;
            /**
             * The amount given to this anchor, which reads as 0 when the reply leaves it out; its
             * unit is not stated here.
             */
            private int reward;

            public int getAnchor_id() {
                return anchor_id;
            }

            public void setAnchor_id(int anchor_id) {
                this.anchor_id = anchor_id;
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

            public int getReward() {
                return reward;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }
        }
    }
}
