/*
 * Shows a paged list of the newest albums with pull-to-refresh and load-more, and opens an album's
 * detail screen when a row is tapped. initView sets up the list and its listeners, then initData
 * fires the first request. Every request goes through requestNewest, which sends offset and count
 * and posts the reply to handler. handler parses the reply, stores the next offset and the total,
 * and either replaces or appends to objectList before notifying the adapter. The refreshType flag
 * is set by whichever gesture started the request, and it tells handler which of the two cases the
 * reply belongs to and which gesture to finish.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.AlbumListAdapter;
import com.dradera.breadfm.bean.LatestAlbumBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新作品
 */

public class LatestAlbumActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AlbumListAdapter adapter;
    /**
     * Rows given to the adapter; handler clears or appends to this list and then calls
     * notifyDataSetChanged.
     */
    private List<Object> objectList = new ArrayList<>();
    /**
     * Starts false, so the first reply, which comes from initData, is handled as a load-more.
     */
    private boolean refreshType;//刷新类型：true为刷新，false为加载
    /**
     * Next offset to request: it starts at 0, is reset to 0 on refresh, and is replaced by the
     * server's next_offset after each successful reply.
     */
    private int offset = 0;
    /**
     * Page size sent with every request.
     */
    private int count = 20;
    /**
     * Total reported by the server, and load-more stops once offset reaches it. Before any
     * successful reply it is 0, so a load-more then finds 0 >= 0 and reports no more data.
     */
    private int total;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_recycler_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("最新作品");

        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestNewest();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AlbumListAdapter(LatestAlbumActivity.this, objectList);
        recyclerView.setAdapter(adapter);

        // The adapter shows this view while objectList is empty.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(view);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The request is posted on the layout's view to run 100 ms after the gesture.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshType = true;
                        // The offset goes back to 0 so that the reply's rows replace the list,
                        // starting from the first page.
                        offset = 0;
                        requestNewest();
                    }
                }, 100);
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshType = false;
                        // Example: after a reply with next_offset 40 and total 35, 40 >= 35, so no
                        // request is sent and load-more stays off until a refresh calls
                        // resetNoMoreData.
                        if (offset >= total) {
                            TXToastUtil.getInstatnce().showMessage("暂无更多的数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            requestNewest();
                        }
                    }
                }, 100);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only book entries open the detail screen, with their book_id; any other object
                // in the list is ignored.
                if (objectList.get(position) instanceof LatestAlbumBean.BooksBean) {
                    LatestAlbumBean.BooksBean booksBean = (LatestAlbumBean.BooksBean)
                            objectList.get(position);
                    startActivity(new Intent(activity, AlbumDetailActivity.class)
                            .putExtra("book_id", booksBean.getBook_id()));
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply closes the progress dialog that requestNewest opened, whatever its type.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == InterfaceManager.REQUEST_APP_NEWEST) {
                LatestAlbumBean latestBean = new Gson().fromJson(response, LatestAlbumBean.class);
                // On a null bean or a non-200 code nothing changes, and the pending refresh or
                // load-more is finished.
                if (latestBean != null && latestBean.getCode() == 200) {
                    // Stored before the list changes, so the next load-more continues from where
                    // this page ended.
                    offset = latestBean.getNext_offset();
                    total = latestBean.getTotal();
                    if (refreshType) {
                        // A refresh drops the old rows so that the new page replaces them instead
                        // of being appended.
                        objectList.clear();
                        refreshLayout.finishRefresh();
                        // This undoes any finishLoadMoreWithNoMoreData from an earlier load-more,
                        // so paging works again after a refresh.
                        refreshLayout.resetNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore();
                    }
                    // The new page is appended in both cases; after a clear it becomes the whole
                    // list.
                    objectList.addAll(latestBean.getBooks());
                    adapter.notifyDataSetChanged();
                } else if (refreshType) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }
    };

    /**
     * Shows the progress dialog, then sends a GET request with the current offset and count as
     * path segments. The reply arrives in handler tagged REQUEST_APP_NEWEST.
     */
    private void requestNewest() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        InterfaceManager.executeHttpGetRequest(handler,
                "http://api.audio-app.example/api/app_newest/public_time/" + offset + "/" + count,
                InterfaceManager.REQUEST_APP_NEWEST);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is bound to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
