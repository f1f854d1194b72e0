/*
 * Closes the logged-in user's account with one POST carrying the stored user id and token. The
 * handler shows the server's message either way. Only on code 200 does it clear the analytics user
 * id, delete the cached credentials, broadcast a logged-out LoginEvent and close.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.event.LoginEvent;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销账号: after confirming, asks the server to close the account; on success the user is logged
 * out here as by the settings' log-out.
 */
public class CancelAccountActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleBarText)).setText("注销账号");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The tap sends the request at once, with no dialog in this code.
        findViewById(R.id.tv_cancel_account).setOnClickListener(v -> requestUserCancel());
    }

    @Override
    protected void initData() {
    }

    private void requestUserCancel() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        // Reads the cached credentials directly, so the screen assumes a logged-in user.
        params.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
        InterfaceManager.executeHttpPostRequest(handler, "http://app-server.example/api/app_usercancel", params, InterfaceManager.REQUEST_APP_USERCANCEL);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == InterfaceManager.REQUEST_APP_USERCANCEL) {
                ReqResultBean bean = gson.fromJson(response, ReqResultBean.class);
                // The server's message is shown for failures as well as for success.
                TXToastUtil.getInstatnce().showMessage(bean.getMsg());
                if (bean.getCode() == 200) {
                    // The local login state is removed before LoginEvent(false) is posted, so
                    // subscribers that check the login state already see the user as logged out.
                    AppLog.setUserUniqueID("");
                    UseridTokenCache.getUseridTokenCache(activity).del();
                    EventBus.getDefault().post(new LoginEvent(false));
                    finish();
                }
            }
        }
    };
}
