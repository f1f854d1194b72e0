/*
 * Shows the audio books of one anchor as a list and opens the album detail for a tapped book.
 * initView reads the intent extras, sets the title and wires the RecyclerView to the shared list.
 * initData then starts a GET request whose reply arrives through handler on the main thread. The
 * handler refills that same list in place and refreshes the adapter, which the click listener also
 * reads.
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
import com.dradera.breadfm.adapter.AnchorAudioBookAdapter;
import com.dradera.breadfm.anchorClientBean.AnchorAudioBookBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品列表
 */

public class UserWorksActivity extends BaseActivity {
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<AnchorAudioBookBean.BooksBean> list = new ArrayList<>();
    /**
     * Overwritten in initView by the anchorId extra, so this starting value is only seen before
     * initView runs.
     */
    private String anchorId = "399";
    private AnchorAudioBookAdapter adapter;
    private boolean isAnchorCome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_works_layout;
    }

    @Override
    protected void initView() {
        // A missing isAnchorCome extra counts as false, which gives the 作品列表 title.
        isAnchorCome = getIntent().getBooleanExtra("isAnchorCome",false);
        anchorId = getIntent().getStringExtra("anchorId");
        if (isAnchorCome){
            titleBarText.setText("我的作品");
        }else{
            titleBarText.setText("作品列表");
        }
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestAnchorBook();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnchorAudioBookAdapter(this,list);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_comment,null);
        // The adapter shows this layout whenever the list has no rows, for example before the
        // reply arrives or when the server returns no books.
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter draws, so the tapped row's book_id is
                // the one passed on to AlbumDetailActivity.
                startActivity(new Intent(activity,AlbumDetailActivity.class).putExtra("book_id",list.get(position).getBook_id()));
            }
        });
    }

    /**
     * 获取主播所有有声书籍列表
     */
    private void requestAnchorBook() {
        // The progress dialog opened here is closed in handleMessage when the reply arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String url = "http://wx.audio.example/api/anchor_book/"+anchorId;
        // REQUEST_ANCHOR_BOOK comes back as msg.what, which is how handleMessage picks the branch
        // for this reply.
        InterfaceManager.executeHttpGetRequest(handler, url, InterfaceManager.REQUEST_ANCHOR_BOOK);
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
                case InterfaceManager.REQUEST_ANCHOR_BOOK:
                    AnchorAudioBookBean bean = new Gson().fromJson(response,AnchorAudioBookBean.class);
                    // The list is cleared before the check, so a reply with a non-200 code or no
                    // books leaves it empty and the empty view appears.
                    list.clear();
                    if (bean.getCode() == 200 && !UIUtils.isNullOrEmpty(bean.getBooks())){
                        list.addAll( bean.getBooks());
                    }
                      adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
