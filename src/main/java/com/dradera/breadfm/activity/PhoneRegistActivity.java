/*
 * Runs phone-number sign-up: the user enters a nickname, a phone number, an SMS code and a
 * password twice. The code button checks the nickname and phone, shows a captcha, and on success
 * starts a one-minute lockout and posts the code request. The register button checks every field
 * in order and then posts the registration. Both requests show a progress dialog and get their
 * reply through the shared handler, which switches on msg.what against the same HttpManager
 * constants. A register reply with code 1 hands the phone and password back as the activity result
 * and closes the screen.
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

import com.bytedance.applog.GameReportHelper;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.APPUtil;
import com.dradera.breadfm.utils.ChannelUtil;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.captcha.CaptchaShowUtils;
import com.dradera.breadfm.widget.captcha.OnCaptchaListener;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class PhoneRegistActivity extends BaseActivity {

    @BindView(R.id.userNickNameText)
    EditText userNickNameText;
    @BindView(R.id.phoneText)
    EditText phoneText;
    @BindView(R.id.btnVerificateCode)
    TextView btnVerificateCode;
    @BindView(R.id.phoneCodeText)
    EditText phoneCodeText;
    @BindView(R.id.passwordText)
    EditText passwordText;
    @BindView(R.id.confirmPasswordText)
    EditText confirmPasswordText;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_regist;
    }

    /**
     * Single click target for the three buttons wired by the view binder; it dispatches on the
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerificateCode:
                if (TextUtils.isEmpty(userNickNameText.getText().toString())) {
                    TXToastUtil.getInstatnce().showMessage("请输入昵称");
                    return;
                }
                // isMobile shows its own toast on failure, so this branch just stops.
                if (!isMobile(phoneText.getText().toString())) {
                    return;
                }
                // The button is disabled for the whole countdown, so a tap during it only reruns
                // the checks above and does nothing more.
                if (btnVerificateCode.isEnabled()){
                    CaptchaShowUtils.getInstatnce().showCaptchaDialog(this, new OnCaptchaListener() {
                        @Override
                        public void onSuccess() {
                            btnVerificateCode.setEnabled(false);
                            // Counts down 60000 ms in 1000 ms steps; onTick shows the whole
                            // seconds left, e.g. 45500 ms left gives 45500 / 1000 = 45 and the
                            // label "45s".
                            new CountDownTimer(1000 * 60, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    btnVerificateCode.setText((millisUntilFinished / 1000) + "s");
                                }

                                @Override
                                public void onFinish() {
                                    btnVerificateCode.setEnabled(true);
                                    // Restores the original label and re-enables the button once
                                    // the minute is over.
                                    btnVerificateCode.setText("获取验证码");
                                }
                            }.start();
                            // Sent only after the captcha passes and after the lockout has
                            // started, so the button stays locked for the full minute whatever the
                            // request returns.
                            requestCheckcode();
                        }
                    });
                }
                break;
            case R.id.btnRegist:
                // Reported on every tap, before any checks, so it fires even when checkRegistInfo
                // rejects the input.
                GameReportHelper.onEventRegister("regist_mail", true);
                checkRegistInfo();
                break;
            case R.id.btnToLogin:
                finish();
                break;
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first problem with one toast;
     * requestRegister runs only when every check passes. Passwords must match exactly, so "abc"
     * and "abc " count as different.
     */
    private void checkRegistInfo() {
        if (TextUtils.isEmpty(userNickNameText.getText().toString())) {
            TXToastUtil.getInstatnce().showMessage("请输入昵称");
            return;
        }
        if (!isMobile(phoneText.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(phoneCodeText.getText().toString())) {
            TXToastUtil.getInstatnce().showMessage("请输入手机号验证码");
            return;
        }
        if (TextUtils.isEmpty(passwordText.getText().toString())) {
            TXToastUtil.getInstatnce().showMessage("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPasswordText.getText().toString())) {
            TXToastUtil.getInstatnce().showMessage("请输入确认密码");
            return;
        }
        if (!passwordText.getText().toString().equals(confirmPasswordText.getText().toString())) {
            TXToastUtil.getInstatnce().showMessage("密码两次输入不一致");
            return;
        }
        requestRegister();
    }

    /**
     * Returns true only for a non-empty number that UIUtils.isMobile accepts. It shows one toast
     * for an empty number and another for a malformed one, so callers must not toast again.
     */
    private boolean isMobile(String phoneNo) {
        if (!UIUtils.isNullOrEmpty(phoneNo)) {
            if (!UIUtils.isMobile(phoneNo)) {
                TXToastUtil.getInstatnce().showMessage("请输入正确的手机号");
                return false;
            } else {
                return true;
            }
        } else {
            TXToastUtil.getInstatnce().showMessage("请输入手机号");
            return false;
        }
    }

    /**
     * Receives the replies to both requests; it dismisses the progress dialog first for every
     * message and parses msg.obj as JSON before branching on msg.what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            // fromJson gives null for a null or empty response, which is why both branches check
            // reqResultBean before using it.
            ReqResultBean reqResultBean = gson.fromJson(response, ReqResultBean.class);
            switch (msg.what) {
                case HttpManager.REQUEST_APP_CHECKCODE:
                    MyLogger.i("REQUEST_APP_CHECKCODE", "response--" + response);
                    if (reqResultBean != null) {
                        TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                    }
                    break;
                case HttpManager.REQUEST_APP_REGISTERSMS:
                    MyLogger.i("REQUEST_APP_REGISTERSMS", "response--" + response);
                    if (reqResultBean != null) {
                        TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                        // Only code 1 leads on; for any other code the server message is shown and
                        // the screen stays open.
                        if (reqResultBean.getCode() == 1) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.putExtra("username", phoneText.getText().toString());
                            intent.putExtra("password", passwordText.getText().toString());
                            // setResult must come before finish so the phone and password extras
                            // reach the activity that started this one.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Sends the nickname, the phone number as username and a fixed product tag; the reply arrives
     * in handler as REQUEST_APP_CHECKCODE.
     */
    private void requestCheckcode() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", userNickNameText.getText().toString());
        params.put("username", phoneText.getText().toString());
        params.put("product", "breadfm");
        HttpManager.executeHttpPostRequest(handler, "https://wx.example/api/app_checkcode", params, HttpManager.REQUEST_APP_CHECKCODE);
    }

    /**
     * Reads all fields at send time, adds the app version name and the channel metadata value, and
     * expects the reply in handler as REQUEST_APP_REGISTERSMS.
     */
    private void requestRegister() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", phoneText.getText().toString());
        params.put("checkcode", phoneCodeText.getText().toString());
        params.put("password", passwordText.getText().toString());
        params.put("source", "android");
        params.put("version", APPUtil.getVersionName(getBaseContext()));
        params.put("os", "android");
        params.put("fromid", ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL"));
        params.put("product", "breadfm");
        HttpManager.executeHttpPostRequest(handler, "https://wx.example/api/app_registersms", params, HttpManager.REQUEST_APP_REGISTERSMS);
    }
}
