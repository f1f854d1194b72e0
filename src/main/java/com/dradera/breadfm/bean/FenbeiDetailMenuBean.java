/*
 * Plain data holder for the reply that lists the months and sources a record list can be filtered
 * by. Callers fill it through its setters and read it through its getters. The nested MonthsBean
 * and SourcesBean objects each carry one menu entry, and no method here checks or transforms a
 * value.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the filters of the fenbei records: months and sources.
 */
public class FenbeiDetailMenuBean {
    /**
     * Status of the reply as given; nothing here interprets it, and it reads 0 when never set.
     */
    private int code;
    /**
     * The list reference is stored and returned as is, so it stays null until set and callers
     * share the same list.
     */
    private List<MonthsBean> months;
    private List<SourcesBean> sources;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MonthsBean> getMonths() {
        return months;
    }

    public void setMonths(List<MonthsBean> months) {
        this.months = months;
    }

    public List<SourcesBean> getSources() {
        return sources;
    }

    public void setSources(List<SourcesBean> sources) {
        this.sources = sources;
    }

    public static class MonthsBean {
        /**
         * date and date_id are two independent strings; nothing here ties one to the other.
         */
        private String date;
        private String date_id;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate_id() {
            return date_id;
        }

        public void setDate_id(String date_id) {
            this.date_id = date_id;
        }
    }

    public static class SourcesBean {
        /**
         * title and source are kept as given, with no check that either is present.
         */
        private String title;
        private String source;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
