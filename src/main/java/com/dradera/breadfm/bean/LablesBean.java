/*
 * Holds the full tag list reply: a code and one TagsBean per tag with an int id, a name and a
 * highlight flag. The class only stores and returns values.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of all tags; highlight 1 marks a tag to stand out.
 */
public class LablesBean {
    private int code;
    private List<TagsBean> tags;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public static class TagsBean {
        private int id;
        private String name;
        /**
         * highlight is a plain int with no range check, and it reads 0 when the reply omits it.
         */
        private int highlight;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getHighlight() {
            return highlight;
        }

        public void setHighlight(int highlight) {
            this.highlight = highlight;
        }
    }
}
