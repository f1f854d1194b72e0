/*
 * Carries a message, a code and one activity with title, cover, outline and a list of books.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class PopupActivityInfoBean {


    public ResultsBean results;
    public String msg;
    public int code;

    public static class ResultsBean {

        public String title;
        public String cover;
        public String outline;
        public List<BookListBean> book_list;

        public static class BookListBean {

            public String type;
            public String book_id;
            public String book_img;
            public String book_name;
            public String book_outline;
            /**
             * A plain boolean that defaults to false until it is set.
             */
            public boolean isOutlineMore;
        }
    }
}
