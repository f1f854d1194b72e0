/*
 * Holds one reply that lists rewards: a status code and rows that each name the anchor and give a
 * title, a description, a time and the fenbei value. The list and every string stay null until
 * their setters run.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the rewards the user gave (or an anchor got).
 */
public class UserRewardBean {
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

    /**
     * One reward row; every field is a String, so amounts and times stay exactly as the reply gave
     * them, with no parsing.
     */
    public static class ResultBean {
        private String anchor_name;
        private String title;
        private String description;
        private String ctime;
        /**
         * Held as text rather than a number; any conversion is left to the reader.
         */
        private String fenbei;

        public String getAnchor_name() {
            return anchor_name;
        }

        public void setAnchor_name(String anchor_name) {
            this.anchor_name = anchor_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getFenbei() {
            return fenbei;
        }

        public void setFenbei(String fenbei) {
            this.fenbei = fenbei;
        }
    }
}
