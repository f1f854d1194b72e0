/*
 * Carries the search keyword reply: an errorcode, then hot words and the user's own words as two
 * lists of id and name pairs.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the search keywords: hot words and the user's own.
 */
public class SearchKeywordData {
    /**
     * Named errorcode, not code as in most other replies here.
     */
    private int errorcode;
    /**
     * Null until set, like user_search_word; the two lists are independent and may differ in
     * length.
     */
    private List<SearchWordBean> search_word;
    private List<UserSearchWordBean> user_search_word;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public List<SearchWordBean> getSearch_word() {
        return search_word;
    }

    public void setSearch_word(List<SearchWordBean> search_word) {
        this.search_word = search_word;
    }

    public List<UserSearchWordBean> getUser_search_word() {
        return user_search_word;
    }

    public void setUser_search_word(List<UserSearchWordBean> user_search_word) {
        this.user_search_word = user_search_word;
    }

    /**
     * Same fields as UserSearchWordBean, but the two are distinct types, so a list of one cannot
     * be assigned to a list of the other.
     */
    public static class SearchWordBean {
        /**
         * The id is a String, so ids compare with equals and not with ==.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Shares its shape with SearchWordBean; a change to one is not carried to the other.
     */
    public static class UserSearchWordBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
