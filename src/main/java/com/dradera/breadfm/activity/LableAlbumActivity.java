/*
 * Lists the albums for one tag, chosen by the tagTitle and tagId extras from the starting intent.
 * Tapping a row opens AlbumDetailActivity with that row's book id. The tag id becomes part of the
 * channel request path, and the handler parses the reply into the list the adapter shows.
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
import com.dradera.breadfm.adapter.LableAlbumAdapter;
import com.dradera.breadfm.bean.ChannelBookBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class LableAlbumActivity extends BaseActivity {
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LableAlbumAdapter adapter;
    private String tagTitle = "";
    /**
     * Read from the intent's tagId extra. It is 0 when the extra is missing, and the request is
     * then sent with 0 as is.
     */
    private int tagId;
    private List<ChannelBookBean.BooksBean> booksList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage","response--"+response);
            switch (msg.what){
                case InterfaceManager.REQUEST_APP_CHANNEL:
                    MyLogger.i("REQUEST_APP_CHANNEL","response--"+response);
                    ChannelBookBean bean = new Gson().fromJson(response,ChannelBookBean.class);
                    if (bean != null) {
                        // A reply that parses always empties the list first, so a non-200 code or
                        // an empty book list leaves the empty view showing.
                        booksList.clear();
                        if (bean.getCode()==200) {
                            if (bean.getBooks()!=null&&bean.getBooks().size()>0) {
                                booksList.addAll(bean.getBooks());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Shown directly as the title. The field keeps the intent value, which is null when the
        // extra is absent.
        tagTitle = getIntent().getStringExtra("tagTitle");
        titleBarText.setText(tagTitle);
        tagId = getIntent().getIntExtra("tagId",0);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // The request reads tagId, so initView must already have set it from the intent before
        // this runs.
        requestChannel();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LableAlbumAdapter(LableAlbumActivity.this, booksList);
        recyclerView.setAdapter(adapter);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into booksList, which is the same list the
                // adapter was given.
                startActivity(new Intent(activity, AlbumDetailActivity.class)
                        .putExtra("book_id", booksList.get(position).getBook_id()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_layout;
    }

    /**
     * 请求标签作品
     */
    private void requestChannel() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        InterfaceManager.executeHttpGetRequest(handler, "http://api.service.example/api/app_channel/" + tagId, InterfaceManager.REQUEST_APP_CHANNEL);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is wired to this method; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
