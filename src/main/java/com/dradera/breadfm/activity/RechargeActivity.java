/*
 * Runs the recharge screen: it fills a grid of fenbei packages, loads the current user's avatar,
 * name, follow count and balance, and lets the user pick a package and one of two payment methods
 * before asking the server for a payment order. initView builds the grid and initData starts the
 * user request. Every network reply comes back through the single handler, keyed by msg.what,
 * which closes the progress dialog and then either updates the header or passes the order data to
 * PayHelper. userId and appToken come from the login cache and gate the pay button. fenbeiValue
 * holds the chosen package.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.RechargeFenbeiAdapter;
import com.dradera.breadfm.bean.CurrentUserInfoBean;
import com.dradera.breadfm.bean.DecibleBean;
import com.dradera.breadfm.bean.FenbeiData;
import com.dradera.breadfm.bean.WxPayBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.APPUtil;
import com.dradera.breadfm.utils.ChannelUtil;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.PayHelper;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * These fields are written by RechargeActivity$$ViewBinder and are null again after unbind.
     */
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.image_avatar)
    ImageView imageAvatar;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue;
    @BindView(R.id.fenbei_grid)
    GridView fenbeiGrid;
    @BindView(R.id.btn_pay_alipay)
    CheckBox btnPayAlipay;
    @BindView(R.id.btn_pay_weixin)
    CheckBox btnPayWeixin;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * This list backs the adapter, so a grid position is also an index into it.
     */
    private List<DecibleBean> decibleBeans = new ArrayList<>();
    private RechargeFenbeiAdapter adapter;
    /**
     * userId and appToken stay empty unless the cache has login data; while either is empty,
     * tv_pay opens LoginActivity instead of paying.
     */
    private String userId = "";
    private String appToken = "";
    /**
     * The amount sent with either payment request; 60 is sent if no grid item has been tapped.
     */
    private int fenbeiValue = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        titleBarText.setText("充值");
        initFenbeiGridView();
    }

    @Override
    protected void initData() {
        requestGetUserInfo();
    }

    /**
     * 填充粉贝分类表
     */
    private void initFenbeiGridView() {
        // addAll appends to the list, which starts empty, so the grid shows exactly the FenbeiData
        // entries.
        decibleBeans.addAll(FenbeiData.getDecibleList());
        MyLogger.i("decibleBeans", JSON.toJSONString(decibleBeans));
        // A transparent drawable hides the GridView's default selection highlight.
        fenbeiGrid.setSelector(new ColorDrawable(0));
        adapter = new RechargeFenbeiAdapter(this, decibleBeans);
        fenbeiGrid.setAdapter(adapter);
        fenbeiGrid.setOnItemClickListener(this);
        fenbeiGrid.setFocusable(false);
    }

    private void requestGetUserInfo() {
        // The dialog is dismissed only in handler, so it stays up until a reply message arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // With no cached data, the request is still sent using the empty userId.
        if (UseridTokenCache.getUseridTokenCache(activity).getDataBean() != null) {
            userId = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            appToken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }
        // The reply is handled in handler under REQUEST_APP_USER.
        InterfaceManager.executeHttpGetRequest(handler, "http://api.radio-service.example/api/app_user/" + userId, InterfaceManager.REQUEST_APP_USER);
    }

    /**
     * 支付宝支付
     */
    private void requestAliPay() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // The two payment requests send identical fields and differ only in endpoint and reply
        // code.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("apptoken", appToken);
        map.put("fenbei", fenbeiValue);
        map.put("version", APPUtil.getVersionName(getBaseContext()));
        map.put("client", "android");
        // The channel value is read from the app's manifest metadata under this key.
        map.put("fromid", ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL")); //渠道号
        map.put("product", "breadfm"); //应用标识
        // The raw reply reaches handler under REQUEST_APP_ALIPAY_PAY.
        InterfaceManager.executeHttpPostRequest(handler, "http://api.radio-service.example/api/app_alipay_pay", map, InterfaceManager.REQUEST_APP_ALIPAY_PAY);
    }

    /**
     * 微信支付
     */
    private void requestWxpay() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("apptoken", appToken);
        map.put("fenbei", fenbeiValue);
        map.put("version", APPUtil.getVersionName(getBaseContext()));
        map.put("client", "android");
        map.put("fromid", ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL")); //渠道号
        map.put("product", "breadfm"); //应用标识
        // The reply reaches handler under REQUEST_APP_WXPAY.
        InterfaceManager.executeHttpPostRequest(handler, "http://api.radio-service.example/api/app_wxpay", map, InterfaceManager.REQUEST_APP_WXPAY);
    }

    @OnClick({R.id.iv_back, R.id.btn_pay_alipay, R.id.btn_pay_weixin, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_pay_alipay:
                // The checkboxes are kept exclusive by hand. Clicking an already checked box first
                // toggles it off, then this line checks it again, so it stays checked.
                btnPayAlipay.setChecked(true);
                btnPayWeixin.setChecked(false);
                break;
            case R.id.btn_pay_weixin:
                btnPayAlipay.setChecked(false);
                btnPayWeixin.setChecked(true);
                break;
            case R.id.tv_pay:
                // These values are read from the cache only in requestGetUserInfo.
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appToken)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // If neither box is checked, nothing is sent. If both were checked, the first
                    // branch would win, but the click handling above never leaves both checked.
                    if (btnPayAlipay.isChecked()) {
                        requestAliPay();
                    } else if (btnPayWeixin.isChecked()) {
                        requestWxpay();
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, tapping position 2 sends the fenbei value of decibleBeans[2] with the next
        // payment request.
        fenbeiValue = decibleBeans.get(position).getFenbeiValue();
        // The adapter is told which position was chosen.
        adapter.updateStatus(position, true);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed for every reply, success or failure.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            // A non-String obj would throw ClassCastException here.
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_USER:
                    // Gson returns null for a null or empty body, so that case skips the update
                    // without a message.
                    CurrentUserInfoBean currentUserInfoBean = new Gson().fromJson(response, CurrentUserInfoBean.class);
                    if (currentUserInfoBean != null) {
                        // Only code 200 fills the header; any other code shows the server's
                        // error_msg.
                        if (currentUserInfoBean.getCode() == 200) {
                            Glide.with(activity)
                                    .load(currentUserInfoBean.getUser_info().getAvatar())
                                    .apply(GlideRequestOptions.getInstance().circleRequestOption())
                                    .into(imageAvatar);
                            tvAuthorName.setText(currentUserInfoBean.getUser_info().getNickname());
                            tvFollowNum.setText("关注 | " + currentUserInfoBean.getUser_follow().getTotal());
                            tvBalanceValue.setText("余额 | " + currentUserInfoBean.getUser_info().getFenbei() + " 分贝");
                        } else {
                            TXToastUtil.getInstatnce().showMessage(currentUserInfoBean.getError_msg());
                        }
                    }
                    break;
                case InterfaceManager.REQUEST_APP_ALIPAY_PAY:
                    // The Alipay reply is not parsed here; any non-empty body is passed whole to
                    // PayHelper.AliPay.
                    if (!TextUtils.isEmpty(response)) {
                        PayHelper.getInstance().AliPay(activity, response);
                    } else {
                        TXToastUtil.getInstatnce().showMessage("请求失败!");
                    }
                    break;
                case InterfaceManager.REQUEST_APP_WXPAY:
                    // Unlike the Alipay reply, this one is parsed, and only pay_info is passed on
                    // when the code is 200.
                    WxPayBean wxPayBean = new Gson().fromJson(response, WxPayBean.class);
                    if (wxPayBean != null) {
                        if (wxPayBean.getCode() == 200) {
                            PayHelper.getInstance().WxPay(wxPayBean.getPay_info());
                        } else {
                            TXToastUtil.getInstatnce().showMessage("请求失败!");
                        }
                    }
                    break;
            }
        }
    };
}
