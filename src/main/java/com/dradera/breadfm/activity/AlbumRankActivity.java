/*
 * Shows a paged album ranking in a pull-to-refresh list. The refresh and load-more listeners set
 * refreshType and then call requestRank. requestRank builds the page URL from offset and count,
 * and the handler uses refreshType to choose between replacing and appending rows. The server's
 * next_offset and total decide where the next page starts and when paging stops.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.AlbumListAdapter;
import com.dradera.breadfm.bean.AlbumRankBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品排行: paged album ranking, the album twin of AnchorRankActivity. Pull to refresh reloads from
 * offset 0; load-more appends the next page. A row opens the album.
 */
public class AlbumRankActivity extends BaseActivity {

    private RefreshLayout refreshLayout;
    private AlbumListAdapter adapter;
    private List<Object> objectList = new ArrayList<>();
    /**
     * True while the pending request should replace the list; false while it should append to it.
     */
    private boolean refreshType;
    /**
     * Start of the next page to fetch. After each successful reply it is taken from the server's
     * next_offset rather than computed as offset plus count.
     */
    private int offset = 0;
    private int count = 20;
    /**
     * Stays 0 until the first successful reply, so a load-more before then finds offset >= total
     * and stops paging.
     */
    private int total;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_recycler_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleBarText)).setText("作品排行");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AlbumListAdapter(this, objectList);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_comment, null));
        // The list holds plain Objects, so each row is cast back to the ranking bean to read its
        // album id.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(activity, AlbumDetailActivity.class)
                .putExtra("book_id", ((AlbumRankBean.RanksBean) objectList.get(position)).getBook_id())));

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> {
            refreshType = true;
            // Resetting to 0 makes the refresh fetch the first page again.
            offset = 0;
            requestRank();
        });
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(layout -> {
            refreshType = false;
            // For example, a reply with next_offset 40 and total 40 means the next load-more makes
            // no request and marks the list as having no more data.
            if (offset >= total) {
                TXToastUtil.getInstatnce().showMessage("暂无更多的数据啦");
                layout.finishLoadMoreWithNoMoreData();
            } else {
                requestRank();
            }
        });
    }

    @Override
    protected void initData() {
        refreshType = true;
        requestRank();
    }

    private void requestRank() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // Offset and count are path segments, so the first page requests .../album/0/20.
        InterfaceManager.executeHttpGetRequest(handler, "http://wx.audio-service.example/api/rank/album/" + offset + "/" + count, InterfaceManager.REQUEST_APP_RANK_1);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == InterfaceManager.REQUEST_APP_RANK_1) {
                AlbumRankBean rankBean = null;
                // A parse failure is only logged, and rankBean stays null, so the code falls
                // through to the branches that just end the spinner.
                try {
                    rankBean = gson.fromJson(response, AlbumRankBean.class);
                } catch (Exception e) {
                    MyLogger.i("handleMessage", "parse failed--" + e);
                }
                if (rankBean != null && rankBean.getCode() == 200) {
                    offset = rankBean.getNext_offset();
                    total = rankBean.getTotal();
                    if (refreshType) {
                        objectList.clear();
                        refreshLayout.finishRefresh();
                        // Clears an earlier "no more data" state so load-more works again after a
                        // refresh.
                        refreshLayout.resetNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    objectList.addAll(rankBean.getRanks());
                    adapter.notifyDataSetChanged();
                } else if (refreshType) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }
    };
}
