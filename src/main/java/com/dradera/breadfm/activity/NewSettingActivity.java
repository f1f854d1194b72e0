/*
 * Runs the settings screen. It sets the title and shows the cancel-account and log-out rows only
 * for a logged-in user, and it routes taps from six views through onViewClicked. A tap on update
 * shows a progress dialog and sends a GET request that carries the current version code and
 * channel. The reply comes back as a Message on handler, which closes the dialog and parses the
 * JSON. Logging out clears the stored user id and token, posts LoginEvent(false) and closes the
 * screen.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.AppLog;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.VersonCodeBean;
import com.dradera.breadfm.event.LoginEvent;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.APPUtil;
import com.dradera.breadfm.utils.ChannelUtil;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.utils.versonUtils.VersonUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import org.greenrobot.eventbus.EventBus;

public class NewSettingActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TextView titleBar;
    @BindView(R.id.rl_cancel_account)
    RelativeLayout rl_cancel_account;
    @BindView(R.id.ll_logOut)
    RelativeLayout ll_logOut;

    /**
     * These defaults remain when the cache holds no data bean.
     */
    private String user_id = "0", apptoken = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_setting_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setText("设置");
        // Rows that need a logged-in user are hidden otherwise, so a guest never sees log-out or
        // cancel-account.
        if (UIUtils.isLogin(activity)) {
            rl_cancel_account.setVisibility(View.VISIBLE);
            ll_logOut.setVisibility(View.VISIBLE);
        } else {
            rl_cancel_account.setVisibility(View.GONE);
            ll_logOut.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateView() {
        // The cache is asked again for each value. A null bean leaves both fields at their
        // defaults.
        if (UseridTokenCache.getUseridTokenCache(activity).getDataBean() != null) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }

    }


    /**
     * The no-argument Handler posts to the looper of the thread that builds the activity, so
     * handleMessage can touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // The dialog is dismissed before the switch, so it closes whatever request id arrives.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) message.obj;
            MyLogger.i("handleMessage", "response--" + response);

            switch (message.what) {
                case InterfaceManager.REQUEST_APP_VERSION_UPDATE:
                    MyLogger.i("REQUEST_APP_VERSION_UPDATE", "response--" + response);

                    VersonCodeBean versonCodeBean = gson.fromJson(response, VersonCodeBean.class);
                    // Only code 200 together with msg "found" counts as an update record. Any
                    // other reply shows the "latest version" toast instead.
                    if (versonCodeBean.getCode() == 200 && versonCodeBean.getMsg().equals("found")) {
                        int quaryVersonCode = APPUtil.getVersionCode(activity);
                        int apiVersonCode = versonCodeBean.getInfo().getVersion_no();
                        int version_mandatory = versonCodeBean.getInfo().getRemind();
                        // Example: the local version is 12. A server version of 13 with remind 1
                        // opens the update dialog. A server version of 13 with remind 0, or a
                        // server version of 12, shows nothing and no toast.
                        if (apiVersonCode > quaryVersonCode && version_mandatory == 1) {
                            VersonUtils.getVersonUtils().showUpdateDialog(activity, versonCodeBean.getInfo());
                        }
                    } else {
                        TXToastUtil.getInstatnce().showMessage("当前最新版");
                    }
                    break;
            }
        }
    };


    private void requestVersionUpdate() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        int quaryVersonCode = APPUtil.getVersionCode(activity);
        // The channel comes from the manifest meta-data under the key UMENG_CHANNEL.
        String channelNumber = ChannelUtil.getAppMetaData(activity, "UMENG_CHANNEL");
        MyLogger.i("quaryVersonCode", "curVersonCode==" + quaryVersonCode + " channelNumber==" + channelNumber);
        // Builds the path as version code followed by channel, for example .../12/<channel>.
        String tempRequest = "http://app-server.example/api/app_versionupdate/" + quaryVersonCode + "/" + channelNumber;
        // The request id is what selects the REQUEST_APP_VERSION_UPDATE case in handler.
        InterfaceManager.executeHttpGetRequest(handler, tempRequest, InterfaceManager.REQUEST_APP_VERSION_UPDATE);
    }

    /**
     * These ids match the six views the binder wires, and all of them share this one dispatcher.
     */
    @OnClick({R.id.iv_back, R.id.rl_feed_back, R.id.rl_update, R.id.rl_about_us, R.id.rl_cancel_account, R.id.ll_logOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_feed_back:
                // Feedback needs a logged-in user. Otherwise the login screen opens instead.
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, FeedBackActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.rl_update:
                requestVersionUpdate();
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(activity, AboutActivity.class));
                break;

            // The row is hidden when logged out, but the login check is repeated here anyway.
            case R.id.rl_cancel_account:
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, CancelAccountActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_logOut:
                logOut();
                break;
        }
    }

    /**
     * Clears the analytics user id and the cached credentials, then posts LoginEvent(false) so
     * that subscribers can react before the screen closes. If any step throws, the trace is
     * printed and the activity stays open.
     */
    public void logOut() {
        try {
            AppLog.setUserUniqueID("");
            UseridTokenCache.getUseridTokenCache(activity).del();
            TXToastUtil.getInstatnce().showMessage("已退出登录");

            EventBus.getDefault().post(new LoginEvent(false));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
