/*
 * Carries a message, error code, total, next_offset and a list of entries with type, type_id,
 * title, link, picture and video strings.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class MoreAnchorTriviaData {


    public String msg;
    public int errorcode;
    public int total;
    public int next_offset;
    public List<ResultsBean> results;

    public static class ResultsBean {

        public String type;
        public String type_id;
        public String title;
        public String link;
        public String pic;
        public String video;
    }
}
