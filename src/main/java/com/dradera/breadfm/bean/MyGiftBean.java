/*
 * Carries the list of gifts the user has exchanged: a code, a msg and, per gift, a name, a core
 * and a gift_num.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the gifts the user has exchanged.
 */
public class MyGiftBean {
    private int code;
    private String msg;
    /**
     * Null until set; on a reply with no gifts it may be null or empty, and callers must handle
     * both.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;
        /**
         * A String here, unlike the int core in MailGiftBean, so any sum or comparison needs
         * parsing first.
         */
        private String core;
        /**
         * An int count that reads 0 when the reply leaves it out.
         */
        private int gift_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCore() {
            return core;
        }

        public void setCore(String core) {
            this.core = core;
        }

        public int getGift_num() {
            return gift_num;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }
    }
}
