/*
 * Lists the books of one channel, page by page, in one of three sort orders. The channel comes
 * from the "channelId" extra and the title from the "name" extra. Every page request goes through
 * requestWaterfall, and its reply reaches the handler. The handler clears the list when the page
 * started at offset 0, appends the results, and advances offsetNum to the server's next offset.
 * Tapping a sort label resets the offset to 0 and requests again, so the next reply replaces the
 * list instead of extending it.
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
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.LabelBookAdapter;
import com.dradera.breadfm.bean.LableBookData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class LabelSearchBookActivity extends BaseActivity {
    TextView titleBar;
    TextView tv_label_1;
    TextView tv_label_2;
    TextView tv_label_3;
    TextView tv_count;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private String orderType = "public_time";//排序方式：public_time、r_rank、r_comment，默认public_time
    private String channelId,name;
    private int offsetNum = 0;//当前条目偏移量默认0
    private int countNum = 20;//请求显示的条目数，默认20
    /**
     * The total reported by the last reply. Load more stops once offsetNum reaches it.
     */
    private int totalCount;
    private LabelBookAdapter labelBookAdapter;
    /**
     * The rows behind the adapter, also indexed by position when an item is clicked.
     */
    private List<LableBookData.ResultsBean> lableList = new ArrayList<>();

    @Override
    protected void initView() {
        // channelId becomes a segment of every request path.
        channelId = getIntent().getStringExtra("channelId");
        name = getIntent().getStringExtra("name");
        titleBar.setText(name);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestWaterfall();
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        labelBookAdapter = new LabelBookAdapter(activity, lableList);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_list_view, 30));
        recyclerView.setAdapter(labelBookAdapter);
        // The view is inflated with no parent, and the adapter shows it while the list is empty.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_list_data, null);
        labelBookAdapter.setEmptyView(view);
        labelBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(activity, BookInfoActivity.class).putExtra("book_id",lableList.get(position).getBook_id()));
            }
        });

        // Pull-to-refresh is off, so the only way to fetch further pages is the load-more footer.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The check runs after a 100 ms delay. With a total of 45 and a next offset of 45,
                // it shows the no-more toast and locks the footer. Otherwise it requests the page
                // starting at offsetNum.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //LoadMore 加载分页请求
                        if (offsetNum>=totalCount){
                            TXToastUtil.getInstatnce().showMessage("暂无更多数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            requestWaterfall();
                        }
                    }
                }, 100);
            }
        });
    }

    private void requestWaterfall(){
        // The handler dismisses this dialog on every reply. The path is
        // channelId/orderType/offsetNum/countNum, so channel 7 sorted by r_rank from offset 20
        // ends in /7/r_rank/20/20.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        HttpManager.executeHttpGetRequest(handler,
                "http://api.example/api/fmapp_waterfall/" + channelId +"/"+ orderType +"/"+offsetNum+"/"+countNum,HttpManager.REQUEST_FMAPP_WATERFALL);
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage","response--" + response);
            // This must match the request code passed to executeHttpGetRequest in
            // requestWaterfall.
            if (msg.what == HttpManager.REQUEST_FMAPP_WATERFALL) {
                MyLogger.i("HttpManager","REQUEST_FMAPP_WATERFALL--" + response);
                LableBookData lableBookData = gson.fromJson(response, LableBookData.class);
                // finishLoadMore ends the footer's loading state whether or not this reply came
                // from load more.
                refreshLayout.finishLoadMore();
                // offsetNum is read here, before the line below overwrites it, so 0 marks the
                // reply to a first-page request. resetNoMoreData re-enables the footer after an
                // earlier end of the list.
                if (offsetNum == 0){
                    lableList.clear();
                    refreshLayout.resetNoMoreData();
                }
                // totalCount and offsetNum are updated even when errorcode is not 200, but results
                // are appended only on 200.
                totalCount = lableBookData.getTotal();
                offsetNum = lableBookData.getNext_offset();
                // Shows the server's total, not the number of rows loaded so far.
                tv_count.setText("共"+lableBookData.getTotal()+"个");
                if (lableBookData.getErrorcode() == 200) {
                    lableList.addAll(lableBookData.getResults());
                }
                labelBookAdapter.notifyDataSetChanged();

            }
        }
    };


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://关闭
                finish();
                break;
            case R.id.tv_label_1:
                // Each label highlights itself, resets offsetNum so the reply replaces the list,
                // records its order key, and requests again.
                setLabelStyle(true, false, false);
                offsetNum = 0;
                orderType = "public_time";
                requestWaterfall();
                break;
            case R.id.tv_label_2:
                setLabelStyle(false, true, false);
                offsetNum = 0;
                orderType = "r_rank";
                requestWaterfall();
                break;
            case R.id.tv_label_3:
                setLabelStyle(false, false, true);
                offsetNum = 0;
                orderType = "r_comment";
                requestWaterfall();
                break;
            default:
                break;
        }
    }

    /**
     * 设置书单标签选中状态样式的切换
     */
    private void setLabelStyle(boolean isOne, boolean isTwo, boolean isThree) {
        // The selected label gets cF7931E and the others get c535353. Every call from
        // onViewClicked passes exactly one true flag.
        tv_label_1.setTextColor(isOne ? getResources().getColor(R.color.cF7931E) : getResources().getColor(R.color.c535353));
        tv_label_2.setTextColor(isTwo ? getResources().getColor(R.color.cF7931E) : getResources().getColor(R.color.c535353));
        tv_label_3.setTextColor(isThree ? getResources().getColor(R.color.cF7931E) : getResources().getColor(R.color.c535353));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label_search_book;
    }
}
