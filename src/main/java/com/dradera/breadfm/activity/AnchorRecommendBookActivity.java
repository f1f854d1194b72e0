/*
 * Shows a list of recommended books with a footer, and opens an album screen for a tapped book.
 * initData sends one request with the handler and code 0x1003. The handler clears and refills
 * booksBeans, then calls notifyDataSetChanged on the adapter that was built from that list. The
 * item click looks up the tapped book in the same list by position.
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
import com.dradera.breadfm.adapter.AnchorCommendBookAdapter;
import com.dradera.breadfm.anchorClientBean.AnchorRecommendBookBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class AnchorRecommendBookActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AnchorCommendBookAdapter adapter;
    /**
     * Passed to the adapter at construction; the handler edits it in place and never replaces it.
     */
    private List<AnchorRecommendBookBean.BooksBean> booksBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("推荐书单");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestAnchorRecommendBook();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnchorCommendBookAdapter(this, booksBeans);
        recyclerView.setAdapter(adapter);
        // The footer is inflated with no parent and added to the adapter, so it appears after the
        // book rows even when there are none.
        View view = getLayoutInflater().inflate(R.layout.layout_footerview_anchor, null);
        adapter.addFooterView(view);
        // The footer's ll_to_square child gets a click listener whose only effect is a toast.
        View ll_to_square = view.findViewById(R.id.ll_to_square);
        ll_to_square.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TXToastUtil.getInstatnce().showMessage("去广场看看");
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header view is added, so position indexes booksBeans directly. The book's id
                // goes to AlbumDetailActivity as the "book_id" extra.
                startActivity(new Intent(activity, AlbumDetailActivity.class).putExtra("book_id", booksBeans.get(position).getBook_id()));
            }
        });

    }

    private void requestAnchorRecommendBook() {
        // The handler dismisses this dialog on every message before it looks at the code.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        InterfaceManager.executeHttpGetRequest(handler, "http://wx.audio-service.example/api/zjl_anchor_recommand_book/668", 0x1003);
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
                case 0x1003:
                    AnchorRecommendBookBean anchorRecommendBookBean = new Gson().fromJson(response, AnchorRecommendBookBean.class);
                    // A null bean leaves the list and the view unchanged. A non-200 code or a null
                    // books field still clears the list, so the view then shows only the footer.
                    if (anchorRecommendBookBean != null) {
                        booksBeans.clear();
                        if (anchorRecommendBookBean.getCode() == 200 && anchorRecommendBookBean.getBooks() != null) {
                            booksBeans.addAll(anchorRecommendBookBean.getBooks());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, so the single case closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
