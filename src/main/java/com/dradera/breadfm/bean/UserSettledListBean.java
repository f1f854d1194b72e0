/*
 * Holds an anchor's settled-income reply: a status code and one result that pairs a total with a
 * list of monthly rows, each a date and an rmb amount.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of an anchor's settled income: the total and one row a month.
 */
public class UserSettledListBean {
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
         * The total comes as text and is not summed from the list here, so nothing ties it to the
         * rows' rmb values.
         */
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String date;
            /**
             * The month's amount as unparsed text.
             */
            private String rmb;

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
        }
    }
}
