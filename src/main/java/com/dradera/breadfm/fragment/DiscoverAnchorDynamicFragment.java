/*
 * Shows the anchor timeline as a vertical list where the user can open an anchor's page, or like,
 * comment on or reward an entry. requestTimeline runs on updateView and on login events. It sends
 * an HTTP GET whose reply comes back as a message to handler, which parses it with Gson, refills
 * the list in place and refreshes the adapter. A like sends a POST, and a reply with code 200
 * triggers a reload. Logged-out users are sent to login when they act, and a logged-out load just
 * empties the list.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.wx.goodview.GoodView;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AnchorHomePageActivity;
import com.dradera.breadfm.activity.DynamicCommentDetailsActivity;
import com.dradera.breadfm.activity.GiftGivingActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.PublishDynamicActivity;
import com.dradera.breadfm.adapter.DiscoverAnchorDynamicAdapter;
import com.dradera.breadfm.bean.TimeLineBean;
import com.dradera.breadfm.bean.TimeLinePraiseBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.event.LoginEvent;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播时间轴界面
 */
public class DiscoverAnchorDynamicFragment extends BaseFragment{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_send_dynamic)
    ImageView ivSendDynamic;

    private DiscoverAnchorDynamicAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is changed in place (clear, addAll, then
     * notifyDataSetChanged) and never reassigned.
     */
    private List<TimeLineBean.ResultBean> list = new ArrayList<>();
    private String user_id = "";
    private String apptoken = "";
    /**
     * The offset and count are fixed: offset 0 and count 999999 make one request ask for the whole
     * timeline from the first entry.
     */
    private int offsetNum = 0;
    private int countNum = 999999;
    private GoodView mGoodView;


    public static DiscoverAnchorDynamicFragment newInstance() {
        return new DiscoverAnchorDynamicFragment();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(Object object) {
        // Only a LoginEvent triggers a reload. Any other event object is ignored.
        if (object instanceof LoginEvent) {
            LoginEvent loginEvent = (LoginEvent)object;
            if (loginEvent != null) {
                requestTimeline();
            }
        }
    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        mGoodView = new GoodView(activity);
    }

    @Override
    protected void updateView() {
        requestTimeline();
    }

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * constructs the fragment. Both request paths show the progress dialog, so every reply
     * dismisses it first, whatever its type.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage","response--"+response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_TIMELINE: {
                    MyLogger.i("REQUEST_APP_TIMELINE","response--"+response);
                    TimeLineBean timeLineBean = null;
                    try {
                        // A JsonParseException leaves the bean null, so the list and adapter stay
                        // untouched.
                        timeLineBean = new Gson().fromJson(response, TimeLineBean.class);
                    } catch (JsonParseException e) {
                        MyLogger.i("REQUEST_APP_TIMELINE", "parse error--" + e.getMessage());
                    }
                    if (timeLineBean != null) {
                        // Any parsed reply clears the list first, so a non-200 code or an empty
                        // result shows the empty view instead of old entries. For example, code
                        // 200 with three results gives exactly three rows.
                        list.clear();
                        if(timeLineBean.getCode() == 200 && !UIUtils.isNullOrEmpty(timeLineBean.getResult())){
                            list.addAll(timeLineBean.getResult());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                case InterfaceManager.REQUEST_APP_TIMELINE_PRAISE: {
                    MyLogger.i("REQUEST_APP_TIMELINE_PRAISE","response--"+response);
                    TimeLinePraiseBean timeLinePraiseBean = null;
                    try {
                        timeLinePraiseBean = new Gson().fromJson(response, TimeLinePraiseBean.class);
                    } catch (JsonParseException e) {
                        MyLogger.i("REQUEST_APP_TIMELINE_PRAISE", "parse error--" + e.getMessage());
                    }
                    if (timeLinePraiseBean != null) {
                        TXToastUtil.getInstatnce().showMessage(timeLinePraiseBean.getMsg());
                        // The server message is toasted either way. Only code 200 refetches, so
                        // the entry shows its new praise state.
                        if (timeLinePraiseBean.getCode() == 200) {
                            requestTimeline();
                        }
                    }
                    break;
                }
            }
        }
    };

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new DiscoverAnchorDynamicAdapter(activity, list);
        recyclerView.setAdapter(adapter);
        // The adapter shows this view while the list has no items, for example after a logged-out
        // load.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(emptyView);
        // The footer is added only when Constants.isAnchorClient is set, and tapping it just shows
        // a toast.
        if(Constants.isAnchorClient){
            View footerView = getLayoutInflater().inflate(R.layout.layout_footerview_more_dynamic, null);
            adapter.addFooterView(footerView);
            footerView.findViewById(R.id.ll_more_dynamic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TXToastUtil.getInstatnce().showMessage("更多主播动态");
                }
            });
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_avatar: {//头像
                        // The entry's user_id and anchor_id go to the anchor page under
                        // "anchor_user_id" and "anchor_id".
                        startActivity(new Intent(activity, AnchorHomePageActivity.class)
                                .putExtra("anchor_user_id", list.get(position).getUser_id())
                                .putExtra("anchor_id", list.get(position).getAnchor_id()));
                        break;
                    }
                    case R.id.layout_zan: {//点赞
                        // A like request is sent only when is_praise is 0. Any other value counts
                        // as already liked, and no request is made.
                        if (list.get(position).getIs_praise() == 0) {
                            requestTimelinePraise(list.get(position).getId());
                        } else {
                            TXToastUtil.getInstatnce().showMessage("已点赞");
                        }
                        break;
                    }
                    case R.id.layout_comment: {//评论
                        if (UIUtils.isLogin(activity)) {
                            startActivity(new Intent(activity, DynamicCommentDetailsActivity.class)
                                    .putExtra("resultBean", (Serializable) list.get(position)));
                        } else {
                            startActivity(new Intent(activity, LoginActivity.class));
                        }
                        break;
                    }
                    case R.id.layout_reward: {//打赏
                        if (UIUtils.isLogin(activity)) {
                            // The reward is blocked when the cached user id equals the entry's
                            // author id, so users cannot tip their own entries.
                            if(!TextUtils.equals(UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid(),list.get(position).getUser_id())){
                                startActivity(new Intent(activity, GiftGivingActivity.class)
                                        .putExtra("type","timeLineReward")
                                        .putExtra("resultBean", (Serializable) list.get(position)));
                            }else{
                                TXToastUtil.getInstatnce().showMessage("不可打赏自己呦~");
                            }
                        } else {
                            startActivity(new Intent(activity, LoginActivity.class));
                        }
                        break;
                    }
                }
            }
        });
    }

    private void requestTimeline() {
        // The send button's visibility is reset from Constants.isTypeAnchor on every load, so it
        // follows changes to that flag made between loads.
        if(Constants.isTypeAnchor){
            ivSendDynamic.setVisibility(View.VISIBLE);
        }else {
            ivSendDynamic.setVisibility(View.GONE);
        }
        if (UIUtils.isLogin(activity)) {
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            // user_id is reread from the cache on every load, so a new login is picked up.
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            String url = "https://api.audioapp.example/api/app_timeline/" + user_id + "/" + offsetNum + "/" + countNum;
            // The path carries the user id, offset and count. The reply arrives in handler tagged
            // REQUEST_APP_TIMELINE.
            InterfaceManager.executeHttpGetRequest(handler, url, InterfaceManager.REQUEST_APP_TIMELINE);
        } else {
            // When logged out, no request is sent and no dialog is shown. The list is emptied
            // locally, so the empty view appears.
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the user id and app token from the cache at call time and posts them with the entry
     * id. The reply reaches handler tagged REQUEST_APP_TIMELINE_PRAISE.
     */
    private void requestTimelinePraise(int timeline_id) {
        if (UIUtils.isLogin(activity)) {
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();

            Map<String, Object> params = new HashMap<>();
            params.put("user_id", user_id);
            params.put("apptoken", apptoken);
            params.put("timeline_id", timeline_id);
            String url = "https://api.audioapp.example/api/app_timeline_praise";
            InterfaceManager.executeHttpPostRequest(handler, url, params, InterfaceManager.REQUEST_APP_TIMELINE_PRAISE);
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_anchor_dynamic;
    }

    @OnClick({R.id.iv_send_dynamic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_send_dynamic: {//发送动态
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, PublishDynamicActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            }
        }
    }
}
