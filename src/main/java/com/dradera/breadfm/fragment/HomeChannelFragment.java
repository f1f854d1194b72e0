/*
 * Shows one channel of the home page as a vertical list fed by two GET requests: one for the
 * channel's tags and one for a paged waterfall list. Replies come back as strings to the handler,
 * which parses them with gson and passes the results to the single adapter. initData reads the
 * channel bean and fires both requests. Pull-to-refresh reloads the waterfall from offset 0, and
 * load-more asks for the next page until the offset reaches the reported total. The handler and
 * both listeners share offsetNum and totalCount.
 */
package com.dradera.breadfm.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.HomeChannelTagsAdapter;
import com.dradera.breadfm.bean.HotLabelData;
import com.dradera.breadfm.bean.TagsData;
import com.dradera.breadfm.bean.WaterfallData;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

/**
 * 首页-频道 Fragment
 *
 */
public class HomeChannelFragment extends BaseFragment {


    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;


    private HomeChannelTagsAdapter adapter;
    private HotLabelData.ResultsBean bean;
    /**
     * Offset of the next waterfall page; 0 marks the first page, and each waterfall reply
     * overwrites it with next_offset.
     */
    private int offsetNum = 0;
    private int countNum = 20;
    /**
     * Total item count from the latest waterfall reply; load-more stops once offsetNum is at or
     * past it.
     */
    private int totalCount;

    /**
     * Stores the channel bean under the key initData reads back, so the fragment must be created
     * here or getArguments returns null.
     */
    public static HomeChannelFragment getInstance(HotLabelData.ResultsBean bean) {
        HomeChannelFragment fragment = new HomeChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("HotLabelData", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            // Dismisses the progress dialog on every reply, though only the tags request shows it.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_12TAGS_CHANNEL_TAG:
                    MyLogger.i("REQUEST_FMAPP_12TAGS_CHANNEL_TAG", "REQUEST_FMAPP_12TAGS_CHANNEL_TAG--" + response);
                    TagsData tagsData = gson.fromJson(response, TagsData.class);
                    // Only an errorcode of 200 replaces the adapter's full tag list; the shared
                    // isChecked flag is cleared before the adapter rebuilds its tags.
                    if(tagsData.errorcode==200){
                        adapter.allTagDataList =tagsData.results;
                        Constants.isChecked = false;
                        adapter.setTagDataList(false);
                    }

                    break;
                case HttpManager.REQUEST_FMAPP_WATERFALL_CHANNEL_TAG:
                    MyLogger.i("HttpManager", "REQUEST_FMAPP_WATERFALL--" + response);
                    WaterfallData waterfallData = gson.fromJson(response, WaterfallData.class);
                    if(waterfallData.errorcode==200){
                        // offsetNum still holds the offset that was requested, so offsetNum==0
                        // tells the adapter this is the first page.
                        adapter.setWaterfallDataList(bean.title,offsetNum==0,waterfallData.results);
                    }
                    // Both indicators are finished whatever the errorcode, so the spinner does not
                    // stay open after a failed page.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Paging state comes from the reply even when errorcode is not 200. Example: a
                    // reply with total 45 and next_offset 20 makes the next load-more request
                    // offset 20; once next_offset reaches 45, load-more shows the no-more-data
                    // message.
                    totalCount =waterfallData.total;
                    offsetNum=waterfallData.next_offset;
                    break;
            }
        }
    };

    @Override
    protected void initView(View containerView) {
        initAdapter();
    }

    @Override
    protected void initData() {
        bean = (HotLabelData.ResultsBean) getArguments().getSerializable("HotLabelData");
        offsetNum=0;
        request12tags();
        requestWaterfall();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new HomeChannelTagsAdapter(activity);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both listeners wait 100 ms on the layout's view before acting; refresh resets
                // the offset and reloads only the waterfall, not the tags.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        offsetNum=0;
                        requestWaterfall();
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
                        // Checked before any request, so reaching the total ends paging without a
                        // network call.
                        if(offsetNum>=totalCount) {
                            TXToastUtil.getInstatnce().showMessage("暂无更多数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        requestWaterfall();
                    }
                }, 100);
            }
        });
    }

    private void request12tags() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String url = "http://api.audioapp.example/api/fmapp_12tags/" + bean.type_id;
        HttpManager.executeHttpGetRequest(handler, url, HttpManager.REQUEST_FMAPP_12TAGS_CHANNEL_TAG);
    }

    private void requestWaterfall() {
        // Path segments are type_id, order_type, offsetNum and countNum in that order, so the page
        // position travels in the path itself.
        String url = "http://api.audioapp.example/api/fmapp_waterfall/" + bean.type_id + "/" + bean.order_type  + "/" + offsetNum + "/" + countNum;
        HttpManager.executeHttpGetRequest(handler, url, HttpManager.REQUEST_FMAPP_WATERFALL_CHANNEL_TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_channel_recyclerview_view;
    }
}
