/*
 * Carries the user's groups as a code and a list of id, name and checked entries.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the user's groups, to choose who sees a post or a live.
 */
public class SelectGroupBean {
    private int code;
    /**
     * Null until set, so a picker built from it needs a null check first.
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
         * An int id, so a group with no id reads 0.
         */
        private int group_id;
        private String group_name;
        /**
         * Starts false on every entry; picking several groups means setting several flags, since
         * nothing here limits it to one.
         */
        private boolean checked;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
