/*
 * Holds the reply listing a user's past gift exchanges: a status code, a message and one
 * ResultBean per exchange. Values are only stored and returned; nothing here parses the date or
 * checks the numbers.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the user's gift exchanges.
 */
public class GiftExchangeLogBean {
    /**
     * Kept as a raw int with no meaning attached here; an unset code reads 0.
     */
    private int code;
    private String msg;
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
        private String date;
        /**
         * core is an int, so a missing value reads 0 rather than null.
         */
        private int core;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCore() {
            return core;
        }

        public void setCore(int core) {
            this.core = core;
        }
    }
}
