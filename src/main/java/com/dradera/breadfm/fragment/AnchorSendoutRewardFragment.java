/*
 * Reuses the received-rewards screen as it is and changes only the endpoint path and the request
 * code.
 */
package com.dradera.breadfm.fragment;

import com.dradera.breadfm.httpRequest.InterfaceManager;

/**
 * 我送出的 tab of AnchorUserRewardActivity: the rewards this user gave (app_my_reward, as in
 * UserRewardActivity), shown like the received list.
 */
public class AnchorSendoutRewardFragment extends AnchorReceivedRewardFragment {

    public AnchorSendoutRewardFragment() {
        // The constructor runs after the parent's field initialisers and before the view loads, so
        // these values replace the defaults in time.
        path = "app_my_reward";
        requestCode = InterfaceManager.REQUEST_APP_MY_REWARD;
    }

    public static AnchorSendoutRewardFragment newInstance() {
        return new AnchorSendoutRewardFragment();
    }
}
