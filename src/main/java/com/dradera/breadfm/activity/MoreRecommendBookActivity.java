/*
 * Shows books similar to a given book in a vertical list, opens the book page on tap, and shows an
 * empty-state view when the list has nothing. initData reads the book id from the intent and makes
 * one request. The handler clears lableList, which the adapter shares, refills it from a
 * successful reply, and refreshes the adapter.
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
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.MoreRecommendBookAdapter;
import com.dradera.breadfm.bean.SimilarBookBean;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多相似的书籍
 */
public class MoreRecommendBookActivity extends BaseActivity {
    TextView titleBar;
    RecyclerView recyclerView;

    private MoreRecommendBookAdapter recommendBookAdapter;
    /**
     * The adapter holds this same list, so the handler clears and refills it in place and never
     * assigns a new list.
     */
    private List<SimilarBookBean.ResultBean> lableList = new ArrayList<>();
    private String book_id;

    @Override
    protected void initView() {
        titleBar.setText("听了本节目的人也在听");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        book_id = getIntent().getStringExtra("book_id");
        requestSimilarbook();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recommendBookAdapter = new MoreRecommendBookAdapter(activity, lableList);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_list_view, 30));
        recyclerView.setAdapter(recommendBookAdapter);
        // The adapter shows this view whenever lableList is empty: before the reply arrives, and
        // after a failed or empty one.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_list_data, null);
        recommendBookAdapter.setEmptyView(emptyView);
        recommendBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes lableList directly, which matches the rows because the adapter
                // holds the same list.
                startActivity(new Intent(activity, BookInfoActivity.class)
                        .putExtra("book_id", lableList.get(position).book_id));
            }
        });
    }

    private void requestSimilarbook() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // The path has the book id followed by a fixed 9999 segment.
        String url = "http://api.fmhost.example/api/similar_book/" + book_id + "/9999";
        HttpManager.executeHttpGetRequest(handler, url, HttpManager.REQUEST_SIMILAR_BOOK);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_recommend_book;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == HttpManager.REQUEST_SIMILAR_BOOK) {
                SimilarBookBean bookBean = gson.fromJson(response, SimilarBookBean.class);
                // Clearing happens before the reply is checked, so a failed or empty reply shows
                // the empty view instead of old books.
                lableList.clear();
                // A null parse result, which Gson returns for a null or empty body, is accepted
                // and just leaves the list empty.
                if (bookBean != null && bookBean.errorcode == 200) {
                    if (!UIUtils.isNullOrEmpty(bookBean.result)) {
                        lableList.addAll(bookBean.result);
                    }
                }
                recommendBookAdapter.notifyDataSetChanged();
            }
        }
    };
}
