/*
 * Sends a request to join a group along with a typed verification message. initData takes the
 * group id from the launching intent. Tapping the apply button checks that the message is not
 * empty, then requestJoinGroup shows a progress dialog and posts the user id, token, message and
 * group id with a request code. The reply comes back through handler as a String in msg.obj and is
 * parsed into ReqResultBean. Its message is shown, and the screen closes only when the code is
 * 200.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请加群页面
 */
public class ApplyAddGroupActivity extends BaseActivity {
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.editText)
    EditText editText;
    /**
     * Replaced in initData by the intent extra, which is null if the launcher did not supply one.
     */
    private String groupId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_add_group_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("验证信息");
    }

    @Override
    protected void initData() {
        groupId = getIntent().getStringExtra("groupId");
    }

    @OnClick({R.id.iv_back, R.id.tv_apply_add_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_apply_add_group:
                // An empty message stops here with a prompt, and no request is made.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    TXToastUtil.getInstatnce().showMessage("请输入验证消息");
                } else {
                    requestJoinGroup();
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is closed first for every message, including unknown request codes.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_JIAQUN:
                    MyLogger.i("REQUEST_APP_JIAQUN", "response--" + response);
                    ReqResultBean reqResultBean = new Gson().fromJson(response, ReqResultBean.class);
                    if (reqResultBean != null) {
                        TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                        // Any other code leaves the screen open so the message can be edited and
                        // sent again.
                        if (reqResultBean.getCode()==200){
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void requestJoinGroup() {
        // Without a cached login nothing is sent and no dialog appears.
        if (UseridTokenCache.getUseridTokenCache(this).getDataBean() != null) {
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
            params.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
            params.put("content", editText.getText().toString());
            params.put("group_id", groupId);
            // The request code passed here is the value handleMessage switches on to recognise
            // this reply.
            InterfaceManager.executeHttpPostRequest(handler, "http://app-server.example/api/app_jiaqun", params, InterfaceManager.REQUEST_APP_JIAQUN);
        }
    }
}
