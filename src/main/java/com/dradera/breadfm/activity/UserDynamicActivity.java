/*
 * Lists the signed-in user's timeline posts and lets the user delete a post or open its comments.
 * updateView and a successful delete both call requestUserTimeline, which reads the cached user id
 * and issues a GET. The Handler parses each reply into the list shared with the adapter. A delete
 * needs confirmation in a dialog and then a POST. On code 200 its reply reloads the whole timeline
 * instead of removing the row locally.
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
import com.tencent.qcloud.tim.uikit.component.dialog.TUIKitDialog;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.AnchorDynamicAdapter;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.TimeLineBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDynamicActivity extends BaseActivity {
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AnchorDynamicAdapter adapter;
    /**
     * Shared with the adapter and only cleared and refilled in place by the handler.
     */
    private List<TimeLineBean.ResultBean> list = new ArrayList<>();

    private String user_id = "";
    private String apptoken = "";
    /**
     * offsetNum and countNum never change in this class, so every load asks for the same range
     * starting at offset 0.
     */
    private int offsetNum = 0;
    private int countNum = 999999;

    @Override
    protected void initView() {
        titleBarText.setText("我的动态");
        initRecyclerView();
    }

    @Override
    protected void updateView() {
        requestUserTimeline();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnchorDynamicAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setDelete(true);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Child clicks are handled by view id. The delete icon asks for confirmation, and
                // the comment area opens the details screen with the whole item.
                switch (view.getId()) {
                    case R.id.iv_del_dynamic:
                        new TUIKitDialog(activity)
                                .builder()
                                .setCancelable(true)
                                .setCancelOutside(true)
                                .setTitle("是否删除当前动态?")
                                .setDialogWidth(0.75f)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // position is captured when the dialog opens, but the id
                                        // is read only on confirm, from whatever item is at that
                                        // index at that moment.
                                        requestDelTimeline(list.get(position).getId());
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .show();
                        break;
                    case R.id.layout_comment:
                        startActivity(new Intent(activity, DynamicCommentDetailsActivity.class)
                                .putExtra("resultBean", (Serializable) list.get(position)));
                        break;
                }
            }
        });
    }

    private void requestUserTimeline() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // Reads the cached user without a login check, so the cache must hold user data before
        // this runs.
        user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        // user_id fills both of the first two path segments, followed by the offset and count. For
        // example, user 42 gives a path ending in 42/42/0/999999.
        InterfaceManager.executeHttpGetRequest(handler, "http://server.example/api/app_user_timeline/" + user_id + "/" + user_id + "/" + offsetNum + "/" + countNum, InterfaceManager.REQUEST_APP_USER_TIMELINE);
    }

    private void requestDelTimeline(int id) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        // timeline_id is sent as the int id of the chosen item, next to the string user id and
        // token.
        params.put("timeline_id", id);
        InterfaceManager.executeHttpPostRequest(handler, "http://server.example/api/app_del_timeline", params, InterfaceManager.REQUEST_APP_DEL_TIMELINE);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamic_layout;
    }

    @Override
    protected void initData() {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before parsing, so it closes even for message ids that the
            // switch does not handle.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            Gson gson = new Gson();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            ReqResultBean reqResultBean;
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_USER_TIMELINE:
                    MyLogger.i("REQUEST_APP_USER_TIMELINE", "response--" + response);
                    TimeLineBean timeLineBean = gson.fromJson(response, TimeLineBean.class);
                    // The list is cleared before the code check, so a reply with any code other
                    // than 200 leaves the empty view showing.
                    list.clear();
                    if (timeLineBean.getCode() == 200) {
                        if (!UIUtils.isNullOrEmpty(timeLineBean.getResult())) {
                            list.addAll(timeLineBean.getResult());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case InterfaceManager.REQUEST_APP_DEL_TIMELINE:
                    MyLogger.i("REQUEST_APP_DEL_TIMELINE", "response--" + response);
                    reqResultBean = gson.fromJson(response, ReqResultBean.class);
                    TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                    // On success the timeline is fetched again instead of removing the row, which
                    // shows and dismisses the progress dialog a second time. On failure only the
                    // toast appears and the list stays as it was.
                    if (reqResultBean.getCode() == 200) {
                        requestUserTimeline();
                    }
                    break;
            }
        }
    };
}
