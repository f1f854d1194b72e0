/*
 * Carries an error code, a message and a list of book entries with image, name, play count,
 * outline, int section count and status.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class MyBuyData {


    public int errorcode;
    public String msg;
    public List<ResultsBean> results;

    public static class ResultsBean {

        public String book_id;
        public String book_img;
        public String book_name;
        public String play_num;
        public String book_outline;
        public int book_sectcount;
        public String book_status;
    }
}
