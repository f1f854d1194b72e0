/*
 * Shows the reward ranking for one anchor whose id arrives in the launching intent. The id is read
 * while the view is set up, and initData then sends a request built from that id with the handler
 * and code 0x92. The handler clears the result list, refills it when the reply passes its checks
 * and notifies the adapter, which shows an empty view when nothing was added.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.AnchorRewardRankAdapter;
import com.dradera.breadfm.bean.AnchorRewardRankBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class AnchorRewardRankActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AnchorRewardRankAdapter adapter;
    /**
     * Passed to the adapter at construction and edited in place by the handler.
     */
    private List<AnchorRewardRankBean.ResultBean> list = new ArrayList<>();
    private String anchorId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_reward_rank_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("主播打赏排行");
        // This must be set before requestAnchorRewardRank runs, because the request path is built
        // from it. A missing "anchorId" extra gives null, and string concatenation turns that into
        // the text null in the path.
        anchorId = getIntent().getStringExtra("anchorId");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestAnchorRewardRank();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnchorRewardRankAdapter(activity, list);
        recyclerView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        // The empty-comment layout is inflated with no parent and becomes the adapter's empty
        // view, shown while the list has no entries.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(view);

    }

    private void requestAnchorRewardRank() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        InterfaceManager.executeHttpGetRequest(handler, "http://wx.audio-service.example/api/app_anchor_reward_rank/" + anchorId, 0x92);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed on every message before the code is checked.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case 0x92:
                    AnchorRewardRankBean anchorRewardRankBean = new Gson().fromJson(response, AnchorRewardRankBean.class);
                    // The list is cleared before the check, so a reply that fails it, whether
                    // null, not code 200 or with no results, leaves the list empty and brings up
                    // the empty view.
                    list.clear();
                    if (anchorRewardRankBean != null && anchorRewardRankBean.getCode() == 200 && !UIUtils.isNullOrEmpty(anchorRewardRankBean.getResult())) {
                        list.addAll(anchorRewardRankBean.getResult());
                    }
                    adapter.notifyDataSetChanged();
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
