/*
 * Carries an error code, a message and a list of entries with link, title, picture, type, type_id
 * and order_type.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class OthersData {


    public int errorcode;
    public String msg;
    public List<ResultsBean> results;

    public static class ResultsBean {

        public String link;
        public String title;
        public String pic;
        public String type;
        public String type_id;
        public String order_type;
    }
}
