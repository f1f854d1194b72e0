/*
 * Lists recommended books for the current user. initView sets the title and builds the
 * RecyclerView with an adapter over booksBeans, and initData sends a GET request. Its reply
 * arrives as a Message on handler, which hides the progress dialog, parses the JSON with Gson and
 * refills booksBeans in place before notifying the adapter. Tapping a row opens
 * AlbumDetailActivity with that row's book_id, and the back icon finishes the screen.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.GuessLikeAdapter;
import com.dradera.breadfm.bean.ListenBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class GuessLikeActivity extends BaseActivity {


    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GuessLikeAdapter adapter;
    /**
     * Passed to the adapter once and afterwards only cleared and refilled, never reassigned; the
     * row click listener also indexes this list by adapter position.
     */
    private List<ListenBean.BooksBean> booksBeans = new ArrayList<>();
    /**
     * Stays "0" when no cached user data exists, so the request URL always ends with a user
     * segment.
     */
    private String user_id = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("猜你喜欢");
        initRecyclerView();
    }


    @Override
    protected void initData() {
        requestListen();
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GuessLikeAdapter(this, booksBeans);
        recyclerView.setAdapter(adapter);
        // The empty view covers the time before the reply arrives and any reply whose code is not
        // 200, because both leave booksBeans empty.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes booksBeans directly, so list rows and list entries are
                // taken to line up one to one.
                startActivity(new Intent(activity, AlbumDetailActivity.class).putExtra("book_id", booksBeans.get(position).getBook_id()));
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * 猜你喜欢
     */
    private void requestListen() {
        // The dialog shown here is dismissed in handleMessage as soon as any message arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        if (UseridTokenCache.getUseridTokenCache(activity).getDataBean() != null) {
            // A cached user id replaces the "0" default, so a logged-in user gets recommendations
            // for their own id.
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        }
        String guessLike_url = "http://wx.audiobooks.example/api/app_listen/" + user_id;
        InterfaceManager.executeHttpGetRequest(handler, guessLike_url, InterfaceManager.REQUEST_APP_LISTEN);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_LISTEN:
                    Gson gson = new Gson();
                    ListenBean listenBean = gson.fromJson(response, ListenBean.class);
                    // The list is cleared before the code check, so a reply with a code other than
                    // 200 shows the empty view instead of stale rows; an unparsable null result
                    // leaves the list untouched.
                    if (listenBean != null) {
                        booksBeans.clear();
                        if (listenBean.getCode() == 200) {
                            booksBeans.addAll(listenBean.getBooks());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

}
