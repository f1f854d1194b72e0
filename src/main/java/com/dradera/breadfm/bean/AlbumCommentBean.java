/*
 * Plain data holder for an album's comment reply: a status code and a list of comment entries.
 * Each entry has its id, author name and avatar, a time stamp string, the text, praise_num and
 * praise_id.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of an album's comment list.
 */
public class AlbumCommentBean {
    /**
     * Reply status code; no check here decides what counts as success.
     */
    private int code;
    /**
     * Stays null until set, so readers should expect null as well as an empty list.
     */
    private List<CommentsBean> comments;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * One comment as stored; datetime is kept as the raw string and is not parsed here.
     */
    public static class CommentsBean {
        private int id;
        private String username;
        private String avatar;
        private String datetime;
        private String content;
        private int praise_num;
        private int praise_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public int getPraise_id() {
            return praise_id;
        }

        public void setPraise_id(int praise_id) {
            this.praise_id = praise_id;
        }
    }
}
