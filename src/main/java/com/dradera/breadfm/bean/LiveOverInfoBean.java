/*
 * Holds the reply for a live that has ended: a code, a message and a single ResultBean with the
 * anchor's image and name plus the visit and reward counts. Only getters and setters; no value is
 * checked.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of a live that has ended: anchor, visits and rewards.
 */
public class LiveOverInfoBean {
    private int code;
    /**
     * msg is only stored; nothing here shows or checks it.
     */
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String anchor_img;
        private String anchor_name;
        /**
         * visit_count and reward_num are strings as received, so they need parsing before any
         * arithmetic and may be null.
         */
        private String visit_count;
        private String reward_num;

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

        public String getVisit_count() {
            return visit_count;
        }

        public void setVisit_count(String visit_count) {
            this.visit_count = visit_count;
        }

        public String getReward_num() {
            return reward_num;
        }

        public void setReward_num(String reward_num) {
            this.reward_num = reward_num;
        }
    }
}
