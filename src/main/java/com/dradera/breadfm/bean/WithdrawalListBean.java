/*
 * Holds the reply of withdrawable months: a code and a result with one row per month, each with a
 * date_id, a date label, an rmb amount and a checked flag. checked starts false on every row and
 * changes only through setChecked, so the list itself records which rows are chosen.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the months an anchor can withdraw; a row is checked when chosen.
 */
public class WithdrawalListBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * date_id and date are separate Strings, so a row's id need not match its label.
             */
            private String date_id;
            private String date;
            private String rmb;
            /**
             * A plain boolean, false by default. Checking one row does not clear the others here,
             * so several rows may be checked at once.
             */
            private boolean checked;

            public String getDate_id() {
                return date_id;
            }

            public void setDate_id(String date_id) {
                this.date_id = date_id;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getRmb() {
                return rmb;
            }

            public void setRmb(String rmb) {
                this.rmb = rmb;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
