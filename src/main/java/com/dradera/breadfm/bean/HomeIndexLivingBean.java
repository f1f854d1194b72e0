/*
 * Holds the reply listing the lives shown on the home page: a status code and one ResultBean per
 * live with its id, title, cover, anchor name, visit count, pull url and tim_group_id. Every
 * member is a plain field with a getter and setter, and no value is checked or converted.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the lives shown on the home page.
 */
public class HomeIndexLivingBean {
    private int code;
    /**
     * The list reference is stored as is and is null until set.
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
         * live_id and visit_count are ints, so an absent value reads 0 rather than null.
         */
        private int live_id;
        private String title;
        private String cover;
        private String anchor_name;
        private int visit_count;
        /**
         * pull_url and tim_group_id are separate strings kept as given; nothing here checks that
         * either is present.
         */
        private String pull_url;
        private String tim_group_id;

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getAnchor_name() {
            return anchor_name;
        }

        public void setAnchor_name(String anchor_name) {
            this.anchor_name = anchor_name;
        }

        public int getVisit_count() {
            return visit_count;
        }

        public void setVisit_count(int visit_count) {
            this.visit_count = visit_count;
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

        public void setTim_group_id(String tim_group_id) {
            this.tim_group_id = tim_group_id;
        }
    }
}
