/*
 * Logs the user in. A mode flag switches the form between password and SMS code and also selects
 * the endpoint. login validates the form for the current mode and posts it. The code button goes
 * through a captcha, starts a countdown and requests the code. One handler receives every reply:
 * it shows the server message, and for any reply except the code request, code 200 counts as
 * logged in. Third-party sign-in goes through UMShareAPI, which needs the results forwarded in
 * onActivityResult. The register and reset screens return an account that refills the form.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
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
import com.dradera.breadfm.event.LoginEvent;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.captcha.CaptchaShowUtils;
import com.dradera.breadfm.widget.captcha.OnCaptchaListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录: by account (phone or mail) and password, or by phone and SMS code. A successful login
 * stores the user id and app token in UseridTokenCache, posts LoginEvent(true) and closes the
 * screen. Registration and password reset hand the account and password back to fill the form.
 */
public class LoginActivity extends BaseActivity {

    /**
     * One request code serves phone sign-up, mail sign-up and password reset, since all three
     * return the same username and password extras.
     */
    private static final int REQUEST_ACCOUNT = 1;
    private EditText etPhone;
    private EditText etPassword;
    private EditText etCode;
    private TextView tvGetCode;
    private View llPassword;
    private View llCode;
    private TextView tvSwitchMode;
    /**
     * False means password mode, which is the form's starting state.
     */
    private boolean isCodeLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleBarText)).setText("登录");
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        llPassword = findViewById(R.id.ll_password);
        llCode = findViewById(R.id.ll_code);
        tvSwitchMode = findViewById(R.id.tv_switch_mode);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        tvGetCode.setOnClickListener(v -> getValidCode());
        tvSwitchMode.setOnClickListener(v -> {
            isCodeLogin = !isCodeLogin;
            llPassword.setVisibility(isCodeLogin ? View.GONE : View.VISIBLE);
            llCode.setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
            // The label names the other mode, the one a tap switches to.
            tvSwitchMode.setText(isCodeLogin ? "密码登录" : "验证码登录");
        });
        findViewById(R.id.tv_phone_regist).setOnClickListener(v ->
                startActivityForResult(new Intent(activity, PhoneRegistActivity.class), REQUEST_ACCOUNT));
        findViewById(R.id.tv_mail_regist).setOnClickListener(v ->
                startActivityForResult(new Intent(activity, MailRegistActivity.class), REQUEST_ACCOUNT));
        findViewById(R.id.tv_forgot_password).setOnClickListener(v ->
                startActivityForResult(new Intent(activity, ForgotPasswordActivity.class), REQUEST_ACCOUNT));
        findViewById(R.id.tv_login_wx).setOnClickListener(v -> thirdLogin(SHARE_MEDIA.WEIXIN));
        findViewById(R.id.tv_login_qq).setOnClickListener(v -> thirdLogin(SHARE_MEDIA.QQ));
        findViewById(R.id.tv_login_sina).setOnClickListener(v -> thirdLogin(SHARE_MEDIA.SINA));
    }

    @Override
    protected void initData() {
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        if (isCodeLogin) {
            // Only code mode requires a valid mobile number. Password mode accepts any non-empty
            // account, such as a mail address.
            if (!UIUtils.isMobile(phone)) {
                TXToastUtil.getInstatnce().showMessage("请输入正确的手机号");
                return;
            }
            // The code itself is not trimmed, either when checked or when sent.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                TXToastUtil.getInstatnce().showMessage("请输入手机号验证码");
                return;
            }
            params.put("mobile", phone);
            params.put("validcode", etCode.getText().toString());
        } else {
            if (TextUtils.isEmpty(phone)) {
                TXToastUtil.getInstatnce().showMessage("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(etPassword.getText().toString())) {
                TXToastUtil.getInstatnce().showMessage("请输入密码");
                return;
            }
            params.put("username", phone);
            params.put("password", etPassword.getText().toString());
        }
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // The mode also picks the endpoint and message code; the shared handler treats both the
        // same way.
        if (isCodeLogin) {
            InterfaceManager.executeHttpPostRequest(handler, InterfaceManager.INTERFACE_MOBILE_LOGIN, params, InterfaceManager.REQUEST_MOBILE_LOGIN);
        } else {
            InterfaceManager.executeHttpPostRequest(handler, InterfaceManager.INTERFACE_APP_CHECKLOGIN, params, InterfaceManager.REQUEST_APP_CHECKLOGIN);
        }
    }

    /**
     * As on the sign-up screen: a captcha first, then the SMS code request, and the button locked
     * for 60 s.
     */
    private void getValidCode() {
        final String phone = etPhone.getText().toString().trim();
        if (!UIUtils.isMobile(phone)) {
            TXToastUtil.getInstatnce().showMessage("请输入正确的手机号");
            return;
        }
        // The SMS request is sent only after the captcha succeeds; closing the captcha sends
        // nothing.
        CaptchaShowUtils.getInstatnce().showCaptchaDialog(this, new OnCaptchaListener() {
            @Override
            public void onSuccess() {
                requestValidCode(phone);
            }
        });
    }

    private void requestValidCode(String phone) {
        // The button is locked and the countdown starts before the request. The lock holds for the
        // full 60 s whatever the reply.
        tvGetCode.setEnabled(false);
        new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, so a tick at 45300 ms shows "45s".
                tvGetCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        InterfaceManager.executeHttpPostRequest(handler, InterfaceManager.INTERFACE_GET_VALIDCODE, params, InterfaceManager.REQUEST_GET_VALIDCODE);
    }

    private void thirdLogin(SHARE_MEDIA platform) {
        // Failure and cancel are reported by toast here. The result reaches this listener only
        // because onActivityResult forwards it to UMShareAPI.
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                MyLogger.i("thirdLogin", "onComplete " + platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                TXToastUtil.getInstatnce().showMessage("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                TXToastUtil.getInstatnce().showMessage("授权取消");
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            // Every reply, including the SMS code reply, is parsed as a generic result, and its
            // message is shown.
            ReqResultBean result = gson.fromJson(response, ReqResultBean.class);
            TXToastUtil.getInstatnce().showMessage(result.getMsg());
            // A code-request reply never logs in, even on 200.
            if (msg.what != InterfaceManager.REQUEST_GET_VALIDCODE && result.getCode() == 200) {
                UseridTokenCache cache = UseridTokenCache.getUseridTokenCache(activity);
                // The same response is parsed a second time, into the cached id and token, and
                // then written to storage before anyone is told of the login.
                cache.setDataBean(gson.fromJson(response, UseridTokenCache.DataBean.class));
                cache.save();
                EventBus.getDefault().post(new LoginEvent(true));
                // Lets a screen that opened login for a result know it succeeded.
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, UMShareAPI never delivers the third-party auth result to its
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ACCOUNT && resultCode == RESULT_OK) {
            // Switching back through the toggle's own click restores the password fields and label
            // together, so the returned password lands in a visible field.
            if (isCodeLogin) {
                tvSwitchMode.performClick();
            }
            etPhone.setText(data.getStringExtra("username"));
            etPassword.setText(data.getStringExtra("password"));
        }
    }
}
