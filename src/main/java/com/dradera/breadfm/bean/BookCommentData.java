/*
 * Carries a message, an error code and a list of comments, each with ids, text, poster name and
 * avatar, status, a datetime string, a long time and praise data.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class BookCommentData {


    public String msg;
    public int errorcode;
    public List<CommentsBean> comments;

    public static class CommentsBean {

        public int id;
        public String bookid;
        public String uid;
        public String content;
        public String username;
        public int status;
        public String datetime;
        public long time;
        public String avatar;
        public String praise_num;
        public int praise_id;
    }
}
