/*
 * Loads one user's reward list with a single POST when the view is created and shows it in a
 * RecyclerView. The path and request code sit in protected fields, so a subclass can point the
 * same screen at another endpoint by setting them in its constructor. The handler matches replies
 * by requestCode. When nobody is logged in, nothing is requested and the empty view stays.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.AnchorUserRewardAdapter;
import com.dradera.breadfm.bean.UserRewardBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我收到的 tab of AnchorUserRewardActivity: the rewards users gave to this anchor.
 * AnchorSendoutRewardFragment shows the rewards the anchor gave, from another endpoint.
 */
public class AnchorReceivedRewardFragment extends BaseFragment {

    /**
     * Read in initData, so a subclass must set it before the view is created, as its constructor
     * does.
     */
    protected String path = "app_my_receive_reward";
    protected int requestCode = InterfaceManager.REQUEST_APP_MY_RECEIVE_REWARD;
    /**
     * Passed to the adapter and changed in place, cleared and refilled, so the adapter shows the
     * new rows after notifyDataSetChanged.
     */
    private List<UserRewardBean.ResultBean> list = new ArrayList<>();
    private AnchorUserRewardAdapter adapter;

    public static AnchorReceivedRewardFragment newInstance() {
        return new AnchorReceivedRewardFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_channel_recyclerview_view;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AnchorUserRewardAdapter(activity, list);
        // Shown while list is empty, including after a failed reply or when logged out.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.layout_empty_comment, null));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (UIUtils.isLogin(activity)) {
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
            params.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
            // Starts at the first record and asks for a count large enough to get the whole list
            // in one page.
            params.put("offsetNum", 0);
            params.put("countNum", 999999);
            // The reply comes back on handler with msg.what set to requestCode.
            InterfaceManager.executeHttpPostRequest(handler, "http://app-server.example/api/" + path, params, requestCode);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            // Replies carrying any other code are ignored.
            if (msg.what == requestCode) {
                UserRewardBean bean = gson.fromJson(response, UserRewardBean.class);
                // Cleared before the reply is checked, so a failed or non-200 reply empties the
                // list rather than keeping old rows.
                list.clear();
                if (bean != null && bean.getCode() == 200 && bean.getResult() != null) {
                    list.addAll(bean.getResult());
                }
                adapter.notifyDataSetChanged();
            }
        }
    };
}
