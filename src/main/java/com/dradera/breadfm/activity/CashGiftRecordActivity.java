/*
 * Shows the signed-in user's gift exchange records in a vertical list. initView attaches an
 * adapter over an initially empty list, with an empty-state view. initData then shows a progress
 * dialog and posts the user id and token to the server. The reply arrives on the handler as a JSON
 * string: the handler closes the dialog, parses the string, and either replaces the adapter's data
 * or shows the server's message in a toast. The handler relies on the adapter that
 * initRecyclerView creates. The back button simply finishes the screen.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.CashGiftRecordAdapter;
import com.dradera.breadfm.bean.GiftExchangeLogBean;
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
 * 兑换记录
 */
public class CashGiftRecordActivity extends BaseActivity {
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CashGiftRecordAdapter adapter;
    /**
     * Starts empty and is passed to the adapter as its initial data.
     */
    private List<GiftExchangeLogBean.ResultBean> resultBeans = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is closed before any check, so it goes away even when what does not match
            // or the parsed bean is null.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == InterfaceManager.REQUEST_APP_EXCHANGE_LOG) {
                GiftExchangeLogBean bean = new Gson().fromJson(response, GiftExchangeLogBean.class);
                if (bean != null) {
                    // Only code 200 refreshes the list with the result. Any other code leaves the
                    // current rows and shows the server's msg. A null bean does nothing beyond
                    // closing the dialog.
                    if (bean.getCode() == 200) {
                        adapter.setNewData(bean.getResult());
                    } else {
                        TXToastUtil.getInstatnce().showMessage(bean.getMsg());
                    }
                }
            }
        }
    };

    @Override
    protected void initView() {
        titleBarText.setText("兑换记录");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestExchangeLog();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashGiftRecordAdapter(this, resultBeans);
        recyclerView.setAdapter(adapter);
        // Inflated with no parent; the adapter is given it to show in place of rows while its data
        // is empty.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(view);
    }

    /**
     * 请求兑换记录
     */
    private void requestExchangeLog() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // Both credentials come from the cached login data and are sent as user_id and apptoken.
        // The reply is tagged with REQUEST_APP_EXCHANGE_LOG, which is how handleMessage recognises
        // it.
        String userid = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userid);
        params.put("apptoken", apptoken);
        InterfaceManager.executeHttpPostRequest(handler, "http://wx.audio-service.example/api/app_exchange_log", params, InterfaceManager.REQUEST_APP_EXCHANGE_LOG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_gift_record_layout;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The id check makes any other view routed here a no-op.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
