/*
 * Holds a live room's user reply: a code, then a result with a head count and a list of users who
 * each carry only an avatar. The count and the list are set separately, so nothing here keeps
 * user_count equal to the list's size.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the users in a live room.
 */
public class LiveRoomUserBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int user_count;
        /**
         * Null until set, so a caller that reads it needs its own null check before looping.
         */
        private List<UserListBean> user_list;

        public int getUser_count() {
            return user_count;
        }

        public void setUser_count(int user_count) {
            this.user_count = user_count;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<UserListBean> user_list) {
            this.user_list = user_list;
        }

        public static class UserListBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
