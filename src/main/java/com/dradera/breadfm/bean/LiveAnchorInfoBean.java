/*
 * Holds the reply describing a live room's anchor: a code and a single ResultBean, not a list,
 * with the anchor's id, image, name and follow state. Values are only stored and returned.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of the anchor of a live room; is_follow 1 when followed.
 */
public class LiveAnchorInfoBean {
    private int code;
    /**
     * A single object rather than a list; it is null until set, so check it before reading its
     * fields.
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
        private String anchor_id;
        private String anchor_img;
        private String anchor_name;
        /**
         * An int with no range check; the default 0 is not the followed value.
         */
        private int is_follow;

        public String getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(String anchor_id) {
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

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
