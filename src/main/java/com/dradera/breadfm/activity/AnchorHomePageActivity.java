/*
 * Shows an anchor's profile page: a list whose header holds the anchor's details, shop entry and
 * an ad image, followed by the anchor's albums and timeline posts supplied to the adapter.
 * updateView starts three requests (ad, anchor info, timeline), and every reply comes back through
 * the shared handler, which parses the JSON with Gson and fills the header or the adapter. Follow
 * and praise actions send a request and, on success, re-fetch the anchor info or the timeline so
 * the screen matches the server. The request methods read anchor_id and anchor_user_id, so they
 * depend on initData having copied them from the launching intent.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.AnchorHomePageAdapter;
import com.dradera.breadfm.bean.AnchorAdBean;
import com.dradera.breadfm.bean.AnchorInfoBean;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.TimeLineBean;
import com.dradera.breadfm.bean.TimeLinePraiseBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.listener.TimeLineZanLinsener;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.refreshview.XRefreshView;

import java.util.HashMap;
import java.util.Map;

/**
 * Also acts as the adapter's praise listener, so taps on a timeline post's praise button arrive in
 * onTimeLineZan.
 */
public class AnchorHomePageActivity extends BaseActivity implements TimeLineZanLinsener {

    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_top)
    Button mToTopBtn;
    private AnchorHomePageAdapter adapter;
    /**
     * Start as "0" and empty so a visitor who is not logged in still sends defined values; the
     * request methods overwrite them from the cache once a login is seen.
     */
    private String user_id = "0", apptoken = "";
    // 主播的userId和id
    private String anchor_user_id = "", anchor_id = "399";
    private View headerView;
    /**
     * Mirrors the last is_follow value from the server; the follow reply reads it to choose its
     * toast before the info is re-fetched.
     */
    private boolean isFollow = false;

    private ImageView ivAnchorAvatar;
    private TextView tvAnchorName;
    private TextView tvFocus;
    private TextView tvSignature;
    private TextView tvAboutAnchor;
    private TextView tvFocusCount;
    private TextView tvFansCount;
    private TextView tvRewardCount;
    private RelativeLayout rlAnchorReward;
    private TextView tvRewardAnchorCount;
    private RelativeLayout rlAnchorGroup;
    private TextView tvGroupCount;

    private LinearLayout llAnchorShop;
    private ImageView ivShopAvatar;
    private TextView tvShopMoreWork;
    private TextView tvShopName;
    private LinearLayout llGotoShop;
    private ImageView ivToReward;

    /**
     * Sent as the last two path segments of the timeline request, so the whole timeline (from
     * offset 0, up to 999999 posts) is asked for in a single call.
     */
    private int offsetNum = 0, countNum = 999999;
    /**
     * Empty until anchor info arrives; the shop click and the shop's visibility both test it for
     * emptiness.
     */
    private String store_url = "";
    /**
     * Null until the first successful anchor info reply, so handlers that use it must check for
     * null first.
     */
    private AnchorInfoBean.InfoBean infoBean;
    /**
     * Null until the ad request succeeds; the ad image click ignores taps until then.
     */
    private AnchorAdBean.ResultBean resultBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_home_page;
    }

    final RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool() {

        @Override
        public void putRecycledView(RecyclerView.ViewHolder scrap) {
            super.putRecycledView(scrap);
        }

        @Override
        public RecyclerView.ViewHolder getRecycledView(int viewType) {
            return super.getRecycledView(viewType);
        }
    };

    @Override
    protected void initView() {
        UIUtils.setStatusBarBgColor(this, getResources().getColor(R.color.white));
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new AnchorHomePageAdapter(activity, this);
        mRecyclerView.setAdapter(adapter);

        // The header view must exist before bindHaderView, which looks up every header child
        // inside it.
        headerView = adapter.setHeaderView(R.layout.activity_anchor_home_header, mRecyclerView);
        bindHaderView();

        // Shows the back-to-top button only when scrolling has stopped away from the top; for
        // example, stopping with position 3 first shows it, and stopping with position 0 hides it.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // The settling state matches neither branch and leaves the button as it was.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstPosition == 0) {
                        mToTopBtn.setVisibility(View.GONE);
                    } else {
                        mToTopBtn.setVisibility(View.VISIBLE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Hidden while the user drags so it does not cover content during the gesture.
                    mToTopBtn.setVisibility(View.GONE);
                }
            }
        });
        setXrefeshViewConfig();
    }

    @Override
    protected void initData() {
        // Replaces the field defaults with the intent extras; the requests made in updateView use
        // these values.
        anchor_user_id = getIntent().getStringExtra("anchor_user_id");
        anchor_id = getIntent().getStringExtra("anchor_id");
    }

    @Override
    protected void updateView() {
        // Each of the three requests shows the shared progress dialog, and each reply in the
        // handler dismisses it, so the first reply to arrive hides it.
        requestAnchorAd();
        requestAnchorInfo();
        requestUserTimeline();
    }

    /**
     * Finds every header child and wires the clickable ones to the shared listener, which tells
     * them apart by view id.
     */
    private void bindHaderView() {
        ivAnchorAvatar = headerView.findViewById(R.id.iv_anchor_avatar);
        tvAnchorName = headerView.findViewById(R.id.tv_anchor_name);
        tvFocus = headerView.findViewById(R.id.tv_focus);
        tvFocus.setOnClickListener(listener);
        tvSignature = headerView.findViewById(R.id.tv_signature);
        tvAboutAnchor = headerView.findViewById(R.id.tv_about_anchor);
        tvAboutAnchor.setOnClickListener(listener);

        tvFocusCount = headerView.findViewById(R.id.tv_focus_count);
        tvFansCount = headerView.findViewById(R.id.tv_fans_count);
        tvRewardCount = headerView.findViewById(R.id.tv_reward_count);
        rlAnchorReward = headerView.findViewById(R.id.rl_anchor_reward);
        rlAnchorReward.setOnClickListener(listener);

        tvRewardAnchorCount = headerView.findViewById(R.id.tv_reward_anchor_count);
        rlAnchorGroup = headerView.findViewById(R.id.rl_anchor_group);
        rlAnchorGroup.setOnClickListener(listener);

        tvGroupCount = headerView.findViewById(R.id.tv_group_count);

        //主播商城
        llAnchorShop = headerView.findViewById(R.id.ll_anchor_shop);
        // Sets the first visibility from the flag alone; setAnchorInfo later also hides the shop
        // when the anchor has no store URL.
        if (Constants.isAnchorClient) {
            llAnchorShop.setVisibility(View.VISIBLE);
        } else {
            llAnchorShop.setVisibility(View.GONE);
        }
        ivShopAvatar = headerView.findViewById(R.id.iv_shop_avatar);
        tvShopName = headerView.findViewById(R.id.tv_shop_name);
        tvShopMoreWork = headerView.findViewById(R.id.tv_shop_more_work);
        llGotoShop = headerView.findViewById(R.id.ll_goto_shop);
        llGotoShop.setOnClickListener(listener);

        //主播打赏
        ivToReward = headerView.findViewById(R.id.iv_to_reward);
        ivToReward.setOnClickListener(listener);
    }

    /**
     * Pull-to-refresh and pull-to-load are both turned off, so this view stays pinned, and any
     * refresh that does start just stops after 500 ms without fetching data.
     */
    protected void setXrefeshViewConfig() {
        xRefreshView.setPinnedTime(2000);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPinnedContent(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checks for null because the delayed task can run after the view binding
                        // has gone.
                        if (xRefreshView != null) xRefreshView.stopRefresh();
                    }
                }, 500);
            }
        });
    }

    //获取主播广告
    private void requestAnchorAd() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // The reply arrives in the handler under the REQUEST_APP_ANCHOR_AD code and sets
        // resultBean.
        InterfaceManager.executeHttpGetRequest(handler, "http://api.example/api/app_anchor_ad", InterfaceManager.REQUEST_APP_ANCHOR_AD);
    }


    /**
     * Sends "0" and an empty token when not logged in; the reply sets infoBean and isFollow
     * through setAnchorInfo.
     */
    private void requestAnchorInfo() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("anchor_id", anchor_id);
        paramsMap.put("user_id", user_id);
        paramsMap.put("apptoken", apptoken);
        InterfaceManager.executeHttpPostRequest(handler, "http://api.example/api/app_anchorV2", paramsMap, InterfaceManager.REQUEST_APP_ANCHORV2);
    }

    //关注
    private void requestFollow(String anchorId) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        // The same request is sent whether the anchor is followed or not; the reply handler
        // assumes it toggles the state.
        InterfaceManager.executeHttpGetRequest(handler, "http://api.example/api/app_follow/" + anchorId + "/" + user_id, InterfaceManager.REQUEST_APP_FOLLOW);
    }

    //获取主播的动态
    private void requestUserTimeline() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        }
        InterfaceManager.executeHttpGetRequest(handler, "http://api.example/api/app_user_timeline/" + user_id + "/" + anchor_user_id + "/" + offsetNum + "/" + countNum, InterfaceManager.REQUEST_APP_USER_TIMELINE);
    }

    //点赞
    private void requestTimelinePraise(int timelineId) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("apptoken", apptoken);
        paramsMap.put("timeline_id", timelineId);
        InterfaceManager.executeHttpPostRequest(handler, "http://api.example/api/app_timeline_praise", paramsMap, InterfaceManager.REQUEST_APP_TIMELINE_PRAISE);
    }

    /**
     * Fills the header from infoBean, so it must run only after a successful info reply has set
     * that field.
     */
    private void setAnchorInfo() {
        store_url = infoBean.getStore_url();
        store_url = infoBean.getStore_url();
        // The shop row appears only when the flag is set and the anchor has a store URL; either
        // condition failing hides it.
        if (Constants.isAnchorClient) {
            if (!TextUtils.isEmpty(store_url)) {
                llAnchorShop.setVisibility(View.VISIBLE);
            } else {
                llAnchorShop.setVisibility(View.GONE);
            }
        } else {
            llAnchorShop.setVisibility(View.GONE);
        }
        Glide.with(activity).load(infoBean.getAnchor_img()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into(ivAnchorAvatar);
        // Matches only when the viewer's id equals the anchor's user id; a visitor's "0" differs
        // from any real anchor id, so the edit label is never shown to them.
        if (user_id.equals(anchor_user_id)) {
            tvAboutAnchor.setText("编辑>");
        } else {
            tvAboutAnchor.setText("关于TA>");
        }
        // Only the value 1 counts as followed; any other value resets isFollow and shows the
        // follow button style.
        if (infoBean.getIs_follow() == 1) {
            isFollow = true;
            tvFocus.setText("已关注");
            tvFocus.setBackgroundResource(R.drawable.shape_bfbfbf_corner);
        } else {
            isFollow = false;
            tvFocus.setText("+ 关注");
            tvFocus.setBackgroundResource(R.drawable.shape_yellow_corner);
        }
        tvSignature.setText(infoBean.getAnchor_description());
        tvAnchorName.setText(infoBean.getAnchor_name());
        tvFocusCount.setText(infoBean.getFollow());
        tvFansCount.setText(infoBean.getFans());
        tvRewardCount.setText(infoBean.getReward());
        tvRewardAnchorCount.setText(infoBean.getReward_count() + "人已打赏 > ");
        tvGroupCount.setText(infoBean.getGroup_count() + "个群聊 > ");

        //设置主播商城的主播
        Glide.with(activity).load(infoBean.getAnchor_img()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into(ivShopAvatar);
        tvShopName.setText(infoBean.getAnchor_name());

        // An empty or missing book list leaves whatever albums the adapter already holds.
        if (!UIUtils.isNullOrEmpty(infoBean.getBook_list())) {
            adapter.setAlbumList(infoBean.getBook_list(), anchor_id);
        }
    }

    /**
     * handler: get the request data.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed before the destroyed check so the dialog is closed even when the reply is
            // then dropped.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            // A reply that comes after the screen is destroyed has no views left to show it on.
            if (isDestroyed()) {
                return;
            }
            // msg.obj is cast to the raw response text; the what code picks which bean Gson builds
            // from it.
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                // 主播常规广告
                case InterfaceManager.REQUEST_APP_ANCHOR_AD:
                    AnchorAdBean anchorAdBean = new Gson().fromJson(response, AnchorAdBean.class);
                    // Any code other than 200, or a null parse, leaves resultBean as it was and
                    // the ad image unchanged.
                    if (anchorAdBean != null && anchorAdBean.getCode() == 200) {
                        resultBean = anchorAdBean.getResult();
                        Glide.with(activity).load(resultBean.getPic()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(ivToReward);
                    }

                    break;
                // 主播信息
                case InterfaceManager.REQUEST_APP_ANCHORV2:
                    MyLogger.i("REQUEST_APP_ANCHORV2", "response--" + response);
                    AnchorInfoBean anchorInfoBean = new Gson().fromJson(response, AnchorInfoBean.class);
                    if (anchorInfoBean != null && anchorInfoBean.getCode() == 200) {
                        infoBean = anchorInfoBean.getInfo();
                        setAnchorInfo();
                    }
                    break;
                // 关注
                case InterfaceManager.REQUEST_APP_FOLLOW:
                    MyLogger.i("InterfaceManager", "REQUEST_APP_FOLLOW--" + response);
                    ReqResultBean bean = new Gson().fromJson(response, ReqResultBean.class);
                    if (bean == null) {
                        break;
                    }
                    // The toast is chosen from isFollow as it stood before this reply: false gives
                    // the follow message, true the unfollow one. The info request that follows
                    // then updates isFollow and the button from the server.
                    if (bean.getCode() == 200) {
                        if (!isFollow) {
                            TXToastUtil.getInstatnce().showMessage("关注成功");
                        } else {
                            TXToastUtil.getInstatnce().showMessage("取消关注");
                        }
                        requestAnchorInfo();
                    } else {
                        // On failure the server's own error message is shown and the follow state
                        // is not re-fetched.
                        TXToastUtil.getInstatnce().showMessage(bean.getError_msg());
                    }
                    break;
                case InterfaceManager.REQUEST_APP_USER_TIMELINE:
                    //获取主播的动态
                    MyLogger.i("REQUEST_APP_USER_TIMELINE", "response--" + response);
                    TimeLineBean timeLineBean = new Gson().fromJson(response, TimeLineBean.class);
                    if (timeLineBean != null && timeLineBean.getCode() == 200) {
                        // An empty result leaves the adapter's current timeline in place instead
                        // of clearing it.
                        if (!UIUtils.isNullOrEmpty(timeLineBean.getResult())) {
                            adapter.setDynamicList(timeLineBean.getResult());
                        }
                    }
                    break;
                // 点赞
                case InterfaceManager.REQUEST_APP_TIMELINE_PRAISE:
                    MyLogger.i("REQUEST_APP_TIMELINE_PRAISE", "response--" + response);
                    TimeLinePraiseBean timeLinePraiseBean = new Gson().fromJson(response, TimeLinePraiseBean.class);
                    // The server's message is shown whatever the code; only a 200 code triggers a
                    // full timeline reload to show the new praise.
                    if (timeLinePraiseBean != null) {
                        TXToastUtil.getInstatnce().showMessage(timeLinePraiseBean.getMsg());
                        if (timeLinePraiseBean.getCode() == 200) {
                            //点赞成功刷新页面
                            requestUserTimeline();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * One listener serves every clickable header view, switching on the id set in bindHaderView.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_focus://关注
                    if (UIUtils.isLogin(activity)) {
                        // Passes anchor_id, not anchor_user_id, to the follow request.
                        requestFollow(anchor_id);
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                    break;
                case R.id.tv_about_anchor://关于TA
                    // Taps before the anchor info has loaded are ignored, since both branches need
                    // infoBean.
                    if (infoBean == null) {
                        break;
                    }
                    // On the viewer's own page this opens settings with the info bean; otherwise
                    // it opens the introduction screen with only the description text.
                    if (user_id.equals(anchor_user_id)) {
                        if (UIUtils.isLogin(activity)) {
                            startActivity(new Intent(activity, SettingActivity.class).putExtra("isAnchorCome", true).putExtra("infoBean", infoBean));
                        } else {
                            startActivity(new Intent(activity, LoginActivity.class));
                        }
                    } else {
                        startActivity(new Intent(activity, AnchorIntroductionActivity.class).putExtra("anchor_description", infoBean.getAnchor_description()));
                    }
                    break;
                case R.id.rl_anchor_reward://主播打赏排行
                    startActivity(new Intent(activity, AnchorRewardRankActivity.class).putExtra("anchorId", anchor_id));
                    break;
                case R.id.rl_anchor_group://群聊
                    if (UIUtils.isLogin(activity)) {
                        startActivity(new Intent(activity, AnchorGroupActivity.class).putExtra("anchor_user_id", anchor_user_id));
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }

                    break;
                case R.id.ll_goto_shop://主播电商
                    // Shows a toast instead of opening a web page when the anchor has no store
                    // URL.
                    if (!TextUtils.isEmpty(store_url)) {
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("title", "主播商城").putExtra("loadUrl", store_url));
                    } else {
                        TXToastUtil.getInstatnce().showMessage("该主播暂无橱窗");
                    }
                    break;
                case R.id.iv_to_reward:
                    if (resultBean != null) {
                        // Routes by the ad's type: "book" opens an album, "tag" a tag album list,
                        // and "link" a web page; any other type, or a tap before the ad has
                        // loaded, does nothing.
                        if (resultBean.getType().equals("book")) {
                            startActivity(new Intent(activity, AlbumDetailActivity.class).putExtra("book_id", resultBean.getType_id()));
                        } else if (resultBean.getType().equals("tag")) {
                            startActivity(new Intent(activity, LableAlbumActivity.class).putExtra("tagTitle", resultBean.getTitle()).putExtra("tagId", resultBean.getType_id()));
                        } else if (resultBean.getType().equals("link")) {
                            startActivity(new Intent(activity, WebViewActivity.class).putExtra("title", resultBean.getTitle()).putExtra("loadUrl", resultBean.getLink()));
                        }
                    }
                    break;
            }
        }
    };


    /**
     * These two views live in the activity layout rather than the list header, so they are bound
     * here and not through the header listener.
     */
    @OnClick({R.id.iv_back, R.id.btn_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_top:
                mRecyclerView.smoothScrollToPosition(0);

                break;
        }
    }

    @Override
    public void onTimeLineZan(int timeline_id, int is_praise) {
        if (UIUtils.isLogin(activity)) {
            if (is_praise == 0) {
                //点赞
                requestTimelinePraise(timeline_id);
            } else {
                TXToastUtil.getInstatnce().showMessage("已点赞");
            }
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
