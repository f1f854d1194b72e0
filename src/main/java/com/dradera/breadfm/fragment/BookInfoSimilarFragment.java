/*
 * Loads related books only when an EventBus event carrying a BookInfoData.ResultsBean arrives, not
 * when the view is created. The event's book_id goes into a GET, and the reply replaces the list.
 * BaseFragment keeps the registration from onCreateView to onDestroyView, so only events posted in
 * that span reach it.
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
import com.dradera.breadfm.adapter.BookInfoSimilarAdapter;
import com.dradera.breadfm.bean.BookInfoData;
import com.dradera.breadfm.bean.BookInfoSimilarData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.MyLogger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 找相似 tab of BookInfoActivity: books related to the one shown. The book comes from the
 * activity's EventBus post of its book-info reply; a row opens that book.
 */
public class BookInfoSimilarFragment extends BaseFragment {

    private List<BookInfoSimilarData.ResultsBean> list = new ArrayList<>();
    private BookInfoSimilarAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_channel_recyclerview_view;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BookInfoSimilarAdapter(activity, list);
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.layout_empty_list_data, null));
        recyclerView.setAdapter(adapter);
        // Opens another BookInfoActivity for the tapped related book, read from list at that
        // position.
        adapter.setOnItemClickListener((a, v, position) -> startActivity(
                new Intent(activity, BookInfoActivity.class).putExtra("book_id", list.get(position).book_id)));
    }

    /**
     * Empty because the request waits for the book to arrive by event.
     */
    @Override
    protected void initData() {
    }

    /**
     * Overloads the base catch-all; EventBus picks methods by event type, so ResultsBean posts
     * arrive here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(BookInfoData.ResultsBean event) {
        // A null event is ignored and the list keeps its rows.
        if (event != null) {
            // Uses HttpManager rather than InterfaceManager; the reply returns on handler tagged
            // REQUEST_FMAPP_RELATED.
            HttpManager.executeHttpGetRequest(handler, "http://backend.example/api/fmapp_related/" + event.book_id, HttpManager.REQUEST_FMAPP_RELATED);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == HttpManager.REQUEST_FMAPP_RELATED) {
                // This reply uses the fields errorcode and results, not a getCode getter as the
                // other screens' beans do.
                BookInfoSimilarData data = gson.fromJson(response, BookInfoSimilarData.class);
                // Cleared first, so a failed or non-200 reply empties the list rather than keeping
                // the last book's matches.
                list.clear();
                if (data != null && data.errorcode == 200 && data.results != null) {
                    list.addAll(data.results);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };
}
