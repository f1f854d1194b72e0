/*
 * Lets a user redeem an exchange card by entering its number and password. A tap on the convert
 * view copies both fields, sends a logged-out user to LoginActivity, and checks that both fields
 * are non-empty before calling requestExchange. requestExchange builds a GET path from the encoded
 * inputs and the cached user id, and the reply arrives on handler. handler parses the reply and
 * opens a success or failure dialog. The success dialog's bookcase button posts
 * ExchangeEvent(true) on the default EventBus before the activity finishes, so subscribers
 * elsewhere can react to the redemption.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ExchangeBean;
import com.dradera.breadfm.event.ExchangeEvent;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.addialog.AdDialog;

import org.greenrobot.eventbus.EventBus;

public class ExchangeMallActivity extends BaseActivity {
    EditText editCardNum;
    EditText editCardPassword;
    /**
     * Stays "0" until requestExchange finds cached user data, and keeps its last value if a later
     * lookup finds none.
     */
    private String user_id = "0";
    /**
     * cardNum and cardPassword are overwritten on every convert tap, before validation, and
     * requestExchange reads them from here.
     */
    private String cardNum = "";
    private String cardPassword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_mall_layout;
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent over this screen's content.
        StateAppBar.translucentStatusBar(activity,true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateView() {

    }

    private void requestExchange() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // user_id is overwritten only when the cache holds data; otherwise the request is still
        // sent with the current value.
        if (UseridTokenCache.getUseridTokenCache(this).getDataBean() != null) {
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        }
        // card number and password are user input and go into the URL path
        InterfaceManager.executeHttpGetRequest(handler,  "http://api.service.example/api/exchange/" + Uri.encode(cardNum) + "/" + Uri.encode(cardPassword) + "/" + user_id, InterfaceManager.REQUEST_APP_CARD_EXCHANGE);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any reply closes the progress dialog opened in requestExchange, whatever its what
            // value.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_CARD_EXCHANGE:
                    // A code of 200 opens the success dialog; any other code shows the server's
                    // message in the failure dialog. A null parse result shows nothing.
                    ExchangeBean bean = gson.fromJson(response, ExchangeBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 200) {
                            showSuccessAdDialog();
                        } else {
                            showFailAdDialog(bean.getMsg());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The binder routes both the back view and the convert view here; the id chooses the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_convert:
                // Both fields are read before the login check, so the values are current whichever
                // branch runs.
                cardNum = editCardNum.getText().toString();
                cardPassword = editCardPassword.getText().toString();
                // Login is checked first: a logged-out user is sent to log in even when both
                // fields are empty.
                if (UIUtils.isLogin(activity)) {
                    // The number is checked before the password, so only the first missing field
                    // is reported and no request is sent.
                    if (TextUtils.isEmpty(cardNum)) {
                        TXToastUtil.getInstatnce().showMessage("请输入兑换卡号");
                        return;
                    }
                    if (TextUtils.isEmpty(cardPassword)) {
                        TXToastUtil.getInstatnce().showMessage("请输入兑换密码");
                        return;
                    }
                    requestExchange();
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * The content size is fixed at 300 by 250, and the dialog cannot be dismissed by an outside
     * tap or a close button, so one of its two buttons must be used. Both buttons finish this
     * activity.
     */
    private void showSuccessAdDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.ad_dialog_convert_success, null);
        final AdDialog diaLog = new AdDialog(this, inflate, AdDialog.ViewType.BLEND);
        diaLog.setContentView_Margin_Top(0)
                .setContentView_Margin_Bottom(0)
                .setContentView_Margin_Left(0)
                .setContentView_Margin_Right(0)
                .setContentViewWidth(300)
                .setContentViewHeight(250)
                .setOverScreen(true)
                .setShowCloseButton(false)
                .setCanceledOnTouchOutside(false)
                .show();
        View tv_back = inflate.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaLog.close();
                finish();
            }
        });
        View tv_go_bookcase = inflate.findViewById(R.id.tv_go_bookcase);
        tv_go_bookcase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaLog.close();
                // Posted before finish so that listeners learn of the redemption while this
                // activity is closing.
                EventBus.getDefault().post(new ExchangeEvent(true));
                finish();
            }
        });

    }

    /**
     * Shows the server's failure message in tv_status in a 300 by 270 dialog. Its close button
     * dismisses only the dialog, so the user stays here and can edit the fields and try again.
     */
    private void showFailAdDialog(String failMessage) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.ad_dialog_convert_fail, null);
        final AdDialog diaLog = new AdDialog(this, inflate, AdDialog.ViewType.BLEND);
        diaLog.setContentView_Margin_Top(0)
                .setContentView_Margin_Bottom(0)
                .setContentView_Margin_Left(0)
                .setContentView_Margin_Right(0)
                .setContentViewWidth(300)
                .setContentViewHeight(270)
                .setOverScreen(true)
                .setShowCloseButton(false)
                .setCanceledOnTouchOutside(false)
                .show();
        TextView tv_status = (TextView) inflate.findViewById(R.id.tv_status);
        tv_status.setText(failMessage);
        View tv_close = inflate.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaLog.close();
            }
        });
    }
}
