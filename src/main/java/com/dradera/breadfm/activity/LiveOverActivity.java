/*
 * Shows the result screen after a live broadcast ends: the anchor's avatar and name, and for the
 * anchor also the visit and reward counts. initData reads the intent extras, picks the anchor
 * layout or the viewer layout, then requests the live's details. handler parses the reply and
 * fills the views through setLiveOverInfo. The bottom button closes the screen for the anchor, and
 * for a viewer it opens replay playback with the video URL and title passed in.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.LiveOverInfoBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

/**
 * 直播结束
 */

public class LiveOverActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.iv_anchor_avatar)
    ImageView ivAnchorAvatar;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.ll_live_result)
    LinearLayout llLiveResult;
    @BindView(R.id.tv_live_visit_count)
    TextView tvLiveVisitCount;
    @BindView(R.id.tv_live_reward_num)
    TextView tvLiveRewardNum;
    @BindView(R.id.tv_back_see)
    TextView tvBackSee;

    /**
     * Read from the liveId extra, -1 when the extra is absent, and appended to the request path.
     */
    private int liveId;
    private String video_url;
    private String liveTitle = "";
    /**
     * Read from the isAnchorCome extra; it decides both the layout and what the bottom button
     * does.
     */
    private boolean isAnchorCome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_over_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        isAnchorCome = getIntent().getBooleanExtra("isAnchorCome", false);
        liveId = getIntent().getIntExtra("liveId", -1);
        video_url = getIntent().getStringExtra("video_url");
        // getStringExtra returns null when the extra is absent, and that value replaces the empty
        // default.
        liveTitle = getIntent().getStringExtra("liveTitle");
        MyLogger.i("liveTitle", "liveTitle---" + liveTitle);
        // The anchor sees the visit and reward panel and a close label; a viewer sees only the
        // anchor's details and a replay label.
        if (isAnchorCome) {
            llLiveResult.setVisibility(View.VISIBLE);
            tvBackSee.setText("关闭");
        } else {
            llLiveResult.setVisibility(View.GONE);
            tvBackSee.setText("观看回放");
        }

        // Requested after the layout choice, so the reply only has to fill text and the avatar.
        requestLiveOverInfo();
    }

    private void setLiveOverInfo(LiveOverInfoBean.ResultBean resultBean) {
        // The avatar is loaded with the options from GlideRequestOptions.circleRequestOption().
        Glide.with(activity).load(resultBean.getAnchor_img())
                .apply(GlideRequestOptions.getInstance().circleRequestOption())
                .into(ivAnchorAvatar);
        tvAnchorName.setText(resultBean.getAnchor_name());
        tvLiveVisitCount.setText(resultBean.getVisit_count());
        tvLiveRewardNum.setText(resultBean.getReward_num());
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog opened by requestLiveOverInfo is closed before parsing, for every reply.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == InterfaceManager.REQUEST_APP_LIVE_INFO_OVER) {
                LiveOverInfoBean liveOverInfoBean = new Gson().fromJson(response, LiveOverInfoBean.class);
                // A non-200 code shows the server's message as a toast and leaves the views
                // unchanged.
                if (liveOverInfoBean.getCode() == 200) {
                    setLiveOverInfo(liveOverInfoBean.getResult());
                } else {
                    TXToastUtil.getInstatnce().showMessage(liveOverInfoBean.getMsg());
                }
            }
        }
    };

    /**
     * Shows the progress dialog and sends a GET request for this liveId. The reply comes back to
     * handler tagged REQUEST_APP_LIVE_INFO_OVER.
     */
    private void requestLiveOverInfo() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        InterfaceManager.executeHttpGetRequest(handler,
                "http://api.audio-app.example/api/app_live_info/" + liveId,
                InterfaceManager.REQUEST_APP_LIVE_INFO_OVER);
    }

    @OnClick({R.id.iv_back, R.id.tv_back_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://退出
                finish();
                break;
            case R.id.tv_back_see://关闭/观看回放
                // The same button has two meanings, chosen by isAnchorCome as it was set in
                // initData.
                if (isAnchorCome) {
                    finish();
                } else {
                    // This screen is not finished, so it stays in the back stack under the player.
                    startActivity(new Intent(LiveOverActivity.this, VideoPlayerActivity.class)
                            .putExtra("video_url", video_url)
                            .putExtra("liveTitle", liveTitle)
                    );
                }
                break;
        }
    }
}
