/*
 * Holds a total, a next_offset and a list of books, with no message or error code fields. Both
 * ints read 0 when not set.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class MemberBookData {


    public int total;
    public int next_offset;
    public List<BooksBean> books;

    public static class BooksBean {

        public String book_id;
        public String book_img;
        public String book_name;
        public String play_num;
        public String book_outline;
        public int book_sectcount;
        public String book_status;
        public String good_num;
        public String anchor;
        public long public_time;
        public String book_author;
    }
}
