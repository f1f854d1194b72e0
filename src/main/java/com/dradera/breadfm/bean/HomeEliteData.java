/*
 * Carries an error code, a message and a list of entries with link, title, author, type, picture,
 * type_id, play count, outline, anchor and article count.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class HomeEliteData {


    public int errorcode;
    public String msg;
    public List<ResultsBean> results;

    public static class ResultsBean {

        public String link;
        public String title;
        public String author;
        public String type;
        public String pic;
        public String type_id;
        public String play_num;
        public String book_outline;
        public String anchor;
        public int article_count;
    }
}
