/*
 * Carries a message, error code, total, next_offset and a list of entries with link, type, title,
 * picture and type_id.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class TagsData {


    public String msg;
    public int errorcode;
    public int total;
    public int next_offset;
    public List<ResultsBean> results;

    public static class ResultsBean {

        public String link;
        public String type;
        public String title;
        public String pic;
        public String type_id;
    }
}
