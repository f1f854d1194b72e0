/*
 * Shows the wallet page: the user's bread balance plus four entries that open recharge, exchange
 * mall, task and VIP screens. updateView, not initData, starts the balance load by POSTing the
 * cached user id and token, and the handler writes the reply's fenbei value into the balance text.
 * Signed-out users see 0.00, and each entry sends them to login instead.
 */
package com.dradera.breadfm.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.RechargeActivity;
import com.dradera.breadfm.activity.DoTaskMakeBenefitsActivity;
import com.dradera.breadfm.activity.ExchangeMallActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.MemberCenterActivity;
import com.dradera.breadfm.bean.UserInfoData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

/**
 *  我的-钱包fragment
 *
 */
public class MyWalletFragment extends BaseFragment {


    TextView tvPriceBread;

    /**
     * Held between updateView and requestUserInfo, which sends them as POST parameters.
     */
    private String user_id = "0";
    private String apptoken = "";
    /**
     * Any reply dismisses the progress dialog; only errorcode 200 changes the balance, so a failed
     * request leaves the previous text.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_USER:
                    UserInfoData data = gson.fromJson(response, UserInfoData.class);
                    if(data.errorcode==200){
                        tvPriceBread.setText(data.results.fenbei);
                    }
                    break;
            }
        }
    };

    /**
     * Both lifecycle hooks are empty; all loading happens in updateView.
     */
    @Override
    protected void initView(View containerView) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateView() {
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).
                    getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).
                    getDataBean().getApptoken();
            requestUserInfo();
        }else {
            tvPriceBread.setText("0.00");
        }
    }

    private void requestUserInfo() {
        // Shows the dialog that the handler dismisses on reply.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        String url = "https://api.audioapp.example/api/fmapp_user";
        HttpManager.executeHttpPostRequest(handler, url, params, HttpManager.REQUEST_FMAPP_USER);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_wallet;
    }

    /**
     * 面包充值
     *  做任务赚面包
     *  兑换商城
     *  开通Vip会员
     * @param view
     */
    public void onViewClicked(View view) {
        // All four cases share one rule: a logged-in user goes to the matching screen and anyone
        // else goes to LoginActivity, so no target screen opens without a login.
        switch (view.getId()) {
            case R.id.tv_recharge:
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, RechargeActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_exchange_mail:
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, ExchangeMallActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_do_task:
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, DoTaskMakeBenefitsActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.rl_vip_view:
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, MemberCenterActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
        }
    }


}
