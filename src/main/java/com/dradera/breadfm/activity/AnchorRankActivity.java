/*
 * Shows a paged anchor ranking with pull-to-refresh and load-more. Each request sends the current
 * offset and the page size together with the handler and code 0x2102, and handleMessage parses the
 * reply under that code. On success it moves offset to the server's next_offset, stores total, and
 * passes the page to setAnchorRanks after a refresh or to updateAnchorRanks otherwise. refreshType
 * is set by the listener just before each request and tells the handler which of the two paths to
 * take and which spinner to finish. The first request, from initData, runs with refreshType still
 * false.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.AnchorRankAdapter;
import com.dradera.breadfm.bean.AnchorRankBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

public class AnchorRankActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private AnchorRankAdapter adapter;
    /**
     * True for a pending pull-to-refresh and false for load-more; read by the handler to pick the
     * adapter call and the spinner to finish.
     */
    private boolean refreshType;
    /**
     * Offset of the next page to request. It is reset to 0 on refresh and set from next_offset
     * after each successful reply.
     */
    private int offset = 0;
    /**
     * Page size sent with every request.
     */
    private int count = 20;
    /**
     * Item count reported by the server. Load-more stops once offset reaches it; it stays 0 until
     * the first successful reply.
     */
    private int total;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_rank_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("主播排行");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestRank();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnchorRankAdapter(activity);
        recyclerView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The request runs 100 ms after the pull, posted on the refresh layout's own view.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshType = true;
                        // Resetting offset makes the refresh fetch the first page, that is, items
                        // from 0 with a page size of 20.
                        offset = 0;
                        requestRank();
                    }
                }, 100);
            }
        });

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshType = false;
                        // Example: after a reply with next_offset 40 and total 35, 40 >= 35, so no
                        // request is sent, a toast is shown and the footer switches to its
                        // no-more-data state.
                        if (offset >= total) {
                            TXToastUtil.getInstatnce().showMessage("暂无更多的数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            requestRank();
                        }
                    }
                }, 100);
            }
        });
    }

    private void requestRank() {
        // The handler dismisses this dialog on every message before it looks at the code.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        InterfaceManager.executeHttpGetRequest(handler, "http://wx.audio-service.example/api/rank/anchor/" + offset + "/" + count, 0x2102);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case 0x2102:
                    // Gson returns null for a null or empty response, and the check below handles
                    // that the same way as a non-200 code.
                    AnchorRankBean anchorRankBean = new Gson().fromJson(response, AnchorRankBean.class);
                    // On a null or non-200 response the pending refresh or load-more is finished,
                    // so the spinner does not stay.
                    if (anchorRankBean != null && anchorRankBean.getCode() == 200) {
                        // Offset and total are updated before the branch, so the next load-more
                        // starts from the server's next_offset.
                        offset = anchorRankBean.getNext_offset();
                        total = anchorRankBean.getTotal();
                        if (refreshType) {
                            refreshLayout.finishRefresh();
                            // Clears any no-more-data state left by an earlier load-more, so
                            // loading can continue after the refresh.
                            refreshLayout.resetNoMoreData();
                            adapter.setAnchorRanks(anchorRankBean.getRanks());
                        } else {
                            // Load-more is switched on again before the spinner finishes and the
                            // page goes to the adapter.
                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.finishLoadMore();
                            adapter.updateAnchorRanks(anchorRankBean.getRanks());
                        }
                    } else {
                        if (refreshType) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, so the single case closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
