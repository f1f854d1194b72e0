/*
 * Shows the paged book list of one topic channel, identified by the title and channelId extras.
 * initData fetches page 1, and each load-more gesture on the refresh layout fetches the next page.
 * Replies reach the Handler as JSON strings and are appended to the listData shared with the
 * adapter. A non-200 reply sets isHasData to false, and from then on load-more only shows a
 * message and marks the footer as having no more data. Tapping a book opens its detail screen.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.SpecialBookListAdapter;
import com.dradera.breadfm.bean.SpecialBookListData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @ClassName: SpecialBookListActivity
 * @ClassUrl: com/dradera/breadfm/activity/SpecialBookListActivity.java
 * @Description: 专题具体列表
 */

public class SpecialBookListActivity extends BaseActivity {
    /**
     * Assigned by SpecialBookListActivity$$ViewBinder, which needs package access to them.
     */
    TextView titleBar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private SpecialBookListAdapter adapter;
    private String title;
    private String channelId;
    private List<SpecialBookListData.ResultsBean> listData = new ArrayList<SpecialBookListData.ResultsBean>();
    /**
     * Fixed sort segment placed in the request path; nothing in this class changes it.
     */
    private String fieldType = "public_time";
    /**
     * Page number of the most recent request: page 1 comes from initData, and each load-more
     * raises it by one before its request.
     */
    private int pageId = 1;
    private boolean isHasData = true; // 当返回错误有后台无更多数据，防止下拉刷新一直没有数据回调

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_booklist;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        channelId = getIntent().getStringExtra("channelId");
        titleBar.setText(title);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestChannel();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SpecialBookListAdapter(activity, listData);
        RecyclerView.ItemDecoration decoration = new CustomDecoration(activity, LinearLayoutManager.VERTICAL,
                R.drawable.divider_list_view, 30);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        //添加数据为空默认View
        View view = getLayoutInflater().inflate(R.layout.layout_empty_list_data, null);
        adapter.setEmptyView(view);

        // Only load-more is enabled, so the list is never reloaded from page 1 by a pull gesture.
        refreshLayout.setEnableRefresh(false); //禁止物理刷新
        refreshLayout.setEnableAutoLoadMore(true); //自动加载更多

        // 下拉加载更多回调
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The 100 ms delay runs the check after the footer has started showing its loading
                // state.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isHasData) {
                            TXToastUtil.getInstatnce().showMessage("暂无更多数据啦");
                            // Ends loading in the no-more-data state, so load-more does not fire
                            // again for this screen.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // Incremented before the request, e.g. the first load-more asks for
                            // page 2. After a failure the number is not rolled back.
                            pageId = pageId + 1;
                            requestChannel();
                        }
                    }
                }, 100);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /**前十本有书籍埋点*/
                if(position<10){
                    AppLog.onEventV3("special_book", new JSONObject());
                }
                startActivity(new Intent(activity,BookInfoActivity.class)
                        .putExtra("book_id",listData.get(position).getBook_id()));
            }
        });
    }

    // 请求专题书单
    private void requestChannel() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // The path is channelId, then fieldType, then pageId, e.g. channel 42 at page 3 ends in
        // 42/public_time/3.
        String url = "http://api.fm-service.example/api/fmapp_channel/" + channelId + "/" + fieldType + "/" + pageId;
        HttpManager.executeHttpGetRequest(handler, url, HttpManager.REQUEST_FMAPP_CHANNEL);
    }

    /**
     * Public because the view binder calls it for iv_back clicks; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Closed first, so the dialog from requestChannel goes away whatever the reply holds.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_CHANNEL: {
                    SpecialBookListData bean = gson.fromJson(response,
                            SpecialBookListData.class);
                    MyLogger.i("REQUEST_FMAPP_CHANNEL", "response--" + response);
                    // The footer's loading state is finished for every reply, successful or not.
                    refreshLayout.finishLoadMore();
                    if (bean.getErrorcode() == 200) {
                        // Results are appended, not replacing earlier items, so the list grows
                        // page by page.
                        listData.addAll(bean.getResults());
                    } else {
                        // Any non-200 reply is treated as the end of the data, not as a temporary
                        // failure.
                        isHasData = false;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    };

}
