/*
 * Shows one anchor's paged list of fenbei records, filtered by month and by source. Every load is
 * a two-step chain: a menu request rebuilds the month and source options, and its response always
 * sends a list request that uses the current month, source, offsetNum and countNum. Start-up,
 * pull-to-refresh, load-more and a filter choice all enter through requestFenbeiDetailedMenu.
 * Responses arrive on the Handler keyed by request code. The list response updates offsetNum and
 * total, then either replaces or appends to the list that the adapter shares, depending on
 * refreshType.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.FenbeiDetailAdapter;
import com.dradera.breadfm.bean.FenbeiDetailBean;
import com.dradera.breadfm.bean.FenbeiDetailMenuBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.listener.FenbeiConditionsLinsener;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.FilterSelectPopup;
import com.dradera.breadfm.widget.MonthSelectPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分贝明细
 */
@SuppressLint("HandlerLeak")
public class FenbeiDetailActivity extends BaseActivity implements FenbeiConditionsLinsener {

    @BindView(R.id.topBar)
    RelativeLayout topBar;
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.ll_selector_bar)
    LinearLayout llSelectorBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the launching Intent and sent unchanged with every request.
     */
    private String anchor_id;
    /**
     * When the server returns any months, index 0 holds an added "all months" entry, so a popup
     * position indexes this list directly.
     */
    private List<FenbeiDetailMenuBean.MonthsBean> monthsList = new ArrayList<>();
    private List<FenbeiDetailMenuBean.SourcesBean> sourcesList = new ArrayList<>();
    /**
     * The adapter holds this same instance, so it is changed in place and then
     * notifyDataSetChanged is called, never replaced.
     */
    private List<FenbeiDetailBean.ResultBean> list = new ArrayList<>();
    private int monthSelectIndex = 0;//月份选择的下标
    private int filterSelectIndex = 0;//类型选择的下标
    /**
     * The filter values sent with list requests; "all" until the user picks a month or source.
     */
    private String month = "all";
    private String source = "all";
    /**
     * Paging cursor taken from the server's next_offset, and reset to 0 on refresh or a filter
     * change.
     */
    private int offsetNum = 0;
    /**
     * Total record count from the last successful list response, checked against offsetNum before
     * load-more.
     */
    private int total;
    private int countNum = 20;
    /**
     * When true the next list response replaces the list; when false it is appended.
     */
    private boolean refreshType;//刷新状态
    private FenbeiDetailAdapter adapter;

    /**
     * Receives HTTP results: msg.what is the request code passed to executeHttpPostRequest and
     * msg.obj is the response text.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each request shows the progress dialog, so each response dismisses it. The list
            // request that a menu response starts shows it again.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);

            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_FENBEI_DETAILED_MENU://分贝明细筛选条件
                    MyLogger.i("REQUEST_APP_FENBEI_DETAILED_MENU", "response---" + response);

                    FenbeiDetailMenuBean fenbeiDetailMenuBean = new Gson().fromJson(response, FenbeiDetailMenuBean.class);
                    // The options are cleared before the code is checked, so a non-200 menu
                    // response leaves both popups empty.
                    monthsList.clear();
                    sourcesList.clear();
                    if (fenbeiDetailMenuBean.getCode() == 200) {
                        if (!UIUtils.isNullOrEmpty(fenbeiDetailMenuBean.getMonths())) {
                            // Adds the "all months" choice with id "all" in front. For example,
                            // three server months give a four-entry list with "all" at index 0.
                            // Sources get no such entry.
                            FenbeiDetailMenuBean.MonthsBean monthsBean = new FenbeiDetailMenuBean.MonthsBean();
                            monthsBean.setDate("全部月份");
                            monthsBean.setDate_id("all");
                            monthsList.add(monthsBean);
                            // The insert index equals the current size, so this appends the server
                            // months after the added entry.
                            monthsList.addAll(monthsList.size(), fenbeiDetailMenuBean.getMonths());
                        }
                        if (!UIUtils.isNullOrEmpty(fenbeiDetailMenuBean.getSources())) {
                            sourcesList.addAll(fenbeiDetailMenuBean.getSources());
                        }
                    }
                    MyLogger.i("monthsList", JSON.toJSONString(monthsList));

                    // The list request is sent whatever code the menu returned, and it uses the
                    // month and source already selected.
                    requestFenbeiDetailedList();
                    break;
                case InterfaceManager.REQUEST_APP_FENBEI_DETAILED_LIST://分贝明细列表
                    MyLogger.i("REQUEST_APP_FENBEI_DETAILED_LIST", "response---" + response);

                    FenbeiDetailBean fenbeiDetailBean = new Gson().fromJson(response, FenbeiDetailBean.class);
                    if (fenbeiDetailBean.getCode() == 200) {
                        // The next offset comes from the server and is not computed as offsetNum
                        // plus countNum.
                        offsetNum = fenbeiDetailBean.getNext_offset();
                        total = fenbeiDetailBean.getTotal_count();
                        if (refreshType) {
                            list.clear();
                        }
                        if (!UIUtils.isNullOrEmpty(fenbeiDetailBean.getResult())) {
                            list.addAll(fenbeiDetailBean.getResult());
                        }
                    } else {
                        // Any non-200 list response empties the list, even during load-more.
                        list.clear();
                    }
                    // Called on every list response, so clears and appends both reach the
                    // RecyclerView.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        topBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBarText.setText("分贝明细");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // A missing extra leaves anchor_id null, and requests then carry that null.
        anchor_id = getIntent().getStringExtra("anchor_id");

        // Starts the menu-then-list chain for the first page.
        requestFenbeiDetailedMenu();
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Shares the list field with the adapter; the Handler later changes it and notifies.
        adapter = new FenbeiDetailAdapter(this, list);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        // Inflated without a parent and handed to the adapter as its empty view.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_fenbei_detail, null);
        adapter.setEmptyView(emptyView);

        //设置下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // After 150 ms the list starts over: replace mode, offset 0, and the full
                // menu-then-list chain.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshType = true;
                        offsetNum = 0;
                        requestFenbeiDetailedMenu();
                    }
                }, 150);
                // The refresh header is finished at once, without waiting for the delayed request;
                // the progress dialog covers the load.
                refreshlayout.finishRefresh();
            }
        });

        //设置加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshType = false;
                        // Paging stops only when offsetNum is strictly greater than total. With
                        // total 45, a next_offset of 60 stops it, but one of exactly 45 sends
                        // another request.
                        if (offsetNum > total) {
                            TXToastUtil.getInstatnce().showMessage("暂无更多数据");
                            // Resets the no-more-data state, so load-more can still be pulled
                            // later.
                            refreshLayout.resetNoMoreData();//设置上拉加载
                            return;
                        }
                        // Load-more also goes through the menu request, so the filter lists are
                        // rebuilt before the next page is fetched with the advanced offset.
                        requestFenbeiDetailedMenu();
                    }
                }, 150);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Reads user id and token from the cache on each call and posts them with anchor_id. The reply
     * reaches the Handler under the menu request code.
     */
    private void requestFenbeiDetailedMenu() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String userid = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("user_id", userid);
        paramMap.put("apptoken", apptoken);
        paramMap.put("anchor_id", anchor_id);

        InterfaceManager.executeHttpPostRequest(handler, "http://api.example/api/app_fenbei_detailed_menu", paramMap, InterfaceManager.REQUEST_APP_FENBEI_DETAILED_MENU);
    }

    /**
     * Reads month, source, offsetNum and countNum when it is called, so callers must set them
     * before the menu response arrives.
     */
    private void requestFenbeiDetailedList() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String userid = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("user_id", userid);
        paramMap.put("apptoken", apptoken);
        paramMap.put("anchor_id", anchor_id);
        paramMap.put("month", month);
        paramMap.put("source", source);
        paramMap.put("offsetNum", offsetNum);
        paramMap.put("countNum", countNum);

        InterfaceManager.executeHttpPostRequest(handler, "http://api.example/api/app_fenbei_detailed_list", paramMap, InterfaceManager.REQUEST_APP_FENBEI_DETAILED_LIST);
    }

    /**
     * Single click handler for the three bound views, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_choose_time, R.id.ll_choose_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_choose_time://选择时间
                showMonthSelectPopup();
                break;
            case R.id.ll_choose_classify://选择分类
                showFilterSelectPopup();
                break;
        }
    }

    // 显示月份筛选Popup
    private void showMonthSelectPopup() {
        // Closes the other popup first, so only one filter popup is open at a time.
        dissFilterSelectPopup();//隐藏类型筛选Popup

        // A new popup is built on each open with the current options and selected index; choices
        // come back through onConditionLinsener.
        monthSelectPopup = new MonthSelectPopup(activity, monthsList, monthSelectIndex, this);
        monthSelectPopup.showAsDropDown(viewLine, 0, 0);
        // Dims the window while the popup is open; the dismiss listener sets the alpha back to 1.
        darkenBackgroud(BG_ALPHA);
        monthSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    //隐藏月份筛选Popup
    private void dissMonthSelectPopup() {
        // The popup is null until it is first shown, hence the null check.
        if (monthSelectPopup != null && monthSelectPopup.isShowing()) {
            monthSelectPopup.dismiss();
        }
    }

    // 显示类型筛选Popup
    private void showFilterSelectPopup() {
        dissMonthSelectPopup();//隐藏月份筛选Popup

        filterSelectPopup = new FilterSelectPopup(activity, sourcesList, filterSelectIndex, this);
        filterSelectPopup.showAsDropDown(viewLine, 0, 0);
        darkenBackgroud(BG_ALPHA);
        filterSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    //隐藏类型筛选Popup
    private void dissFilterSelectPopup() {
        if (filterSelectPopup != null && filterSelectPopup.isShowing()) {
            filterSelectPopup.dismiss();
        }
    }

    private MonthSelectPopup monthSelectPopup;
    private FilterSelectPopup filterSelectPopup;
    private Float BG_ALPHA = 0.5f;//不透明度

    //调暗背景
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        if (bgcolor == 1f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public void onConditionLinsener(boolean isMonth, int selectPosition) {
        if (isMonth) {//月份
            // Position 0 in a non-empty months list is the added entry, so it shows "全部月份" and
            // sets month back to "all".
            tvTime.setText(monthsList.get(selectPosition).getDate());
            month = monthsList.get(selectPosition).getDate_id();

            monthSelectIndex = selectPosition;
            dissMonthSelectPopup();//隐藏月份筛选Popup
        } else {//分类
            tvClassify.setText(sourcesList.get(selectPosition).getTitle());
            source = sourcesList.get(selectPosition).getSource();

            filterSelectIndex = selectPosition;
            dissFilterSelectPopup();//隐藏类型筛选Popup
        }

        // A filter change starts over the same way a pull-to-refresh does: replace mode, offset 0,
        // and the menu-then-list chain.
        refreshType = true;
        offsetNum = 0;
        requestFenbeiDetailedMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fenbei_detail;
    }
}
