/*
 * Lists the live broadcasts of one anchor and lets permitted users delete entries. initView reads
 * the anchorUserid extra and uses the Constants flags to set the title and whether rows can be
 * edited. initRecyclerView then hands that flag to the adapter, and initData loads the list.
 * requestUserLivelist and requestDelLive both post to handler. On a list reply handler replaces
 * the whole list, and after a successful delete it reloads the list. Deleting goes through a
 * confirm dialog; if the user is not logged in, the login screen opens instead.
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
import com.dradera.breadfm.adapter.LiveRecordAdapter;
import com.dradera.breadfm.bean.LiveHistoryBean;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播历史记录
 */

public class LiveRecordActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_del_record)
    TextView tvDelRecord;

    private LiveRecordAdapter adapter;
    /**
     * Rows shown by the adapter; each list reply clears this list and refills it in place.
     */
    private List<LiveHistoryBean.ResultBean> list = new ArrayList<>();
    /**
     * Sent as "0" in the list path until a logged-in user's id replaces it.
     */
    private String userId = "0";
    private String apptoken = "";
    private String anchorUserid = "";
    private int offsetNum = 0;
    /**
     * Sent with offsetNum 0 as the count path segment. No code here changes either value, so every
     * list request asks for the same range.
     */
    private int countNum = 999999;
    private boolean isModify;//是否可以编辑删除，true可以，false不可以

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_record_layout;
    }

    @Override
    protected void initView() {
        anchorUserid = getIntent().getStringExtra("anchorUserid");
        //设置title
        if (Constants.isAnchorClient) {
            titleBarText.setText("直播历史记录");
            if (Constants.isTypeAnchor) {
                isModify = true;
            } else {
                isModify = false;
            }
        } else {
            titleBarText.setText("我的直播历史记录");
            isModify = true;
        }

        // Runs after isModify is set, because initRecyclerView passes that flag to the adapter.
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestUserLivelist();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LiveRecordAdapter(activity, list);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        adapter.setModify(isModify);

        // The empty view depends on the client: layout_empty_live on the anchor client,
        // layout_empty_comment otherwise.
        View view = getLayoutInflater().inflate(Constants.isAnchorClient ?
                R.layout.layout_empty_live : R.layout.layout_empty_comment, null);
        adapter.setEmptyView(view);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Taps on the row itself do nothing.
                    case R.id.itemView:

                        break;
                    case R.id.iv_del_live:
                        // Deleting needs a confirmation. Only the positive button acts, and it
                        // reads list.get(position) at the moment it is pressed.
                        new TUIKitDialog(activity)
                                .builder()
                                .setCancelable(true)
                                .setCancelOutside(true)
                                .setTitle("是否删除当前直播记录?")
                                .setDialogWidth(0.75f)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Login is checked at confirm time; without it the login
                                        // screen opens and nothing is deleted.
                                        if (UIUtils.isLogin(activity)) {
                                            requestDelLive(list.get(position).getId());
                                        } else {
                                            startActivity(new Intent(activity, LoginActivity.class));
                                        }
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();

                        break;
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both reply types close the progress dialog first.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_USER_LIVE_LIST:
                    LiveHistoryBean liveHistoryBean = new Gson().fromJson(response, LiveHistoryBean.class);
                    // The list is cleared before the code check, so a failed or empty reply leaves
                    // only the empty view on screen.
                    list.clear();
                    if (liveHistoryBean.getCode() == 200 && !UIUtils.isNullOrEmpty(liveHistoryBean.getResult())) {
                        list.addAll(liveHistoryBean.getResult());
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case InterfaceManager.REQUEST_APP_DEL_LIVE:
                    ReqResultBean resultBean = new Gson().fromJson(response, ReqResultBean.class);
                    TXToastUtil.getInstatnce().showMessage(resultBean.getMsg());
                    // The server's message is shown in every case. After a successful delete the
                    // whole list is fetched again, instead of the row being removed locally.
                    if (resultBean.getCode() == 200) {
                        requestUserLivelist();
                    }
                    break;
            }
        }
    };

    /**
     * 获取我的直播记录
     */
    private void requestUserLivelist() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // When logged out, userId keeps its last value, which starts as "0".
        if (UIUtils.isLogin(activity)) {
            userId = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        }
        InterfaceManager.executeHttpGetRequest(handler,
                "http://api.audio-app.example/api/app_user_livelist/" + userId + "/" + anchorUserid + "/"
                        + offsetNum + "/" + countNum,
                InterfaceManager.REQUEST_APP_USER_LIVE_LIST);
    }

    /**
     * 删除直播记录
     */
    private void requestDelLive(int liveId) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // The user id and token are always read from the cache; the confirm button checks login
        // before calling this.
        userId = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("apptoken", apptoken);
        // Sent as a POST request with user_id, apptoken and live_id; the reply is handled as
        // REQUEST_APP_DEL_LIVE.
        params.put("live_id", liveId);
        InterfaceManager.executeHttpPostRequest(handler, "http://api.audio-app.example/api/app_del_live", params,
                InterfaceManager.REQUEST_APP_DEL_LIVE);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this method, and it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
