/*
 * Carries a message, an error code and a single book entry rather than a list, with section count,
 * fav_num and an audio string.
 */
package com.dradera.breadfm.bean;

public class AnchorNewBookData {


    public String msg;
    public int errorcode;
    public ResultsBean results;

    public static class ResultsBean {

        public String book_id;
        public String book_img;
        public String book_name;
        public String play_num;
        public String book_outline;
        public int book_sectcount;
        public String fav_num;
        public String audio;
    }
}
