/*
 * Holds one page of a channel's books as public fields: a status, a total, a next_offset and the
 * page's rows.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of a channel's books, page by page (errorcode 200).
 */
public class WaterfallData {
    public int errorcode;
    public int total;
    public int next_offset;
    public List<ResultsBean> results;

    public static class ResultsBean {
        public String book_id;
        public String book_name;
        public String book_img;
        public String book_outline;
        /**
         * play_num and book_sectcount are Strings, kept exactly as the reply gave them.
         */
        public String play_num;
        public String book_sectcount;
    }
}
