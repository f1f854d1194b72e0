/*
 * Carries an error code, a message and a list of entries with link, title, picture, type and
 * type_id strings.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class HomeModuleData {


    public int errorcode;
    public String msg;
    public List<ResultsBean> results;

    public static class ResultsBean {

        public String link;
        public String title;
        public String pic;
        public String type;
        public String type_id;
    }
}
