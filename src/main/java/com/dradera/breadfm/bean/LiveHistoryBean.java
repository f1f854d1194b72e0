/*
 * Holds an anchor's past lives reply: a code and one ResultBean per live with its id, title,
 * picture, ctime, visit count and reward count. Fields are only stored and returned; no value is
 * parsed or formatted.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of an anchor's past lives.
 */
public class LiveHistoryBean {
    private int code;
    /**
     * The list is null until set and is returned by reference.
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

    public static class ResultBean {
        /**
         * id is an int while the counts are strings, so only id reads 0 when missing.
         */
        private int id;
        private String title;
        private String pic_url;
        /**
         * ctime, visit_count and reward_num are kept as strings exactly as received; sorting or
         * summing them needs parsing first.
         */
        private String ctime;
        private String visit_count;
        private String reward_num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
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
