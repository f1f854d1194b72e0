/*
 * Shows the logged-in user's subscribed books and reloads them on every resume. When logged in,
 * updateView posts the user id and token for the subscribed-book list; when logged out, it empties
 * the list. The handler swaps the list contents for the reply, and tapping a row opens that book's
 * page.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.BookInfoActivity;
import com.dradera.breadfm.adapter.SubscribeBookListAdapter;
import com.dradera.breadfm.bean.MySubscribeData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订阅: the books the logged-in user subscribed to (subscribing happens on the book pages).
 * A row opens the book.
 */
public class MySubscribeFragment extends BaseFragment {

    /**
     * The adapter works on this same instance, so it is only cleared and refilled, then the
     * adapter is notified.
     */
    private List<MySubscribeData.ResultsBean> list = new ArrayList<>();
    private SubscribeBookListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_channel_recyclerview_view;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SubscribeBookListAdapter(activity, list);
        // One empty view stands for logged out, failed load and no subscriptions.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.layout_empty_list_data, null));
        recyclerView.setAdapter(adapter);
        // Indexing list by position works because the adapter draws this list unchanged.
        adapter.setOnItemClickListener((a, v, position) -> startActivity(
                new Intent(activity, BookInfoActivity.class).putExtra("book_id", list.get(position).book_id)));
    }

    /**
     * Empty on purpose: loading waits for updateView, where the login state is checked.
     */
    @Override
    protected void initData() {
    }

    /**
     * Reloads on every resume, so a login or logout shows at once.
     */
    @Override
    protected void updateView() {
        if (UIUtils.isLogin(activity)) {
            Map<String, Object> map = new HashMap<>();
            // Taken from the cached login; this branch runs only after UIUtils.isLogin returned
            // true.
            map.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
            map.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
            HttpManager.executeHttpPostRequest(handler, "https://api.audioapp.example/api/fmapp_subscribebooklist", map, HttpManager.REQUEST_FMAPP_SUBSCRIBE_BOOKLIST);
        } else {
            // Emptied locally on logout so the previous user's subscriptions disappear without a
            // request.
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == HttpManager.REQUEST_FMAPP_SUBSCRIBE_BOOKLIST) {
                MySubscribeData data = gson.fromJson(response, MySubscribeData.class);
                // Emptied before the success check, so a failed or unparseable reply shows the
                // empty view.
                list.clear();
                if (data != null && data.errorcode == 200 && data.results != null) {
                    list.addAll(data.results);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };
}
