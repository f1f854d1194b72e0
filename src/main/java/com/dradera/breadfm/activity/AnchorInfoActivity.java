/*
 * Shows an anchor's profile and a list of their books, loading both with two POST requests sent
 * when the screen's data is initialised. Each request carries the cached user id and token when
 * logged in, plus the anchor id from the launching intent. Replies come back through one Handler
 * and are told apart by their request code: one fills the header views, the other refills the list
 * behind the RecyclerView adapter. Tapping a book either tells the player which book to switch to
 * and closes this screen, or opens that book's detail screen, depending on an intent flag.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.AnchorBookAdapter;
import com.dradera.breadfm.bean.AnchorBookData;
import com.dradera.breadfm.bean.AnchorInfoData;
import com.dradera.breadfm.event.ChangeBookIdEvent;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 主播详情
 */

public class AnchorInfoActivity extends BaseActivity {

    TextView titleBar;
    ImageView ivAnchorImg;
    TextView tvAnchorName;
    TextView tvAnchorDescription;
    ImageView ivDescription;
    RecyclerView recyclerView;

    private AnchorBookAdapter adapter;

    /**
     * Selects the item-click behaviour; true unless the launching intent sets the flag to false.
     */
    private boolean isPlayerCome = true;

    private String anchor_id;

    /**
     * Together with apptoken, these defaults are sent as-is when nobody is logged in.
     */
    private String user_id = "0";

    private String apptoken = "";

    /**
     * The adapter is built over this same list, so replies must refill it in place for the adapter
     * to see them.
     */
    private List<AnchorBookData.ResultsBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_info_layout;
    }


    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Credentials must be read before the two requests below, which copy them into their
        // parameters.
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }
        isPlayerCome = getIntent().getBooleanExtra("isPlayerCome", true);

        anchor_id = getIntent().getStringExtra("anchor_id");

        requestAnchorInfo();
        requestAnchorBook();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AnchorBookAdapter(activity, listData);
        recyclerView.setAdapter(adapter);
        View emptyListView = getLayoutInflater().inflate(R.layout.layout_empty_list_data, null);
        adapter.setEmptyView(emptyListView);
        // Positions index straight into listData, which the adapter also displays.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isPlayerCome) {
                    // Posts the chosen book id to listeners, then closes so the user returns to
                    // the player.
                    EventBus.getDefault().post(new ChangeBookIdEvent(true, listData.get(position).book_id));
                    finish();
                } else {
                    startActivity(new Intent(activity, BookInfoActivity.class).putExtra("book_id", listData.get(position).book_id));
                }
            }
        });
    }

    /**
     * Shows the progress dialog, then posts the anchor id with the credentials; the reply arrives
     * in the handler as REQUEST_FMAPP_ANCHOR.
     */
    private void requestAnchorInfo() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        params.put("anchor_id", anchor_id);
        HttpManager.executeHttpPostRequest(handler, "http://app-server.example/api/fmapp_anchor", params, HttpManager.REQUEST_FMAPP_ANCHOR);
    }

    private void requestAnchorBook() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        params.put("anchor_id", anchor_id);
        HttpManager.executeHttpPostRequest(handler, "http://app-server.example/api/fmapp_anchorbook", params, HttpManager.REQUEST_FMAPP_ANCHOR_BOOK);
    }

    /**
     * Created without a looper argument on the UI thread, so replies are handled there and views
     * can be updated directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Runs for every reply before parsing, whichever request it answers.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {

                case HttpManager.REQUEST_FMAPP_ANCHOR://主播详情
                    AnchorInfoData infoData = gson.fromJson(response, AnchorInfoData.class);
                    // Any code other than 200 leaves the header views unchanged.
                    if (infoData.errorcode == 200) {
                        setAnchorInfo(infoData.results);
                    }
                    break;

                case HttpManager.REQUEST_FMAPP_ANCHOR_BOOK://获取作品列表
                    AnchorBookData bookData = gson.fromJson(response, AnchorBookData.class);
                    // Cleared before the error check, so a reply with any code other than 200
                    // leaves the list empty and the adapter shows its empty view.
                    listData.clear();
                    if (bookData.errorcode == 200) {
                        listData.addAll(bookData.results);
                    }
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    };

    private void setAnchorInfo(AnchorInfoData.ResultsBean results) {
        // Loads the anchor image with a circular crop.
        Glide.with(activity).load(results.anchor_img).apply(GlideRequestOptions.getInstance().circleRequestOption()).into(ivAnchorImg);
        tvAnchorName.setText(results.anchor_name);
        tvAnchorDescription.setText(results.anchor_description);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_description) {
            // Passes the text currently shown, so before the anchor reply arrives this is the
            // layout's initial text.
            startActivity(new Intent(activity, AnchorIntroductionActivity.class).putExtra("anchor_description", tvAnchorDescription.getText().toString()));
        }
    }
}
