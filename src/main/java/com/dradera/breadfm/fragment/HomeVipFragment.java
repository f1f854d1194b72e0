/*
 * Builds the VIP home page from two fixed book sections and a user header. initView puts the
 * recommended section first and the shelf section second into vipBookList. initData then requests
 * both book lists at once. Each reply appends to its own section and hands the whole list to the
 * adapter again. updateView sets the header on every resume: from the user request when logged in,
 * otherwise from an empty bean.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.HomeVipAdapter;
import com.dradera.breadfm.bean.HomeVipBookData;
import com.dradera.breadfm.bean.UserInfoData;
import com.dradera.breadfm.bean.WaterfallData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-会员 page (label type_id "-2"): the user's VIP status on top, then the recommended VIP books
 * (index_vip) as a list and the newest VIP books (the "-2" waterfall) as a grid whose "more" opens
 * the whole VIP shelf.
 */
public class HomeVipFragment extends BaseFragment {

    private static final String BASE_URL = "http://api.audioapp.example/api/";
    private HomeVipAdapter adapter;
    /**
     * Built when the field is initialized, before any view exists, so handler replies always find
     * a list to append to.
     */
    private HomeVipBookData recommendSection = section("会员精选", true);
    private HomeVipBookData shelfSection = section("会员书库", false);
    /**
     * Holds the two sections in display order; it is the same list object each time it goes to the
     * adapter.
     */
    private List<HomeVipBookData> vipBookList = new ArrayList<>();

    public static HomeVipFragment getInstance() {
        return new HomeVipFragment();
    }

    /**
     * Every section is tagged with type_id "-2"; linear chooses list layout (true) or grid
     * (false).
     */
    private static HomeVipBookData section(String title, boolean linear) {
        HomeVipBookData data = new HomeVipBookData();
        data.setTitle(title);
        data.setType_id("-2");
        data.setLinear(linear);
        data.setList(new ArrayList<WaterfallData.ResultsBean>());
        return data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_channel_recyclerview_view;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HomeVipAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Added here rather than in initData, so the adapter already has the section order when
        // the first reply arrives.
        vipBookList.add(recommendSection);
        vipBookList.add(shelfSection);
    }

    @Override
    protected void initData() {
        HttpManager.executeHttpGetRequest(handler, BASE_URL + "index_vip", HttpManager.REQUEST_INDEX_VIP);
        // The shelf request runs alongside index_vip; the handler tells them apart only by
        // msg.what.
        HttpManager.executeHttpGetRequest(handler, BASE_URL + "fmapp_waterfall/-2/public_time/0/6", HttpManager.REQUEST_FMAPP_WATERFALL_OTHER_TAG);
    }

    /**
     * The VIP header follows the login state, so it is refreshed on every resume.
     */
    @Override
    protected void updateView() {
        if (UIUtils.isLogin(activity)) {
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
            params.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
            HttpManager.executeHttpPostRequest(handler, "https://api.audioapp.example/api/fmapp_user", params, HttpManager.REQUEST_FMAPP_USER);
        } else {
            // A fresh, empty bean lets the adapter draw the logged-out header state.
            adapter.setResultsBean(new UserInfoData.ResultsBean());
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            // The user reply returns early, so it is never parsed as a book list below.
            if (msg.what == HttpManager.REQUEST_FMAPP_USER) {
                UserInfoData data = gson.fromJson(response, UserInfoData.class);
                if (data != null && data.errorcode == 200) {
                    adapter.setResultsBean(data.results);
                }
                return;
            }
            // Any other message is parsed as a WaterfallData, including the index_vip reply.
            WaterfallData books = gson.fromJson(response, WaterfallData.class);
            if (books != null && books.errorcode == 200 && books.results != null) {
                (msg.what == HttpManager.REQUEST_INDEX_VIP ? recommendSection : shelfSection).getList().addAll(books.results);
                // Sent after each reply, so the first call shows one filled section and one empty
                // one until the other reply arrives.
                adapter.setVipBookList(vipBookList);
            }
        }
    };
}
