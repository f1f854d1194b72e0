/*
 * Carries a message, an error code and one user profile with avatars, sex, nickname, birthday,
 * profile text, location and background fields, plus anchor, VIP and token data.
 */
package com.dradera.breadfm.bean;

public class UserInfoData {


    public ResultsBean results;
    public String msg;
    public int errorcode;

    public static class ResultsBean {

        public String fromid;
        public String avatar;
        public String avatar_small;
        public int sex;
        public String nickname;
        public String birthday;
        public String profile;
        public String position;
        public String profession;
        public String education;
        public String province;
        public String fenbei;
        public String anchor_id;
        /**
         * is_anchor and is_vip are ints, not booleans, and read 0 when not set.
         */
        public int is_anchor;
        public String user_id;
        public String apptoken;
        public String vip_end_date;
        public String vip_start_date;
        public int is_vip;
    }
}
