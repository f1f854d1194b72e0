/*
 * Holds one of two lists, chosen by type: a row of followed anchors fills focusList and a row of
 * tipped anchors fills tipList, and both reuse PersonalInfoBean's nested entry types. Nothing ties
 * type to which list is set, so whoever reads a row must check type before picking a list; the
 * other list stays null unless it is set.
 */
package com.dradera.breadfm.EntityBean;

import java.util.List;

/**
 * One row of the mine page: the followed anchors ("focus") or the tipped anchors.
 */
public class FocusAndTipBean {
    private String type;
    private List<PersonalInfoBean.UserFollowBean.FollowsBean> focusList;
    private List<PersonalInfoBean.UserRewardBean.RewardsBean> tipList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<PersonalInfoBean.UserFollowBean.FollowsBean> getFocusList() {
        return focusList;
    }

    public void setFocusList(List<PersonalInfoBean.UserFollowBean.FollowsBean> focusList) {
        this.focusList = focusList;
    }

    public List<PersonalInfoBean.UserRewardBean.RewardsBean> getTipList() {
        return tipList;
    }

    public void setTipList(List<PersonalInfoBean.UserRewardBean.RewardsBean> tipList) {
        this.tipList = tipList;
    }
}
