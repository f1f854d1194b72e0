/*
 * Carries a message, an error code and a list of book entries with image, name, play count,
 * outline, section count, status, long public_time, anchor and author.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class BookInfoSimilarData {


    public String msg;
    public int errorcode;
    public List<ResultsBean> results;

    public static class ResultsBean {

        public String book_id;
        public String book_img;
        public String book_name;
        public String play_num;
        public String book_outline;
        public int book_sectcount;
        public String book_status;
        public long public_time;
        public String anchor;
        public String book_author;
    }
}
