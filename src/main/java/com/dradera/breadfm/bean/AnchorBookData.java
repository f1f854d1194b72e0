/*
 * Carries a message, an error code and a list of book entries, each with image, name, outline,
 * counts, status, anchor, author and a long public_time.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class AnchorBookData {


    public String msg;
    public int errorcode;
    public List<ResultsBean> results;

    public static class ResultsBean {

        public String book_id;
        public String book_img;
        public String book_name;
        public String book_outline;
        public String play_num;
        public int book_sectcount;
        public String book_status;
        public String good_num;
        public String anchor;
        public long public_time;
        public String book_author;
    }
}
