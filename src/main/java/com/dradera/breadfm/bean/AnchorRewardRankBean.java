/*
 * Wraps the reply as a status code and a list of ResultBean entries, each with an avatar, a
 * nickname and reward_num. The list keeps the order it was set in, since nothing here ranks it,
 * and it stays null until setResult is called.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the users who tipped an anchor most.
 */
public class AnchorRewardRankBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String avatar;
        private String nickname;
        /**
         * reward_num is a String, so comparing two entries by amount needs both values parsed
         * first.
         */
        private String reward_num;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReward_num() {
            return reward_num;
        }

        public void setReward_num(String reward_num) {
            this.reward_num = reward_num;
        }
    }
}
