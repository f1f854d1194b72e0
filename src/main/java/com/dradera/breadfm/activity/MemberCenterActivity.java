/*
 * Shows the signed-in user's nickname and VIP period and a list of VIP plans, and starts an Alipay
 * or WeChat payment for the selected plan. The plan list is fetched once in initData and the user
 * record in updateView. Every reply, including the payment order, comes back through the single
 * handler, which dispatches on the request code in msg.what. The plan list is shared by reference
 * with VipPriceListAdapter, and index, set by taps on the list, picks the plan that requestPay
 * sends. The two payment checkboxes act as one switch that chooses the payment endpoint.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.VipPriceListAdapter;
import com.dradera.breadfm.bean.UserInfoData;
import com.dradera.breadfm.bean.VipListData;
import com.dradera.breadfm.bean.WxPayBean;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.APPUtil;
import com.dradera.breadfm.utils.ChannelUtil;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.PayHelper;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员中心: the user's VIP state and the VIP plans; the chosen plan is paid by Alipay or WeChat
 * (as RechargeActivity pays for a balance), and the state is reloaded on return.
 */
public class MemberCenterActivity extends BaseActivity {

    /**
     * Every request of this screen is this prefix plus an endpoint name, so the trailing slash is
     * required.
     */
    private static final String BASE_URL = "https://api.audioapp.example/api/";
    private TextView tvUserName;
    private TextView tvVipStatus;
    private CheckBox btnPayAlipay;
    private VipPriceListAdapter adapter;
    /**
     * The same list object is handed to the adapter in initView, so the handler must change it in
     * place and notify rather than assign a new list.
     */
    private List<VipListData> vipList = new ArrayList<>();
    /**
     * Position of the chosen plan in vipList; it starts at 0, so the first plan is bought when the
     * user taps none.
     */
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_center_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleBarText)).setText("会员中心");
        tvUserName = findViewById(R.id.tv_user_name);
        tvVipStatus = findViewById(R.id.tv_vip_status);
        btnPayAlipay = findViewById(R.id.btn_pay_alipay);
        CheckBox btnPayWeixin = findViewById(R.id.btn_pay_weixin);
        // Each box sets the other to its own opposite, so after any tap exactly one is checked:
        // tapping a checked Alipay box unchecks it and checks WeChat.
        btnPayAlipay.setOnClickListener(v -> btnPayWeixin.setChecked(!btnPayAlipay.isChecked()));
        btnPayWeixin.setOnClickListener(v -> btnPayAlipay.setChecked(!btnPayWeixin.isChecked()));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_pay).setOnClickListener(v -> requestPay());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VipPriceListAdapter(this, vipList);
        recyclerView.setAdapter(adapter);
        // Both the stored index used by requestPay and the adapter's highlighted row follow the
        // tapped position.
        adapter.setOnItemClickListener((a, view, position) -> {
            index = position;
            adapter.setIndex(position);
        });
    }

    @Override
    protected void initData() {
        HttpManager.executeHttpGetRequest(handler, BASE_URL + "fmapp_vip_price_list2", HttpManager.REQUEST_FMAPP_VIP_PRICE_LIST);
    }

    /**
     * The VIP state is reloaded on every resume, e.g. after coming back from a payment.
     */
    @Override
    protected void updateView() {
        HttpManager.executeHttpPostRequest(handler, BASE_URL + "fmapp_user", userParams(), HttpManager.REQUEST_FMAPP_USER);
    }

    /**
     * Builds a fresh map on each call, so requestPay can add its payment fields without affecting
     * the user request.
     */
    private Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
        return params;
    }

    private void requestPay() {
        // Without plans there is nothing to buy, and vipList.get(index) would throw on an empty
        // list.
        if (vipList.isEmpty()) {
            return;
        }
        // The dialog stays up until the handler receives a reply, which dismisses it.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = userParams();
        params.put("vip_id", vipList.get(index).id);
        params.put("version", APPUtil.getVersionName(getBaseContext()));
        params.put("client", "android");
        params.put("fromid", ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL"));
        params.put("product", "breadfm");
        // The Alipay box decides the channel; when it is unchecked, the WeChat endpoint is called
        // with the same parameters.
        if (btnPayAlipay.isChecked()) {
            HttpManager.executeHttpPostRequest(handler, BASE_URL + "app_alipay_vip", params, HttpManager.REQUEST_APP_ALIPAYVIP);
        } else {
            HttpManager.executeHttpPostRequest(handler, BASE_URL + "app_wxvip", params, HttpManager.REQUEST_APP_WXVIP);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed for every reply, not only payment ones, because in this class only
            // requestPay shows the dialog.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            // HttpManager delivers the body as a String in obj; the request code in what tells
            // which call it answers.
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_VIP_PRICE_LIST:
                    if (TextUtils.isEmpty(response)) {
                        break;
                    }
                    // The plans are read from the reply's "results" field as a JSON array of
                    // VipListData.
                    List<VipListData> parsedList = JSON.parseArray(JSON.parseObject(response).getString("results"), VipListData.class);
                    // When parsing yields null the old plans stay on screen; otherwise the shared
                    // list is refilled in place and the adapter redrawn.
                    if (parsedList != null) {
                        vipList.clear();
                        vipList.addAll(parsedList);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_USER:
                    UserInfoData data = gson.fromJson(response, UserInfoData.class);
                    // Only errorcode 200 updates the header; any other code, or a reply that does
                    // not parse, leaves the texts as they were.
                    if (data != null && data.errorcode == 200) {
                        tvUserName.setText(data.results.nickname);
                        // is_vip 1 shows 会员有效期 followed by the start and end dates joined by a
                        // dash; any other value shows 未开通会员.
                        tvVipStatus.setText(data.results.is_vip == 1
                                ? "会员有效期 " + data.results.vip_start_date + "—" + data.results.vip_end_date : "未开通会员");
                    }
                    break;
                case HttpManager.REQUEST_APP_ALIPAYVIP:
                    if (!TextUtils.isEmpty(response)) {
                        // The whole reply body is handed to PayHelper as the Alipay order.
                        PayHelper.getInstance().AliPay(activity, response);
                    }
                    break;
                case HttpManager.REQUEST_APP_WXVIP:
                    WxPayBean wxPayBean = gson.fromJson(response, WxPayBean.class);
                    // Only code 200 starts WeChat Pay with the reply's pay_info; any other code,
                    // or a reply that did not parse, shows the failure toast.
                    if (wxPayBean != null && wxPayBean.getCode() == 200) {
                        PayHelper.getInstance().WxPay(wxPayBean.getPay_info());
                    } else {
                        TXToastUtil.getInstatnce().showMessage("请求失败!");
                    }
                    break;
            }
        }
    };
}
