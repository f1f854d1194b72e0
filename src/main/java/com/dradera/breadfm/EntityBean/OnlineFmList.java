/*
 * Wraps the album reply one level deep: the chapters and cover sit inside result, so callers reach
 * them through getResult().getTracks(), and either step can be null if the server leaves out the
 * object or the list.
 */
package com.dradera.breadfm.EntityBean;

import java.util.List;

/**
 * Reply of GET app_albuminfo: the album's chapters and cover.
 */
public class OnlineFmList {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String coverImgUrl;
        private List<OnlineFmBean> tracks;

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public List<OnlineFmBean> getTracks() {
            return tracks;
        }

        public void setTracks(List<OnlineFmBean> tracks) {
            this.tracks = tracks;
        }
    }
}
