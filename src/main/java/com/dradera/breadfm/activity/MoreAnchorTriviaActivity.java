/*
 * Shows an anchor's trivia videos in a two-column grid, loaded from the server one page at a time.
 * initData reads the anchor from the launching intent and requests the first page. The handler
 * appends each page to listData and records the total and next offset the server reports. Pulling
 * up to load more compares those two values to decide whether to request again or report that
 * nothing is left. Tapping a tile opens the video player with that item's URL, title and picture.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.MoreTriviaAdapter;
import com.dradera.breadfm.bean.AnchorInfoData;
import com.dradera.breadfm.bean.MoreAnchorTriviaData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多主播花絮
 */
public class MoreAnchorTriviaActivity extends BaseActivity {
    TextView titleBar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private MoreTriviaAdapter adapter;
    /**
     * The adapter holds this same list, so items appended here appear after notifyDataSetChanged.
     * Pull-to-refresh is off, so the list only grows and is never cleared.
     */
    private List<MoreAnchorTriviaData.ResultsBean> listData = new ArrayList<>();
    private AnchorInfoData infoData;
    private String anchor_id;
    /**
     * offsetNum is the paging cursor sent with each request and is overwritten by the server's
     * next_offset. size asks for 6 items per page.
     */
    private int offsetNum = 0, size = 6;
    /**
     * Holds the total reported by the last successful reply. It stays 0 until a page arrives, so a
     * load-more before then reports no more data.
     */
    private int totalCount;

    @Override
    protected void initView() {
        titleBar.setText("更多花絮");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // The AnchorInfoData extra is required here, because anchor_id is read from it right away.
        infoData = (AnchorInfoData) getIntent().getSerializableExtra("AnchorInfoData");
        anchor_id = infoData.results.anchor_id;
        requestSidelights();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new MoreTriviaAdapter(activity, listData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listData directly, which matches the adapter because both share
                // the same list.
                startActivity(new Intent(activity, PlayVideoActivity.class)
                        .putExtra("videoUrl", listData.get(position).video)
                        .putExtra("liveTitle", listData.get(position).title)
                .putExtra("livePic",listData.get(position).pic));
            }
        });
        // Refresh is disabled, so the empty refresh listener below never runs. Only load-more
        // changes the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 100);
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, if the first reply sets totalCount to 14 and offsetNum to
                        // 6, then 6 < 14 and another page is requested. Once next_offset reaches
                        // 14, the footer is marked as having no more data and the toast is shown.
                        if (offsetNum < totalCount) {
                            requestSidelights();
                        } else {
                            TXToastUtil.getInstatnce().showMessage("暂无更多数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, 100);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void requestSidelights() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // The anchor id, current offset and page size go into the path in that order.
        String url = "http://api.fmhost.example/api/fmapp_sidelights/" + anchor_id + "/" + offsetNum + "/" + size;
        HttpManager.executeHttpGetRequest(handler, url, HttpManager.REQUEST_FMAPP_SIDELIGHTS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_trivia_layout;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed for every message before its type is checked, because each
            // request opens it.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == HttpManager.REQUEST_FMAPP_SIDELIGHTS) {
                MoreAnchorTriviaData triviaData = gson.fromJson(response, MoreAnchorTriviaData.class);
                // Paging state changes only when errorcode is 200. For any other code the footer
                // is just closed, so the next load-more asks for the same offset again.
                if (triviaData.errorcode == 200) {
                    // A successful reply with an empty or missing list still updates the total and
                    // offset below.
                    if (!UIUtils.isNullOrEmpty(triviaData.results)) {
                        listData.addAll(triviaData.results);
                    }
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                    totalCount = triviaData.total;
                    offsetNum = triviaData.next_offset;
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }
    };
}
