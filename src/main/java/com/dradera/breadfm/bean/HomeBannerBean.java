/*
 * Holds the home banner reply: a status code and a list of ResultBean entries, each pairing an
 * image with the target a tap opens. Only getters and setters; the class does not check the code
 * or the type.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the home banners (code 1 on success).
 */
public class HomeBannerBean {
    /**
     * Only stored here; nothing compares it against a success value.
     */
    private int code;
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

    /**
     * type "book"/"picbook", "tag" or "link" with its type_id, title and link.
     */
    public static class ResultBean {
        private String image;
        private String type;
        /**
         * An int, so it reads 0 when the reply omits it; nothing here checks which of type_id,
         * title or link a given type fills.
         */
        private int type_id;
        private String title;
        private String link;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
