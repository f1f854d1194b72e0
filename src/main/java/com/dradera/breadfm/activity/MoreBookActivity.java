/*
 * Lists an anchor's works vertically and opens the book page for whichever entry is tapped.
 * initData fills in the logged-in user's id and token when a session exists. Then, if an
 * AnchorInfoData extra is present, it posts one request for that anchor's books. The handler
 * replaces the contents of anchorBookList, which the adapter shares, and refreshes the adapter.
 * The whole list comes from that single request, with no paging.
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
import com.dradera.breadfm.adapter.MoreBookAdapter;
import com.dradera.breadfm.bean.AnchorBookData;
import com.dradera.breadfm.bean.AnchorInfoData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主播更多作品
 */
public class MoreBookActivity extends BaseActivity {
    TextView titleBar;
    RecyclerView recyclerView;

    private MoreBookAdapter adapter;
    /**
     * These defaults are sent unchanged unless initData finds a logged-in user.
     */
    private String user_id = "0", apptoken = "";

    private AnchorInfoData infoData;

    private String anchor_id;
    /**
     * The adapter holds this same list, so the handler refills it in place rather than assigning a
     * new one.
     */
    private List<AnchorBookData.ResultsBean> anchorBookList = new ArrayList<>();

    @Override
    protected void initView() {
        titleBar.setText("更多作品");
        initRecyclerView();
    }

    /**
     * 传递的参数：user_id 用户ID ，如果没有登录传"0"，
     * apptoken 用户人token,如果没有登录此人传空
     * anchor_id 主播ID
     */
    @Override
    protected void initData() {
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }
        infoData = (AnchorInfoData) getIntent().getSerializableExtra("AnchorInfoData");
        // Without the extra no request is made, and the list stays empty.
        if (!UIUtils.isNullOrEmpty(infoData)) {
            anchor_id = infoData.results.anchor_id;
            requestAnchorBook();
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MoreBookAdapter(activity, anchorBookList);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes anchorBookList directly, which is valid because the adapter
                // displays the same list.
                startActivity(new Intent(activity, BookInfoActivity.class)
                        .putExtra("book_id", anchorBookList.get(position).book_id));
            }
        });
    }

    private void requestAnchorBook() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("user_id", user_id);
        parameter.put("apptoken", apptoken);
        parameter.put("anchor_id", anchor_id);
        // The reply is tagged with request code 25, and the handler matches on the same literal,
        // so the two values must change together.
        HttpManager.executeHttpPostRequest(handler, "http://api.fmhost.example/api/fmapp_anchorbook6", parameter, 25);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog opened by requestAnchorBook is closed for any reply, before the request
            // code is checked.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == 25) {
                AnchorBookData bookData = gson.fromJson(response, AnchorBookData.class);
                // The list is cleared before the error code is checked, so a reply with a non-200
                // code leaves the screen empty rather than showing earlier items.
                anchorBookList.clear();
                if (bookData.errorcode == 200) {
                    anchorBookList.addAll(bookData.results);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    public void onViewClicked(View view) {
        // Only the back button is bound to this method, and it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_book_layout;
    }
}
