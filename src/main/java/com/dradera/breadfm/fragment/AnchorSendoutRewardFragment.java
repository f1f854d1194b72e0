package com.dradera.breadfm.fragment;

/**
 * 我送出的 tab of AnchorUserRewardActivity: the rewards this user gave (app_my_reward, as in
 * UserRewardActivity), shown like the received list.
 */
public class AnchorSendoutRewardFragment extends AnchorReceivedRewardFragment {

    public AnchorSendoutRewardFragment() {
        path = "app_my_reward";
        requestCode = 119;
    }

    public static AnchorSendoutRewardFragment newInstance() {
        return new AnchorSendoutRewardFragment();
    }
}
