/*
 * Shows an anchor's settled income as a total plus a list of entries. initView sets the title and
 * builds the list view around the list field. initData reads anchor_id from the intent and posts a
 * request carrying the cached user id and token. The reply comes back to the handler, which parses
 * the JSON, writes the total and refills the same list object the adapter holds. The adapter must
 * already exist by the time a reply is handled, because the handler calls notifyDataSetChanged on
 * it.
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
import com.dradera.breadfm.adapter.IncomeFormAdapter;
import com.dradera.breadfm.bean.UserSettledListBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalRecordActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    private String anchor_id;
    /**
     * This exact instance is handed to the adapter, so replies must clear and refill it in place;
     * assigning a new list would leave the adapter showing stale data.
     */
    private List<UserSettledListBean.ResultBean.ListBean> list = new ArrayList<>();

    @BindView(R.id.tv_total_revenue)
    TextView tvTotalRevenue;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private IncomeFormAdapter adapter;
    /**
     * The no-argument Handler attaches to the Looper of the thread that creates the activity, so
     * handleMessage runs on that UI thread and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is closed for every message, before the request code is checked, so it
            // also closes when parsing fails or the server code is not 200.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            // The request layer must put the response body in msg.obj as a String, because the
            // cast here depends on it.
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                // settled income list request
                case InterfaceManager.REQUEST_USER_SETTLEDLIST:
                    MyLogger.i("REQUEST_USER_SETTLEDLIST", "response---" + response);
                    try {
                        // A malformed body or a missing result ends up in the catch block and
                        // leaves the current total and list unchanged.
                        UserSettledListBean userSettledListBean = new Gson().fromJson(response, UserSettledListBean.class);
                        // Only code 200 updates the screen; any other code leaves it as it was.
                        if (userSettledListBean.getCode() == 200) {
                            tvTotalRevenue.setText((userSettledListBean.getResult().getTotal()));
                            // Clearing first makes each reply replace the rows instead of
                            // appending to them; when the returned list is null or empty, the list
                            // stays empty and the adapter shows its empty view.
                            list.clear();
                            if (!UIUtils.isNullOrEmpty(userSettledListBean.getResult().getList())) {
                                list.addAll(userSettledListBean.getResult().getList());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        titleBarText.setText("累计到账收入");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // If the extra is absent, anchor_id is null and is sent as a null value.
        anchor_id = getIntent().getStringExtra("anchor_id");
        requestUserSettledlist();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IncomeFormAdapter(this, list);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        // The inflated empty view is shown by the adapter whenever the list has no rows, for
        // example before the first reply or after an empty one.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(view);
    }

    private void requestUserSettledlist() {
        // The dialog opened here is closed in handleMessage once the reply arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String userid = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userid);
        map.put("apptoken", apptoken);
        map.put("anchor_id", anchor_id);
        // Passing the handler together with REQUEST_USER_SETTLEDLIST is what routes the reply to
        // the matching switch case above.
        InterfaceManager.executeHttpPostRequest(handler, "https://wx.audio-service.example/api/app_user_settledlist",
                map, InterfaceManager.REQUEST_USER_SETTLEDLIST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back arrow is wired to this method, so that case simply closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
