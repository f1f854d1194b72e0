/*
 * Shows the accounts the signed-in user follows, and tapping a row opens AnchorHomePageActivity
 * for that anchor. updateView calls requestGetUserFollow, which reads the cached user id and
 * issues a GET with a progress dialog shown. The Handler dismisses the dialog, parses the reply
 * and refills the list shared with the adapter. Whenever the reply's follows list is non-empty it
 * fills the rows, and no result code is checked.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.UserFocusAdapter;
import com.dradera.breadfm.bean.UserFollowBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class UserFocusActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private UserFocusAdapter adapter;
    /**
     * Built into the adapter and only cleared and refilled in place by the handler.
     */
    private List<UserFollowBean.FollowsBean> followsBeans = new ArrayList<>();

    private int offsetNum = 0;
    /**
     * Neither value changes in this class, so every load requests the same range starting at
     * offset 0.
     */
    private int countNum = 999999;

    @Override
    protected void initView() {
        titleBarText.setText("我的关注");
        initRecyclerView();
    }

    @Override
    protected void updateView() {
        requestGetUserFollow();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserFocusAdapter(this, followsBeans);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // anchor_id goes through String.valueOf, so the receiving screen gets it as a
                // String, while anchor_user_id is passed exactly as the bean returns it.
                startActivity(new Intent(activity, AnchorHomePageActivity.class)
                        .putExtra("anchor_id", String.valueOf(followsBeans.get(position).getAnchor_id()))
                        .putExtra("anchor_user_id", followsBeans.get(position).getAnchor_user_id()));
            }
        });
    }

    private void requestGetUserFollow() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // Reads the cached user without a login check, so the cache must hold user data before
        // this runs.
        String user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        // The path ends with the user id, the offset and the count. For example, user 7 gives
        // 7/0/999999.
        InterfaceManager.executeHttpGetRequest(handler, "http://server.example/api/app_userfollow/" + user_id + "/" + offsetNum + "/" + countNum, InterfaceManager.REQUEST_APP_USER_FOLLOW);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_focus_layout;
    }

    @Override
    protected void initData() {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before the switch, so it closes for any reply message, even
            // one this switch does not handle.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            Gson gson = new Gson();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_USER_FOLLOW:
                    MyLogger.i("REQUEST_APP_USER_FOLLOW", "response--" + response);
                    UserFollowBean userFollowBean = gson.fromJson(response, UserFollowBean.class);
                    // The list is cleared before the follows are checked, so a reply with null or
                    // empty follows leaves zero rows and the empty view shows.
                    followsBeans.clear();
                    if (!UIUtils.isNullOrEmpty(userFollowBean.getFollows())) {
                        followsBeans.addAll(userFollowBean.getFollows());
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
