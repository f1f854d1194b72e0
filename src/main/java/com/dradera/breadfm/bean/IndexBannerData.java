/*
 * Holds the banner reply of the new home page: an errorcode and a list of ResultBean entries with
 * image, type, type_id, title and link. Unlike HomeBannerBean, the status field is named errorcode
 * and type_id is a String.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the banners of the new home page.
 */
public class IndexBannerData {
    /**
     * errorcode is only stored; nothing here decides which values mean success.
     */
    private int errorcode;
    private List<ResultBean> result;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * type says what a tap opens, type_id which one.
     */
    public static class ResultBean {
        private String image;
        private String type;
        /**
         * type_id is a String here, so callers that need a number must parse it and handle a null
         * or non-numeric value.
         */
        private String type_id;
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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
