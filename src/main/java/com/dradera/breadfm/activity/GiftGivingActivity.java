/*
 * Lets a logged-in user pick a gift and give it. updateView loads the gift list and the balance on
 * every resume. A grid tap records the chosen gift's id, price and count. The give button checks
 * those values against the balance before requestReward posts to the anchor or timeline endpoint,
 * based on the "type" extra. The handler treats the gift-list reply on its own and treats every
 * other reply as a reward result, closing on code 200.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.GridView;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.GiftViewAdapter;
import com.dradera.breadfm.bean.LiveGiftBean;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.RewardGiftBean;
import com.dradera.breadfm.bean.RewardGiftData;
import com.dradera.breadfm.bean.TimeLineBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赠送礼物: pick a gift (paid from the user's balance) and give it either to a group's anchor
 * (type "anchorReward", extra anchor_id) or to the author of a timeline post (type
 * "timeLineReward", extra resultBean). The gift grid is the live room's one.
 */
public class GiftGivingActivity extends BaseActivity {

    private static final String BASE_URL = "https://wx.bread.example/api/";
    private TextView tvBreadCount;
    private GiftViewAdapter adapter;
    private List<RewardGiftBean> giftBeanList = new ArrayList<>();
    /**
     * 0 means no gift has been chosen yet.
     */
    private int giftId = 0;
    private int giftPrice = 0;
    /**
     * When this is 0, the price is checked against the balance. When it is non-zero, the gift is
     * sent without that check.
     */
    private int giftCount = 0;
    /**
     * The balance as a number, used only for the check before sending.
     */
    private int user_fenbei;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected void initView() {
        tvBreadCount = findViewById(R.id.tv_bread_count);
        GridView giftGrid = findViewById(R.id.gift_grid);
        adapter = new GiftViewAdapter(this, giftBeanList, true, true, false);
        giftGrid.setAdapter(adapter);
        giftGrid.setOnItemClickListener((parent, view, position, id) -> {
            giftId = giftBeanList.get(position).getId();
            giftPrice = giftBeanList.get(position).getGiftPrice();
            giftCount = giftBeanList.get(position).getGiftCount();
            // Highlights the tapped cell in the grid.
            adapter.updateStatus(position, true);
        });
        findViewById(R.id.ll_recharge).setOnClickListener(v -> startActivity(new Intent(activity, RechargeActivity.class)));
        findViewById(R.id.tv_give).setOnClickListener(v -> {
            // For example, with a price of 50 and a balance of 30, a count of 0 shows the top-up
            // message, while a count of 2 sends the gift.
            if (giftId == 0) {
                TXToastUtil.getInstatnce().showMessage("请先选择要赠送的礼物");
            } else if (giftCount == 0 && giftPrice > user_fenbei) {
                TXToastUtil.getInstatnce().showMessage("账户分贝不足，请充值！");
            } else {
                requestReward();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * The balance is reloaded on every resume, e.g. after a recharge.
     */
    @Override
    protected void updateView() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        InterfaceManager.executeHttpPostRequest(handler, BASE_URL + "app_live_gift", userParams(), InterfaceManager.REQUEST_APP_LIVE_GIFT);
    }

    /**
     * Builds a new map on every call, so requestReward can add its own keys without affecting
     * other requests. It reads the cached credentials, so it assumes a logged-in user.
     */
    private Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
        return params;
    }

    private void requestReward() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = userParams();
        params.put("gift_id", giftId);
        // Any type other than "anchorReward", including a missing one, takes the timeline path and
        // needs the resultBean extra.
        if ("anchorReward".equals(getIntent().getStringExtra("type"))) {
            // The anchor id is passed on as whatever object the extra holds, int or String.
            params.put("anchor_id", getIntent().getExtras().get("anchor_id"));
            InterfaceManager.executeHttpPostRequest(handler, BASE_URL + "app_anchor_reward", params, InterfaceManager.REQUEST_APP_ANCHOR_REWARD);
        } else {
            TimeLineBean.ResultBean resultBean = (TimeLineBean.ResultBean) getIntent().getSerializableExtra("resultBean");
            params.put("timeline_id", resultBean.getId());
            InterfaceManager.executeHttpPostRequest(handler, BASE_URL + "app_timeline_reward", params, InterfaceManager.REQUEST_APP_TIMELINE_REWARD);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == InterfaceManager.REQUEST_APP_LIVE_GIFT) {
                LiveGiftBean bean = gson.fromJson(response, LiveGiftBean.class);
                if (bean != null && bean.getCode() == 200) {
                    // The balance string is shown as-is and also parsed for the comparison in the
                    // give button; "120" becomes 120.
                    user_fenbei = Integer.parseInt(bean.getResult().getUser_fenbei());
                    tvBreadCount.setText(bean.getResult().getUser_fenbei());
                    giftBeanList.clear();
                    // The server's gift list is converted by RewardGiftData into the beans the
                    // grid draws.
                    giftBeanList.addAll(RewardGiftData.getLiveGiftList(bean.getResult().getGift_list()));
                    adapter.notifyDataSetChanged();
                }
            } else {
                ReqResultBean result = gson.fromJson(response, ReqResultBean.class);
                TXToastUtil.getInstatnce().showMessage(result.getMsg());
                if (result.getCode() == 200) {
                    finish();
                }
            }
        }
    };
}
