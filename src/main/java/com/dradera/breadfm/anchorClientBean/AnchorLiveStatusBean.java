/*
 * Data holder for the anchor-live reply: a status code and a nested result with the create-live
 * flag, the live id, the pull URL and the TIM group id. No method checks or converts any value.
 */
package com.dradera.breadfm.anchorClientBean;

/**
 * Reply of anchor_live: whether the anchor must create a live room, and the current live.
 */
public class AnchorLiveStatusBean {
    /**
     * The reply's status code; nothing here decides which values mean success.
     */
    private int code;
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

    /**
     * Every int field left unset stays 0, and every String field stays null.
     */
    public static class ResultBean {
        private int create_live;
        private int live_id;
        private String pull_url;
        private String tim_group_id;

        public int getCreate_live() {
            return create_live;
        }

        public void setCreate_live(int create_live) {
            this.create_live = create_live;
        }

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        public String getPull_url() {
            return pull_url;
        }

        public void setPull_url(String pull_url) {
            this.pull_url = pull_url;
        }

        public String getTim_group_id() {
            return tim_group_id;
        }
    }
}
