/*
 * Wraps the create-live reply as a status code, a msg text and one ResultBean with the new live id
 * and push_url. result stays null until setResult is called, so a caller should check code and
 * result before reading push_url.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of creating a live: the live id and the push url.
 */
public class CreateLiveBean {
    private int code;
    private String msg;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * live_id is an int, so it reads 0 when never set.
         */
        private int live_id;
        private String push_url;

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }
    }
}
