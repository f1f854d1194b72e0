/*
 * Holds the version-check reply: a code, a msg and an InfoBean with the version number, title,
 * content, version_url and the force and remind flags. info stays null until setInfo runs, so a
 * caller must check for null before reading it.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of the version check: msg "found" and info when a newer version exists.
 */
public class VersonCodeBean {
    private int code;
    private String msg;
    private InfoBean info;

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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * force 1 when the update is required, remind 1 when the user is to be told.
     */
    public static class InfoBean {
        /**
         * An int, so version numbers compare by value rather than as text.
         */
        private int version_no;
        private String title;
        private String content;
        private String version_url;
        /**
         * An int, not a boolean: a missing key leaves 0, which is not the 1 the class note gives
         * for a required update.
         */
        private int force;
        /**
         * Also an int that stays 0 when the key is absent.
         */
        private int remind;

        public int getVersion_no() {
            return version_no;
        }

        public void setVersion_no(int version_no) {
            this.version_no = version_no;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVersion_url() {
            return version_url;
        }

        public void setVersion_url(String version_url) {
            this.version_url = version_url;
        }

        public int getForce() {
            return force;
        }

        public void setForce(int force) {
            this.force = force;
        }

        public int getRemind() {
            return remind;
        }

        public void setRemind(int remind) {
            this.remind = remind;
        }
    }
}
