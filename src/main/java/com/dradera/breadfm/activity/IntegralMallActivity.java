/*
 * Shows a points mall screen: updateView requests the user's point balance and the gift list, and
 * both responses come back to one Handler that routes them by the request code in msg.what. Gift
 * list responses refill giftBeanList, which the grid adapter was given, and then notify the
 * adapter. Gift clicks arrive through ExchangeGiftListener. An exchange is requested only once a
 * balance has been loaded and it covers the gift price, and a successful exchange triggers a new
 * balance request. myCoreBean links the balance responses to the click checks.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.MailGiftAdapter;
import com.dradera.breadfm.bean.MailGiftBean;
import com.dradera.breadfm.bean.MyCoreBean;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.RewardGiftBean;
import com.dradera.breadfm.bean.RewardGiftData;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.listener.ExchangeGiftListener;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralMallActivity extends BaseActivity implements ExchangeGiftListener {
    @BindView(R.id.topBar)
    RelativeLayout topBar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.tv_my_core)
    TextView tvMyCore;
    @BindView(R.id.gift_grid)
    GridView giftGrid;
    private MailGiftAdapter adapter;
    /**
     * This list is cleared and refilled in place rather than reassigned, because this same
     * reference is handed to the adapter in initGiftGridView.
     */
    private List<RewardGiftBean> giftBeanList = new ArrayList<>();
    /**
     * Stays null until the first balance response is parsed, and onExchangeGiftClick ignores
     * clicks until then. It is assigned from any parsed balance response, including ones whose
     * code is not 200.
     */
    private MyCoreBean myCoreBean;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every response dismisses the progress dialog before it is parsed, whichever request
            // it answers.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage","response--"+response);
            // msg.what holds the request code that was passed as the last argument to
            // executeHttpGetRequest or executeHttpPostRequest, so each response reaches its own
            // case.
            switch (msg.what){
                case InterfaceManager.REQUEST_APP_GIFT_LIST:
                    MailGiftBean bean = new Gson().fromJson(response,MailGiftBean.class);
                    // A null bean or a code other than 200 leaves the current list and the grid
                    // unchanged.
                    if (bean != null && bean.getCode()==200) {
                        giftBeanList.clear();
                        giftBeanList.addAll(RewardGiftData.getMailGiftList(bean.getList()));
                        MyLogger.i("giftBeanList", JSON.toJSONString(giftBeanList));
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case InterfaceManager.REQUEST_APP_MY_CORE:
                    myCoreBean = new Gson().fromJson(response, MyCoreBean.class);
                    if (myCoreBean != null) {
                        if (myCoreBean.getCode()==200) {
                            tvMyCore.setText(String.valueOf(myCoreBean.getMy_core()));
                        }
                    }
                    break;
                case InterfaceManager.REQUEST_APP_CORE_EXCHANGE:
                    ReqResultBean exchangeBean = new Gson().fromJson(response, ReqResultBean.class);
                    if (exchangeBean != null) {
                        if (exchangeBean.getCode() == 200){
                            // Requesting the balance again makes the next click's affordability
                            // check, and tvMyCore, use the reduced balance.
                            requestMyCore();//刷新积分
                        }
                        // The server's message is shown for both success and failure codes.
                        TXToastUtil.getInstatnce().showMessage(exchangeBean.getMsg());
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // The translucent status bar flag is only available from API 19 onward, so older devices
        // keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        topBar.setBackgroundResource(R.color.transparent);
        iv_back.setImageResource(R.drawable.icon_jiantou_left_white);
        titleBarText.setText("积分商城");
        titleBarText.setTextColor(getResources().getColor(R.color.white));
        initGiftGridView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateView() {
        // The two requests run independently and their responses may arrive in either order. Each
        // one is handled by its own case in the handler.
        requestMyCore();
        requestGiftList();
    }

    /**
     * 请求我的积分
     */
    private void requestMyCore() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // This assumes the cached user data is present. The user id and the token are read
        // separately from the same cache.
        String user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        String token = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", token);
        InterfaceManager.executeHttpPostRequest(handler, "https://api.service.example/api/app_my_core", params, InterfaceManager.REQUEST_APP_MY_CORE);
    }

    /**
     * 请求礼物列表
     */
    private void requestGiftList() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        InterfaceManager.executeHttpGetRequest(handler, "http://api.service.example/api/app_gift_list", InterfaceManager.REQUEST_APP_GIFT_LIST);
    }

    /**
     * 请求积分兑换
     */
    private void requestCoreExchange(int gift_id) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        String token = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", token);
        // gift_id comes from getId of the gift that was clicked in the grid.
        params.put("gift_id", gift_id);
        InterfaceManager.executeHttpPostRequest(handler, "https://api.service.example/api/app_core_exchange", params, InterfaceManager.REQUEST_APP_CORE_EXCHANGE);
    }

    private void initGiftGridView() {
        // A fully transparent ColorDrawable replaces the grid's default pressed highlight.
        giftGrid.setSelector(new ColorDrawable(0));
        adapter = new MailGiftAdapter(this,giftBeanList);
        giftGrid.setAdapter(adapter);
        // Registering this activity routes the adapter's exchange clicks to onExchangeGiftClick.
        adapter.setListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_mall_layout;
    }

    @OnClick({R.id.iv_back, R.id.tv_gift_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gift_record://兑换记录
                startActivity(new Intent(this,CashGiftRecordActivity.class));
                break;
        }
    }

    @Override
    public void onExchangeGiftClick(RewardGiftBean giftBean) {
        // Clicks made before any balance response has arrived are silently dropped.
        if (myCoreBean == null) {
            return;
        }
        // The comparison uses >=, so with a balance of 120 a gift priced 100 or 120 is requested,
        // while a gift priced 150 shows the insufficient points toast.
        if (myCoreBean.getMy_core() >= giftBean.getGiftPrice()) {
            requestCoreExchange(giftBean.getId());
        }else {
            TXToastUtil.getInstatnce().showMessage("积分不足");
        }
    }
}
