/*
 * Shows live streams in a two-column list and refreshes that list through an HTTP GET whose string
 * reply comes back as a message on a Handler. The list instance is shared between the adapter and
 * the handler. The handler replaces its contents on every reply and then notifies the adapter. The
 * user id sent with each request stays "0" until a logged-in fetch replaces it. It is also
 * compared with each item's owner to tell the viewer's own streams apart. EventBus events switch
 * the anchor panel on or off and start a new fetch after login. Tapping an item picks a screen
 * from the item's status.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.LiveOverActivity;
import com.dradera.breadfm.activity.LiveRecordActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.PublishLivingActivity;
import com.dradera.breadfm.activity.SearchLiveActivity;
import com.dradera.breadfm.activity.WatchLivingActivity;
import com.dradera.breadfm.adapter.DiscoverLiveAdapter;
import com.dradera.breadfm.bean.LiveListBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.event.IsAnchorEvent;
import com.dradera.breadfm.event.LoginEvent;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverLiveFragment extends BaseFragment {



    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.ll_anchor_mode)
    LinearLayout ll_anchor_mode;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DiscoverLiveAdapter adapter;

    /**
     * The adapter holds this same instance, so the list is only cleared and refilled, never
     * reassigned. A new list object would leave the adapter showing stale rows.
     */
    private List<LiveListBean.ResultBean> list = new ArrayList<>();
    /**
     * Goes into the request path and is compared with each item's user_id. It is overwritten only
     * by a fetch made while logged in.
     */
    private String userId = "0";

    public static DiscoverLiveFragment newInstance() {
        DiscoverLiveFragment fragment = new DiscoverLiveFragment();
        return fragment;
    }

    /**
     * Runs on the main thread because it touches a view. It overrides the visibility that initData
     * set from Constants.isTypeAnchor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(IsAnchorEvent isAnchorEvent){
        MyLogger.i("isAnchorEvent","isAnchorEvent---"+JSON.toJSONString(isAnchorEvent));
        if(isAnchorEvent != null){
            if(isAnchorEvent.isAnchor()){
                ll_anchor_mode.setVisibility(View.VISIBLE);
            }else{
                ll_anchor_mode.setVisibility(View.GONE);
            }
        }
    }
    /**
     * This catch-all subscriber acts only on LoginEvent. It fetches again so that the new user id
     * goes into the request and drives the own-stream checks.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(Object message) {
        if (message instanceof LoginEvent) {
            LoginEvent loginEvent = (LoginEvent) message;
            if (loginEvent != null){
                requestliveList();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_live;
    }

    @Override
    protected void initView(View rootView) {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        if(Constants.isTypeAnchor){
            ll_anchor_mode.setVisibility(View.VISIBLE);
        }else{
            ll_anchor_mode.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateView() {
        requestliveList();
    }

    private void initRecyclerView() {


        // Span count 2 with vertical orientation lays the items out as two columns.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false));
        adapter = new DiscoverLiveAdapter(activity, list);
        recyclerView.setAdapter(adapter);


        // The adapter shows this view whenever list is empty, which includes after a failed or
        // non-200 reply.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);

        adapter.setEmptyView(emptyView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // The fetch is posted 100 ms later on the refresh layout's view. The spinner stops
                // in the handler when the reply arrives, not here.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestliveList();
                    }
                }, 100);
            }

        });



        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item tap needs a login. Without one the user goes to LoginActivity
                // instead.
                if(UIUtils.isLogin(activity)){
                    // Status 0 shows a toast. Status 1 opens the watch screen unless the stream is
                    // the viewer's own. Status 2 opens the replay screen when a video URL exists
                    // and shows an error toast otherwise. Any other status does nothing.
                    if(list.get(position).getStatus() == 0){
                        TXToastUtil.getInstatnce().showMessage("直播未开始");
                    }else if(list.get(position).getStatus() == 1){//直播中
                        // Tapping one's own live stream (user_id equal to userId) does nothing.
                        if(!TextUtils.equals(list.get(position).getUser_id(), userId)){
                            startActivity(new Intent(activity, WatchLivingActivity.class)
                                    .putExtra("liveId",list.get(position).getId())
                                    .putExtra("pull_url",list.get(position).getPull_url())
                                    .putExtra("tim_group_id",list.get(position).getTim_group_id()));
                        }
                    }else if(list.get(position).getStatus() == 2){//回放
                        if(!TextUtils.isEmpty(list.get(position).getVideo_url())){
                            // Tells the replay screen whether the viewer is the stream's owner.
                            boolean isAnchorCome = TextUtils.equals(list.get(position).getUser_id(),userId);
                            startActivity(new Intent(activity, LiveOverActivity.class)
                                    .putExtra("isAnchorCome",isAnchorCome)
                                    .putExtra("liveId",list.get(position).getId())
                                    .putExtra("video_url",list.get(position).getVideo_url()));
                        }else{
                            TXToastUtil.getInstatnce().showMessage("播放地址有误!");
                        }
                    }
                }else{
                    startActivity(new Intent(activity, LoginActivity.class));
                }

            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            // Dismisses the dialog for any message, balancing the show in requestliveList.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();

            // The reply is expected to be a String, since msg.obj is cast before its type is
            // checked.
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == InterfaceManager.REQUEST_APP_LIVE_LIST) {
                MyLogger.i("REQUEST_APP_LIVE_LIST", "response--" + response);
                LiveListBean bean = new Gson().fromJson(response, LiveListBean.class);
                // Stops the pull spinner and resets the no-more-data state before the result is
                // checked.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                // The list is cleared before validation. A code other than 200 or an empty result
                // therefore leaves it empty, and the empty view appears.
                list.clear();
                if (bean != null && bean.getCode() == 200 && !UIUtils.isNullOrEmpty(bean.getResult())) {
                    list.addAll(bean.getResult());
                }
                adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Offset 0 with a count of 999999 asks for the whole list in one request, with no paging.
     */
    private int offsetNum = 0;
    private int countNum = 999999;

    private void requestliveList() {

        // Shown here and dismissed by the handler when the reply arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        if (UIUtils.isLogin(activity)) {
            // When logged out, userId keeps its last value, which is "0" before any login.
            userId = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        }

        // The path segments are userId, offset and count, for example 0/0/999999 before login. The
        // reply comes back to handler tagged REQUEST_APP_LIVE_LIST.
        InterfaceManager.executeHttpGetRequest(handler, "http://api.live.example/api/app_livelist/" + userId + "/" + offsetNum + "/" + countNum, InterfaceManager.REQUEST_APP_LIVE_LIST);


    }


    /**
     * The handler branches on the clicked view's id. Search needs no login. The live history and
     * go-live entries send logged-out users to LoginActivity. The history screen receives userId
     * as anchorUserid.
     */
    @OnClick({R.id.layout_search, R.id.iv_goto_live, R.id.iv_live_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_search:
                startActivity(new Intent(activity, SearchLiveActivity.class));
                break;
            case R.id.iv_live_history:
                if(UIUtils.isLogin(activity)){
                    startActivity(new Intent(activity,LiveRecordActivity.class)
                            .putExtra("anchorUserid",userId));
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.iv_goto_live:
                if(UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, PublishLivingActivity.class));
                }else{
                    startActivity(new Intent(activity,LoginActivity.class));
                }
                break;
        }
    }
}
