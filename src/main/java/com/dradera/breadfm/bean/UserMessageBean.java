/*
 * Holds one reply of the user's message list: a status code and msg, the highest system and
 * personal message ids in this reply, and the rows as ResultBean items. Every field starts at the
 * Java default (0 or null) and changes only through its setter, so a reply without a key leaves
 * that field at 0 or null.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the user's messages, with the newest system and personal message ids.
 */
public class UserMessageBean {
    private int code;
    private String msg;
    /**
     * Kept apart from msg_maxid, so system and personal messages each carry their own highest id.
     */
    private int sys_msg_maxid;
    private int msg_maxid;
    /**
     * Null, not empty, until setResult is called, so code that loops over it must check for null
     * first.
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

    public int getSys_msg_maxid() {
        return sys_msg_maxid;
    }

    public void setSys_msg_maxid(int sys_msg_maxid) {
        this.sys_msg_maxid = sys_msg_maxid;
    }

    public int getMsg_maxid() {
        return msg_maxid;
    }

    public void setMsg_maxid(int msg_maxid) {
        this.msg_maxid = msg_maxid;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * click 1 when a tap does something; click_type says what ("book", "group"...), click_id on
     * what.
     */
    public static class ResultBean {
        private String pre_name;
        private String title;
        private String ext_title;
        /**
         * The creation time stays as the reply's text; nothing here parses it into a date.
         */
        private String ctime;
        /**
         * An unset value stays 0, which is not the 1 the class note gives for a tappable row.
         */
        private int click;
        private String click_type;
        /**
         * A String, so ids of any form pass through as text; it is read together with click_type.
         */
        private String click_id;
        private int sender_id;

        public String getPre_name() {
            return pre_name;
        }

        public void setPre_name(String pre_name) {
            this.pre_name = pre_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExt_title() {
            return ext_title;
        }

        public void setExt_title(String ext_title) {
            this.ext_title = ext_title;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }

        public String getClick_type() {
            return click_type;
        }

        public void setClick_type(String click_type) {
            this.click_type = click_type;
        }

        public String getClick_id() {
            return click_id;
        }

        public void setClick_id(String click_id) {
            this.click_id = click_id;
        }

        public int getSender_id() {
            return sender_id;
        }

        public void setSender_id(int sender_id) {
            this.sender_id = sender_id;
        }
    }
}
