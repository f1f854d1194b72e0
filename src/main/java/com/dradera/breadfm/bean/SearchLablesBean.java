/*
 * Carries the search words reply with a code, hot words and the user's own words, each word
 * holding only a name.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the search words: hot words and the user's own.
 */
public class SearchLablesBean {
    /**
     * Named code here, where SearchKeywordData uses errorcode for the same role.
     */
    private int code;
    private List<SearchWordBean> search_word;
    private List<UserSearchWordBean> user_search_word;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
     * Unrelated to SearchKeywordData.SearchWordBean despite the shared name; this one has no id.
     */
    public static class SearchWordBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Only a name, so two entries with the same text cannot be told apart.
     */
    public static class UserSearchWordBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
