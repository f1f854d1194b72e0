/*
 * Shows the signed-in user's reward history from the app server as a list. Unlike the other
 * screens, the request is sent from initData. requestMyReward posts the user id, token and fixed
 * paging values, and the reply arrives in handler, which refills list and refreshes the adapter.
 * Until a successful reply with results arrives, the adapter shows its empty view. The back button
 * finishes the screen.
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
import com.dradera.breadfm.adapter.UserRewardAdapter;
import com.dradera.breadfm.bean.UserRewardBean;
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

public class UserRewardActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private UserRewardAdapter adapter;
    /**
     * The adapter is built over this same instance, so handler changes its contents in place.
     */
    private List<UserRewardBean.ResultBean> list = new ArrayList<>();

    private int offsetNum = 0;
    /**
     * Both paging values are fixed, and nothing here changes them. Every request therefore starts
     * at offset 0 with this count.
     */
    private int countNum = 999999;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_reward_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("我的打赏");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestMyReward();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserRewardAdapter(this, list);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        View view = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        // This view is shown whenever list is empty, including while the request is in flight.
        adapter.setEmptyView(view);
    }

    private void requestMyReward() {
        // When the user is not logged in, nothing is sent and the list keeps its empty view.
        if (UIUtils.isLogin(activity)) {
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            String userId = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            String appToken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", userId);
            params.put("apptoken", appToken);
            params.put("offsetNum", offsetNum);
            params.put("countNum", countNum);

            InterfaceManager.executeHttpPostRequest(handler, "http://app-server.example/api/app_my_reward", params, InterfaceManager.REQUEST_APP_MY_REWARD);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed for every reply, which closes the dialog opened in requestMyReward.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_MY_REWARD:
                    MyLogger.i("REQUEST_APP_MY_REWARD", "response--" + response);
                    UserRewardBean userRewardBean = new Gson().fromJson(response, UserRewardBean.class);
                    // The list is cleared before the code check, and the adapter is notified
                    // either way. A code of 200 with 3 results shows 3 rows, while any other code,
                    // or a null or empty result, shows the empty view.
                    list.clear();
                    if (userRewardBean.getCode() == 200) {
                        if (!UIUtils.isNullOrEmpty(userRewardBean.getResult()))
                            list.addAll(userRewardBean.getResult());
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this method, so other ids are ignored.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
