/*
 * Carries an error code, without a message, and a list of book entries that add an article id,
 * title and index.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class MyHistoryData {


    public int errorcode;
    public List<ResultsBean> results;

    public static class ResultsBean {

        public String book_id;
        public String book_img;
        public String book_name;
        public String book_outline;
        public String anchor;
        public String book_status;
        /**
         * A String here, unlike the int book_sectcount in most other book entries, so copying
         * between them needs a conversion.
         */
        public String book_sectcount;
        public String play_num;
        public long public_time;
        public String duration;
        public String parent;
        public String article_id;
        public String book_author;
        public String article_title;
        public int article_index;
    }
}
