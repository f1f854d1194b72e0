/*
 * Carries a search word title, a message, an error code and a list of labels with link, title,
 * picture, type, type_id and order_type.
 */
package com.dradera.breadfm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable throughout, including both nested types.
 */
public class HotLabelData implements Serializable {



    public SearchwordBean searchword;
    public String msg;
    public int errorcode;
    public List<ResultsBean> results;

    public static class SearchwordBean implements Serializable {

        public String title;
    }

    public static class ResultsBean implements Serializable {

        public String link;
        public String title;
        public String pic;
        public String type;
        public String type_id;
        public String order_type;
    }
}
