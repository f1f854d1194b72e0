/*
 * Wraps the anchor ad reply as a status code and one ResultBean. The code only stores and returns
 * values, so the meaning of type, and whether type_id or link is the one to use, is left to
 * whoever reads the result.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of app_anchor_ad: the picture on the anchor page and where a tap leads.
 */
public class AnchorAdBean {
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

    /**
     * type "book", "tag" or "link" with its type_id, title and link.
     */
    public static class ResultBean {
        private String type;
        /**
         * type_id is an int, so if it is never set it reads 0 rather than null and cannot be told
         * apart from a real 0 here.
         */
        private int type_id;
        private String title;
        private String pic;
        private String link;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
