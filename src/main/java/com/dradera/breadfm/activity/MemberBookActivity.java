/*
 * Shows the books of the anchor passed in by the launching intent, as a paged vertical list.
 * initData reads the anchor id and requests the first page. The handler parses each response and
 * updates the shared list, and stores the total and the server's next offset. Each load-more
 * gesture then either requests the next page or stops once the offset reaches the total. Tapping a
 * row opens that book's details, and the back button finishes the activity.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.MemberBookAdapter;
import com.dradera.breadfm.bean.AnchorInfoData;
import com.dradera.breadfm.bean.MemberBookData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用:成员作品
 */
public class MemberBookActivity extends BaseActivity {
    TextView titleBar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Starts at 0 and is replaced by the server's next_offset after each response; both the
     * request URL and the load-more check read it.
     */
    private int offset = 0;
    private int size = 6;
    /**
     * Stays 0 until the first response arrives.
     */
    private int totalCount;
    private MemberBookAdapter adapter;
    private List<MemberBookData.BooksBean> anchorMemberBookList = new ArrayList<>();
    private AnchorInfoData infoData;
    private String anchor_id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_book_layout;
    }

    @Override
    protected void initView() {
        titleBar.setText("成员作品");
        initRecyclerView();

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The launching intent must carry an AnchorInfoData extra under this key; its anchor_id
        // selects whose books are requested.
        infoData = (AnchorInfoData) intent.getSerializableExtra("AnchorInfoData");
        anchor_id = infoData.results.anchor_id;
        requestApprenticebook();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets this same list instance, so clear and addAll in the handler appear
        // after notifyDataSetChanged.
        adapter = new MemberBookAdapter(activity, anchorMemberBookList);
        CustomDecoration decoration = new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes anchorMemberBookList directly, since it is the adapter's
                // data.
                startActivity(new Intent(activity, BookInfoActivity.class).putExtra("book_id", anchorMemberBookList.get(position).book_id));
            }
        });

        // Pull-to-refresh is turned off, so paging happens only through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 100);
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With size 6 and total 14, if the server returns next offsets 6, 12 and
                        // 18, the first two load-mores request pages and the third sees 18 >= 14
                        // and stops.
                        if (offset >= totalCount) {
                            TXToastUtil.getInstatnce().showMessage("暂无更多数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更事件
                        } else {
                            requestApprenticebook();
                        }
                    }
                }, 100);
            }
        });
    }

    /**
     * Builds the URL from anchor_id, the current offset and the page size, and shows a progress
     * dialog that handleMessage closes.
     */
    private void requestApprenticebook() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // The last argument is the message "what" that handleMessage matches to route this
        // response.
        HttpManager.executeHttpGetRequest(handler, "http://app.example/api/fmapp_apprenticebook/" + anchor_id + "/" + offset + "/" + size, HttpManager.REQUEST_FMAPP_APPRENTICE_BOOK);
    }

    /**
     * Created during activity construction on the main thread, so responses are handled on the UI
     * thread where the list and views can be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed before the switch, so the dialog closes whatever message arrives.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_APPRENTICE_BOOK:
                    MemberBookData memberBookData = gson.fromJson(response, MemberBookData.class);

                    // only the first page replaces the list; later pages are appended
                    if (offset == 0) {
                        anchorMemberBookList.clear();
                    }
                    // An empty or missing books list leaves the shown items unchanged, but total
                    // and offset are still taken from the response below.
                    if (!UIUtils.isNullOrEmpty(memberBookData.books)) {
                        anchorMemberBookList.addAll(memberBookData.books);
                    }
                    adapter.notifyDataSetChanged();
                    // Ends the current load-more animation so the next gesture can trigger another
                    // load.
                    refreshLayout.finishLoadMore();
                    totalCount = memberBookData.total;
                    offset = memberBookData.next_offset;

                    break;
            }
        }
    };

    /**
     * Receives the back-button clicks wired up by the view binder; only that id is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
