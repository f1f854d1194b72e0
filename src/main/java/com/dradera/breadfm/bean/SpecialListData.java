/*
 * Carries the special topics reply: an errorcode and a list of entries with type, type_id, title,
 * picture, description and link.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the special topics (errorcode 200): type says what a tap opens, type_id which one.
 */
public class SpecialListData {
    private int errorcode;
    /**
     * Null until set; callers need a null check before looping.
     */
    private List<ResultsBean> results;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        /**
         * A String, so branching on it compares text, and any value the caller does not test for
         * falls through.
         */
        private String type;
        /**
         * Also a String even where it names a numeric id, so using it as a number means parsing it
         * first.
         */
        private String type_id;
        private String title;
        private String pic;
        private String description;
        /**
         * Stored as given; nothing here checks that it is well formed.
         */
        private String link;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
