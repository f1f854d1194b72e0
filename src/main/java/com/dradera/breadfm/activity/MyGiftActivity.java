/*
 * Lists the current user's gifts fetched from the server. initView sets up the recycler view with
 * an adapter over an empty list and an empty-state layout, and initData sends the request with the
 * cached user id and token. The handler hands the parsed result to the adapter or shows the
 * server's message. The adapter must already exist when the reply arrives, because the handler
 * writes to it without checking.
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
import com.dradera.breadfm.adapter.MyGiftAdapter;
import com.dradera.breadfm.bean.MyGiftBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGiftActivity extends BaseActivity {


    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyGiftAdapter adapter;
    /**
     * The initial, empty backing list given to the adapter; the reply's result is passed to the
     * adapter through setNewData instead of being added here.
     */
    private List<MyGiftBean.ResultBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gift_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("我的礼物");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // The gift list is fetched once here; updateView does nothing, so the list is not
        // refreshed later.
        requestMyGift();
    }

    @Override
    protected void updateView() {

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyGiftAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // The empty-state layout is inflated without a parent and handed to the adapter for
        // display when there are no gifts.
        View notDataView = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(notDataView);
    }

    //获取我的礼物
    private void requestMyGift() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String userid = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userid);
        map.put("apptoken", apptoken);
        InterfaceManager.executeHttpPostRequest(handler,
                "http://wx.fm-service.example/api/app_my_gift", map, InterfaceManager.REQUEST_APP_MY_GIFT);

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before parsing so it closes whatever the reply contains.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_MY_GIFT:
                    MyGiftBean myGiftBean = new Gson().fromJson(response, MyGiftBean.class);
                    // Gson returns null for an empty response, so the handler stops here and
                    // leaves the list unchanged.
                    if (myGiftBean == null) {
                        return;
                    }
                    if (myGiftBean.getCode() == 200) {
                        // The result replaces whatever the adapter showed before.
                        adapter.setNewData(myGiftBean.getResult());
                    } else {
                        // On a non-200 code the previous list stays and only the message is shown.
                        TXToastUtil.getInstatnce().showMessage(myGiftBean.getMsg());
                    }

                    break;
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back arrow is wired to this method, so every other id falls through to the
        // default branch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
