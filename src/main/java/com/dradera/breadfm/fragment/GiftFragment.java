/*
 * Shows a bottom-anchored dialog with a grid of live-stream gifts and the user's balance, and lets
 * the user send the chosen gift through the hosting WatchLivingActivity. onCreateView binds views,
 * creates the adapter over giftBeanList, and then posts a gift-list request. The handler fills
 * that same list and the balance when the response comes back. A grid click saves the chosen
 * gift's id, name, price and count, and the send button checks these before it starts the
 * animation.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.RechargeActivity;
import com.dradera.breadfm.activity.WatchLivingActivity;
import com.dradera.breadfm.adapter.GiftViewAdapter;
import com.dradera.breadfm.bean.DanmuModel;
import com.dradera.breadfm.bean.GiftModel;
import com.dradera.breadfm.bean.LiveGiftBean;
import com.dradera.breadfm.bean.RewardGiftBean;
import com.dradera.breadfm.bean.RewardGiftData;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.living.GiftSendModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_give)
    TextView mSendbtn;
    @BindView(R.id.gift_grid)
    GridView giftGrid;
    private Window window;
    @BindView(R.id.tv_bread_count)
    TextView tvBreadCount;
    /**
     * This one list instance is shared with GiftViewAdapter, so the handler must change it in
     * place rather than replace it.
     */
    private List<RewardGiftBean> giftBeanList = new ArrayList<>();
    private GiftViewAdapter adapter;
    private View frView;

    private int giftId = 0;  // 礼物id
    private String giftName = "";  // 礼物名称
    private int giftPrice = 0;  // 礼物价格
    /**
     * Stays 0 until a successful response, so until then any gift with a positive price and a zero
     * count fails the balance check.
     */
    private int user_fenbei;  // 用户分贝数
    /**
     * Gifts with a non-zero count skip the balance check when sent.
     */
    private int giftCount = 0; // 为0时需校验分贝余额

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Runs before the view is returned so the dialog is built without a title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.fragment_gift, null);
        // Must come before initView, which uses giftGrid.
        ButterKnife.bind(this, frView);
        initView();
        // Comes after initView because the response handler calls adapter.notifyDataSetChanged, so
        // the adapter must already exist.
        initData();
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is set up here rather than in onCreateView, and its gravity and width
        // are applied again on every start.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);  // 设置window背景透明
        window.setWindowAnimations(R.style.share_animation);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;   // 设置布局位于底部
        wlp.width = getResources().getDisplayMetrics().widthPixels; // 设置宽度为屏幕宽度
        window.setAttributes(wlp);
    }


    protected void initData() {
        requestLiveGift();
    }

    private void initView() {
        giftGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GiftViewAdapter(getActivity(), giftBeanList, true, true, false);
        giftGrid.setAdapter(adapter);
        giftGrid.setOnItemClickListener(this);
    }

    @OnClick({R.id.tv_give, R.id.ll_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_give:

                // Blocks only when nothing has been chosen, meaning the name is still empty and
                // the id is still 0, as before any grid click.
                if (TextUtils.isEmpty(giftName) && giftId ==
                        0) {
                    TXToastUtil.getInstatnce().showMessage("请先选择要赠送的礼物");
                    return;
                }

                // For example, with count 0, price 50 and balance 30, the message is shown and
                // nothing is sent, while a price of 30 passes.
                if (giftCount == 0 && (giftPrice > user_fenbei)) {
                    TXToastUtil.getInstatnce().showMessage("账户分贝不足，请充值！");
                    return;
                }
                ((WatchLivingActivity) getContext()).startGiftAnimation(giftId, giftName, Constants.userInfoBean.getAvatar(), Constants.userInfoBean.getNickname());
                break;
            case R.id.ll_recharge:
                // 去充值
                if (UIUtils.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(),
                            RechargeActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(),
                            LoginActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }


    /**
     * Builds a GiftSendModel from a danmu message and a gift and passes it to
     * liveActivity.starGiftAnimation. gift_id is given to both the constructor and setGiftCount,
     * and the model's gift id comes from giftModel.
     */
    public void showGiftAnim1(WatchLivingActivity liveActivity,
                              DanmuModel danmuModel,
                              GiftModel giftModel, int gift_id) {
        GiftSendModel model = new
                GiftSendModel(gift_id);
        model.setGiftCount(gift_id);
        model.setGift_id(giftModel.getGiftid());
        model.setUserId(danmuModel.getUserId());
        model.setNickname(danmuModel.getUserName
                ());
        model.setSig(danmuModel.getContent());
        model.setUserAvatarRes(danmuModel.getAvatar());
        model.setGiftRes(giftModel.getGifticon());
        liveActivity.
                starGiftAnimation(model);
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed before the response is checked, so a failed or non-200 reply still closes
            // the progress dialog.
            DialogProgressHelper.getInstance(GiftFragment.this.getActivity()).dismissProgressDialog();
            String result = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + result);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_LIVE_GIFT:
                    LiveGiftBean bean = new Gson().fromJson(result, LiveGiftBean.class);
                    // A missing or non-200 reply returns early and leaves the old list and balance
                    // in place.
                    if (bean == null || bean.getCode() != 200) {
                        return;
                    }
                    // A balance string that is not numeric throws NumberFormatException here.
                    user_fenbei = Integer.parseInt(bean.getResult().getUser_fenbei());
                    tvBreadCount.setText(bean.getResult().getUser_fenbei());
                    // Clears and refills the same list so the adapter sees the new gifts after
                    // notifyDataSetChanged.
                    giftBeanList.clear();
                    giftBeanList.addAll(RewardGiftData.getLiveGiftList(bean.getResult().getGift_list()));
                    MyLogger.i("giftBeanList", JSON.toJSONString(giftBeanList));
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };


    private void requestLiveGift() {
        // The handler closes this progress dialog when the response arrives.
        DialogProgressHelper.getInstance(getActivity()).showProgressDialog(getActivity());
        // The user id and token are read from the cache each time a request is made.
        String userid = UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getApptoken();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", userid);
        paramsMap.put("apptoken", apptoken);
        // The result returns to handler with REQUEST_APP_LIVE_GIFT as msg.what, which is the only
        // case the handler acts on.
        InterfaceManager.executeHttpPostRequest(handler, "https://wx.bread.example/api/app_live_gift",
                paramsMap, InterfaceManager.REQUEST_APP_LIVE_GIFT);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes giftBeanList directly, because the adapter shows that same list.
        giftId = giftBeanList.get(position).getId();
        giftName = giftBeanList.get(position).getGiftName();
        giftPrice = giftBeanList.get(position).getGiftPrice();
        giftCount = giftBeanList.get(position).getGiftCount();
        // Lets the adapter mark this position as selected.
        adapter.updateStatus(position, true);
    }
}
