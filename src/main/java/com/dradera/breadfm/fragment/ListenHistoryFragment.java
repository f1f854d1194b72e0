/*
 * Shows the logged-in user's listening history in a list that owns its rows. updateView loads the
 * list on each resume, or clears it when nobody is logged in. The delete icon sends a delete
 * request through requestHistory. The handler answers a delete by calling updateView, so the list
 * is always read back from the server and never edited locally.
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
import com.dradera.breadfm.adapter.HistoryBookListAdapter;
import com.dradera.breadfm.bean.MyHistoryData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收听历史: the books the logged-in user has listened to (the server fills the list from the
 * player's save_playlog reports). A row opens the book; the delete icon removes it.
 */
public class ListenHistoryFragment extends BaseFragment {

    /**
     * The adapter is built on this same list, so the handler changes it in place with clear and
     * addAll and then notifies the adapter.
     */
    private List<MyHistoryData.ResultsBean> historyList = new ArrayList<>();
    private HistoryBookListAdapter adapter;

    public static ListenHistoryFragment getInstance() {
        return new ListenHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_channel_recyclerview_view;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HistoryBookListAdapter(activity, historyList);
        // Shown by the adapter while historyList is empty, whether logged out, failed or truly
        // empty.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.layout_empty_list_data, null));
        recyclerView.setAdapter(adapter);
        // Child clicks cover the delete icon and any other registered child view; everything
        // except the delete icon opens the book.
        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == R.id.iv_del_history) {
                // Uses the adapter position as an index into historyList, which is valid because
                // the adapter shows that list directly.
                requestHistory("delete_history", historyList.get(position).book_id, HttpManager.REQUEST_DELETE_HISTORY);
            } else {
                startActivity(new Intent(activity, BookInfoActivity.class).putExtra("book_id", historyList.get(position).book_id));
            }
        });
    }

    /**
     * Left empty because all loading depends on login state and so happens in updateView.
     */
    @Override
    protected void initData() {
    }

    /**
     * Reloads on every resume, so a login, a logout or a new listening session shows at once.
     */
    @Override
    protected void updateView() {
        if (UIUtils.isLogin(activity)) {
            requestHistory("user_history", null, HttpManager.REQUEST_USER_HISTORY);
        } else {
            // Clears locally without a request, since no user id or token exists to send.
            historyList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * user_history (68) and delete_history (69) take the same parameters; book_id is only sent
     * with a delete.
     */
    private void requestHistory(String path, String bookId, int code) {
        Map<String, Object> map = new HashMap<>();
        // Assumes the token cache holds a logged-in user; callers reach this only after
        // UIUtils.isLogin passed or from a row that exists only for a logged-in user.
        map.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
        map.put("client", "breadfm");
        if (bookId != null) {
            map.put("book_id", bookId);
        }
        // code becomes msg.what of the reply, which is how the handler tells a list load from a
        // delete.
        HttpManager.executeHttpPostRequest(handler, "http://api.audiobook.example/api/" + path, map, code);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == HttpManager.REQUEST_USER_HISTORY) {
                MyHistoryData data = gson.fromJson(response, MyHistoryData.class);
                // Cleared before the check, so a failed reply leaves the list empty rather than
                // showing stale rows.
                historyList.clear();
                if (data != null && data.errorcode == 200 && data.results != null) {
                    historyList.addAll(data.results);
                }
                adapter.notifyDataSetChanged();
            } else if (msg.what == HttpManager.REQUEST_DELETE_HISTORY) {
                // The body of the delete reply is not read; reloading shows whatever the server
                // now holds.
                updateView();
            }
        }
    };
}
