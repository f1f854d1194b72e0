/*
 * Holds the reply for entering a live room: a code and a single ResultBean with the anchor's user
 * id, image, name and reward count. The class only stores and returns these values.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of entering a live room.
 */
public class LiveInBean {
    private int code;
    /**
     * A single object, null until set.
     */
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
        private String anchor_user_id;
        private String anchor_img;
        private String anchor_name;
        /**
         * reward_num is a string, so any arithmetic on it needs parsing; anchor_user_id is
         * likewise a string id.
         */
        private String reward_num;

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

        public String getReward_num() {
            return reward_num;
        }

        public void setReward_num(String reward_num) {
            this.reward_num = reward_num;
        }
    }
}
