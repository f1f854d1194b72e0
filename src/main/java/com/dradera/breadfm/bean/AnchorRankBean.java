/*
 * Holds one page of the anchor rank reply in the same shape as AlbumRankBean: status code,
 * next_offset, total and this page's entries. Unlike AlbumRankBean, its entries are a separate
 * RanksBean type with anchor fields instead of book fields.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the anchor rank list, page by page (next_offset, total).
 */
public class AnchorRankBean {
    private int code;
    private int next_offset;
    private int total;
    private List<RanksBean> ranks;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RanksBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
    }

    /**
     * All five fields are Strings, including anchor_id and reward, so sorting or summing by reward
     * needs parsing first; entries stay in the order the list was set in, since nothing here sorts
     * them.
     */
    public static class RanksBean {
        private String anchor_id;
        private String anchor_user_id;
        private String anchor_img;
        private String anchor_name;
        private String reward;

        public String getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(String anchor_id) {
            this.anchor_id = anchor_id;
        }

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

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }
    }
}
