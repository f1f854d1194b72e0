/*
 * Runs a password reset by phone. The user first requests an SMS code, then submits that code with
 * the new password typed twice. For the code button, onViewClicked checks the phone number and
 * shows a captcha. When the captcha succeeds it disables the button for a 60-second countdown and
 * calls requestCheckcode. The commit button goes through checkChangePasswordInfo before
 * requestResetPassword. Both requests share one handler. It dismisses the progress dialog and
 * parses the reply into a ReqResultBean. After a reset with code 200, it returns the phone and
 * password to the caller and finishes.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.captcha.CaptchaShowUtils;
import com.dradera.breadfm.widget.captcha.OnCaptchaListener;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordActivity extends BaseActivity {

    EditText phoneText;
    /**
     * Whether this button is enabled also acts as the countdown lock: it is false while the
     * 60-second timer is running.
     */
    TextView btnVerificateCode;
    EditText phoneCodeText;
    EditText passwordText;
    EditText confirmPasswordText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void updateView() {

    }

    /**
     * Both request types arrive here, with the JSON string in obj and the request code in what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper dialogHelper = DialogProgressHelper
                    .getInstance(activity);
            dialogHelper.dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            // The reply is parsed before the switch so both cases use the same bean. When parsing
            // gives null, neither case shows a message.
            ReqResultBean reqResultBean = gson.fromJson(response, ReqResultBean.class);
            switch (msg.what) {
                /**
                 * 获取短信验证码
                 */
                case HttpManager.REQUEST_APP_CHECKCODE:

                    MyLogger.i("REQUEST_APP_CHECKCODE", "response--" + response);
                    if (reqResultBean != null) {
                        // For the code request only the server's message is shown. The button's
                        // countdown keeps running whatever the result.
                        TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                    }

                    break;
                case HttpManager.REQUEST_RESET_PASSWORD:
                    MyLogger.i("REQUEST_RESET_PASSWORD", "response--" + response);
                    if (reqResultBean != null) {
                        TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                        // Only code 200 counts as a successful reset. Any other code shows its
                        // message and leaves the form open for another try.
                        if (reqResultBean.getCode() == 200) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.putExtra("username", phoneText.getText().toString());
                            intent.putExtra("password", passwordText.getText().toString());
                            // -1 is Activity.RESULT_OK. The caller gets the username and password
                            // extras as they are in the form when the reply arrives.
                            setResult(-1, intent);
                            finish();
                        }
                    }


                    break;
            }
        }
    };

    /**
     * 发送验证码
     */
    private void requestCheckcode() {

        DialogProgressHelper dialogHelper = DialogProgressHelper
                .getInstance(activity);
        dialogHelper.showProgressDialog(activity);

        Map<String, Object> params;
        params = new HashMap<>();

        params.put("username", phoneText.getText().toString());
        // The phone number is sent together with a fixed product value.
        params.put("product", "breadfm");

        // The reply comes back to handler tagged REQUEST_APP_CHECKCODE.
        HttpManager.executeHttpPostRequest(handler, "https://api.service.example/api/app_checkcode",
                params, HttpManager.REQUEST_APP_CHECKCODE);
    }

    private void requestResetPassword() {

        DialogProgressHelper dialogHelper = DialogProgressHelper
                .getInstance(activity);
        dialogHelper.showProgressDialog(activity);

        Map<String, Object> params;
        params = new HashMap<>();

        // The confirmation field is not sent, because checkChangePasswordInfo has already made
        // sure it matches.
        params.put("username", phoneText.getText().toString());
        params.put("checkcode", phoneCodeText.getText().toString());
        params.put("password", passwordText.getText().toString());
        params.put("product", "breadfm");

        HttpManager.executeHttpPostRequest(handler, "https://api.service.example/api/reset_password",
                params, HttpManager.REQUEST_RESET_PASSWORD);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerificateCode:
                // isMobile shows its own toast, so this branch returns without another message.
                if (!isMobile(phoneText.getText().toString())) {
                    return;
                }

                // While the countdown has the button disabled, taps on it do nothing.
                if (btnVerificateCode.isEnabled()) {
                    CaptchaShowUtils.getInstatnce().showCaptchaDialog(this, new OnCaptchaListener() {
                        @Override
                        public void onSuccess() {
                            // The button is disabled before the timer starts, so a second tap
                            // cannot open another captcha and start another countdown.
                            btnVerificateCode.setEnabled(false);
                            // The timer runs 60000 ms in ticks of 1000 ms. The label uses integer
                            // division, so 59800 ms remaining shows "59s".
                            new CountDownTimer(60000, 1000) {

                                @Override
                                public void onTick(long l) {
                                    //每1秒回调一次
                                    btnVerificateCode.setText(l / 1000 + "s");
                                }

                                @Override
                                public void onFinish() {
                                    btnVerificateCode.setEnabled(true);
                                    btnVerificateCode.setText("获取验证码");
                                }


                            }.start();
                            // The request is sent after the timer has started, so the countdown
                            // runs even if the request fails.
                            requestCheckcode();
                        }
                    });
                }


                break;
            case R.id.btnCommit:
                checkChangePasswordInfo();
                break;
            case R.id.btnToLogin:
                finish();
                break;
        }
    }

    /**
     * The checks run in order: phone, code, new password, confirmation, then whether the two
     * passwords match. Each stops at the first failure with its own toast, and the reset is sent
     * only when all of them pass.
     */
    private void checkChangePasswordInfo() {
        if (!isMobile(phoneText.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(phoneCodeText.getText().toString())) {
            TXToastUtil.getInstatnce().showMessage("请输入手机号验证码");
            return;
        }
        if (TextUtils.isEmpty(passwordText.getText().toString())) {
            TXToastUtil.getInstatnce().showMessage("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPasswordText.getText().toString())) {
            TXToastUtil.getInstatnce().showMessage("请输入确认新密码");
            return;
        }
        // This is an exact string comparison, so "abc" and "abc " count as different.
        if (!passwordText.getText().toString().equals(confirmPasswordText.getText().toString())) {
            TXToastUtil.getInstatnce().showMessage("密码两次输入不一致");
            return;
        }

        requestResetPassword();
    }

    /**
     * Returns true only for non-empty text that UIUtils.isMobile accepts. Every false return has
     * already shown a toast, so callers only need to return.
     */
    private boolean isMobile(String mobile) {
        if (!UIUtils.isNullOrEmpty(mobile)) {//非空
            if (UIUtils.isMobile(mobile)) {//是不是手机号
                return true;
            } else {
                TXToastUtil.getInstatnce().showMessage("请输入正确的手机号");
                return false;
            }
        } else {
            TXToastUtil.getInstatnce().showMessage("请输入手机号");
            return false;
        }

    }
}
