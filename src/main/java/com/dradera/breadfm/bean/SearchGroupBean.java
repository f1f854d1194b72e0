package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of a group search; status is "notfull", "joining", "joined" or "isfull".
 */
public class SearchGroupBean {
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

    public static class ResultBean {
        private int group_id;
        private String tim_group_id;
        private String group_name;
        private String cover;
        private String status;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getTim_group_id() {
            return tim_group_id;
        }

        public void setTim_group_id(String tim_group_id) {
            this.tim_group_id = tim_group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
