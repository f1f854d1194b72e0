/*
 * Finds live sessions that match the search text. updateView and the search icon both call
 * requestSearchLive, which posts the current text to the server. The Handler parses the reply into
 * the list that backs the adapter. Tapping a row branches on the item's status, and user_id
 * decides whether the signed-in user owns that session. user_id and apptoken are refreshed from
 * the cache only when the user is logged in; otherwise they keep their initial values.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.SearchLiveAdapter;
import com.dradera.breadfm.bean.SearchLiveListBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLiveActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchLiveAdapter adapter;
    /**
     * The adapter is built from this list, and the handler clears and refills it in place and then
     * calls notifyDataSetChanged.
     */
    private List<SearchLiveListBean.ResultBean> list = new ArrayList<>();

    /**
     * Stays "0" until a logged-in request overwrites it, and the tap handler compares it with each
     * item's owner id.
     */
    private String user_id = "0";
    private String apptoken = "";

    @Override
    protected void initView() {
        titleBarText.setText("搜索直播");
        initRecyclerView();
    }

    @Override
    protected void updateView() {
        requestSearchLive();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchLiveAdapter(this, list);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        // The adapter shows this empty layout whenever the list has no rows, for example after a
        // search with no results.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Status 0 only shows a message. Status 1 opens WatchLivingActivity with the id,
                // pull URL and group id, but only when the owner differs from user_id, so tapping
                // your own session does nothing. Status 2 opens LiveOverActivity when video_url is
                // non-empty and passes isAnchorCome true for the owner. Any other status does
                // nothing.
                switch (list.get(position).getStatus()) {
                    case 0:
                        TXToastUtil.getInstatnce().showMessage("直播未开始");
                        break;
                    case 1:
                        if (!TextUtils.equals(list.get(position).getUser_id(), user_id)) {
                            startActivity(new Intent(activity, WatchLivingActivity.class)
                                    .putExtra("liveId", list.get(position).getId())
                                    .putExtra("pull_url", list.get(position).getPull_url())
                                    .putExtra("tim_group_id", list.get(position).getTim_group_id()));
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(list.get(position).getVideo_url())) {
                            boolean isAnchorCome = TextUtils.equals(list.get(position).getUser_id(), user_id);
                            startActivity(new Intent(activity, LiveOverActivity.class)
                                    .putExtra("isAnchorCome", isAnchorCome)
                                    .putExtra("liveId", list.get(position).getId())
                                    .putExtra("video_url", list.get(position).getVideo_url())
                                    .putExtra("liveTitle", list.get(position).getTitle()));
                        } else {
                            TXToastUtil.getInstatnce().showMessage("播放地址有误!");
                        }
                        break;
                }

            }
        });
    }

    private void requestSearchLive() {
        // The dialog shown here is dismissed only in the handler, so it stays up until a reply
        // message arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        // The text is read at request time, so an empty field is sent as an empty string.
        params.put("search_word", searchEdit.getText().toString());
        // The request constant comes back as msg.what, and the handler uses it to pick how to
        // parse the reply.
        InterfaceManager.executeHttpPostRequest(handler, "https://server.example/api/app_search_live", params, InterfaceManager.REQUEST_APP_SEARCH_LIVE);
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                requestSearchLive();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_live_layout;
    }

    @Override
    protected void initData() {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before the switch, so it closes even for message ids that
            // the switch does not handle.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            Gson gson = new Gson();
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_SEARCH_LIVE:
                    SearchLiveListBean searchLiveListBean = gson.fromJson(response, SearchLiveListBean.class);
                    // The list is cleared before the code check, so a failed reply empties the
                    // screen instead of keeping the old results. For example, code 200 with three
                    // results shows three rows, and any other code shows the empty view.
                    list.clear();
                    if (searchLiveListBean.getCode() == 200 && !UIUtils.isNullOrEmpty(searchLiveListBean.getResult())) {
                        list.addAll(searchLiveListBean.getResult());
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
