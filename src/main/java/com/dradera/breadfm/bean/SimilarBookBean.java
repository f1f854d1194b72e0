/*
 * Carries an error code, a message and a list named result, whose entries hold the section count
 * as a String.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class SimilarBookBean {



    public int errorcode;
    public String msg;
    public List<ResultBean> result;

    public static class ResultBean {

        public String book_id;
        public String book_img;
        public String book_name;
        public String book_outline;
        public String book_sectcount;
        public String play_num;
    }
}
