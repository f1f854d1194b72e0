/*
 * Holds one page of an anchor's fenbei records: a status code, next_offset, total_count and this
 * page's entries in result. It pages like the rank replies but names its count total_count and its
 * list result, so paging code written for those replies cannot read it through the same getter
 * names.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of an anchor's fenbei records, page by page.
 */
public class FenbeiDetailBean {
    private int code;
    private int next_offset;
    private int total_count;
    /**
     * The list given to setResult is kept as the same reference and stays null until then; nothing
     * here sorts it, so entries keep the order they were set in.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getNext_offset() {
        return next_offset;
    }

    public void setNext_offset(int next_offset) {
        this.next_offset = next_offset;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * ctime is "date time".
     */
    public static class ResultBean {
        /**
         * Every field of a record is a String, including gift_id, so records are stored as given
         * and any numeric use of gift_id or fenbei_str needs parsing first.
         */
        private String ctime;
        private String gift_id;
        private String gift_str;
        private String nickname;
        private String settle_str;
        private String fenbei_str;

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_str() {
            return gift_str;
        }

        public void setGift_str(String gift_str) {
            this.gift_str = gift_str;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSettle_str() {
            return settle_str;
        }

        public void setSettle_str(String settle_str) {
            this.settle_str = settle_str;
        }

        public String getFenbei_str() {
            return fenbei_str;
        }

        public void setFenbei_str(String fenbei_str) {
            this.fenbei_str = fenbei_str;
        }
    }
}
