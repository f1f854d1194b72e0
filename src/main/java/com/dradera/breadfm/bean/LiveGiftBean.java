/*
 * Holds the reply for a live room's gift panel: a code and one ResultBean containing the user's
 * fenbei and the list of gifts. Each GiftListBean keeps an int gift_id, a name and an int
 * gift_num. Only getters and setters; no totals are computed here.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the gifts of a live room and the user's fenbei.
 */
public class LiveGiftBean {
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

    public static class ResultBean {
        /**
         * user_fenbei is a string, so comparing it with gift amounts requires parsing it first and
         * handling a null value.
         */
        private String user_fenbei;
        private List<GiftListBean> gift_list;

        public String getUser_fenbei() {
            return user_fenbei;
        }

        public void setUser_fenbei(String user_fenbei) {
            this.user_fenbei = user_fenbei;
        }

        public List<GiftListBean> getGift_list() {
            return gift_list;
        }

        public void setGift_list(List<GiftListBean> gift_list) {
            this.gift_list = gift_list;
        }

        public static class GiftListBean {
            private int gift_id;
            private String name;
            /**
             * gift_num is an int that reads 0 when absent; nothing here checks it against
             * user_fenbei.
             */
            private int gift_num;

            public int getGift_id() {
                return gift_id;
            }

            public void setGift_id(int gift_id) {
                this.gift_id = gift_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGift_num() {
                return gift_num;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }
        }
    }
}
