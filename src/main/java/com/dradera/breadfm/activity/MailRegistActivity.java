/*
 * Runs an email registration screen in three server round-trips that all report back to one
 * Handler. Tapping the code button validates the email, locks the button, starts a per-second
 * countdown in RegisterHandler and posts the check-email request. Tapping register validates every
 * field locally and posts the code check, and only a reply code of 1 to that check triggers the
 * register request. A successful registration returns the email and password to the caller as an
 * OK result and finishes. Each request shows the shared progress dialog, and the main handler
 * dismisses it before parsing the reply as a ReqResultBean chosen by msg.what.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import com.dradera.breadfm.utils.APPUtil;
import com.dradera.breadfm.utils.ChannelUtil;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MailRegistActivity extends BaseActivity {

	@BindView(R.id.userNickNameText) EditText userNickNameText;
	@BindView(R.id.emailAddressText) EditText emailAddressText;
	@BindView(R.id.btnVerificateCode) TextView registeGetMessage;
	@BindView(R.id.emailCodeText) EditText emailCodeText;
	@BindView(R.id.passwordText) EditText passwordText;
	@BindView(R.id.confirmPasswordText) EditText confirmPasswordText;

	/**
	 * Used only for the first label shown when the countdown starts; the ticks decrement
	 * RegisterHandler's own counter.
	 */
	private int startCount = 59;
	private RegisterHandler regustHandler;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mail_regist;
	}

	@Override
	protected void initView() {
		//设置状态栏颜色
		UIUtils.setStatusBarBgColor(this, getResources().getColor(R.color.orange));
	}

	@Override
	protected void initData() {
		// RegisterHandler stores the button reference passed here, so registeGetMessage has to be
		// bound before this runs.
		regustHandler = new RegisterHandler(this, registeGetMessage);
	}

	/**
	 * Sends the address as username; the reply is only toasted and changes no state on this
	 * screen.
	 */
	private void requestCheckEmail(String emailAddress) {
		DialogProgressHelper.getInstance(activity).showProgressDialog(activity);

		Map<String, Object> params = new HashMap<>();
		params.put("username", emailAddress);
		InterfaceManager.executeHttpPostRequest(handler, "https://app-server.example/api/app_checkEmail", params, InterfaceManager.REQUEST_APP_CHECKEMAIL);
	}

	/**
	 * Reached from checkRegistInfo once local checks pass; it reads the current field text instead
	 * of taking arguments.
	 */
	private void requestCheckvarifycode() {
		DialogProgressHelper.getInstance(activity).showProgressDialog(activity);

		Map<String, Object> params = new HashMap<>();
		params.put("username", emailAddressText.getText().toString());
		params.put("checkcode", emailCodeText.getText().toString());
		InterfaceManager.executeHttpPostRequest(handler, "https://app-server.example/api/app_checkvarifycode", params, InterfaceManager.REQUEST_APP_CHECKVARIFYCODE);
	}

	/**
	 * Sends the whole form plus client details: the app version name and the channel value read
	 * from the named manifest meta-data key. Both password entries are sent.
	 */
	private void requestRegister() {
		DialogProgressHelper.getInstance(activity).showProgressDialog(activity);

		Map<String, Object> params = new HashMap<>();
		params.put("nickname", userNickNameText.getText().toString());
		params.put("username", emailAddressText.getText().toString());
		params.put("checkcode", emailCodeText.getText().toString());
		params.put("password", passwordText.getText().toString());
		params.put("repassword", confirmPasswordText.getText().toString());
		params.put("source", "android");
		params.put("version", APPUtil.getVersionName(getBaseContext()));
		params.put("os", "android");
		params.put("fromid", ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL"));
		InterfaceManager.executeHttpPostRequest(handler, "https://app-server.example/api/app_register", params, InterfaceManager.REQUEST_APP_REGISTER);
	}

	/**
	 * Created as a field on the main thread, so replies arrive there with the response String in
	 * msg.obj; the dialog is dismissed before the switch, so it closes for every request type.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			DialogProgressHelper.getInstance(activity).dismissProgressDialog();

			String response = (String) msg.obj;
			MyLogger.i("handleMessage", "response--" + response);

			// Parsed once for all request types; Gson returns null for a null or empty response,
			// which each branch checks before use.
			ReqResultBean reqResultBean = new Gson().fromJson(response, ReqResultBean.class);
			switch (msg.what) {
				case InterfaceManager.REQUEST_APP_CHECKEMAIL:
					MyLogger.i("handleMessage", "REQUEST_APP_CHECKEMAIL--" + response);
					if (reqResultBean != null) {
						TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
					}
					break;
				case InterfaceManager.REQUEST_APP_CHECKVARIFYCODE:
					MyLogger.i("handleMessage", "REQUEST_APP_CHECKVARIFYCODE--" + response);
					if (reqResultBean != null) {
						// Code 1 means the emailed code was accepted, and only then is
						// registration sent; any other code shows the server's message and ends
						// the chain.
						if (reqResultBean.getCode() == 1) {
							requestRegister();
						} else {
							TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
						}
					}
					break;
				case InterfaceManager.REQUEST_APP_REGISTER:
					MyLogger.i("handleMessage", "REQUEST_APP_REGISTER--" + response);
					if (reqResultBean != null) {
						TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());

						// The toast above shows for both outcomes; only code 1 also returns the
						// entered email and password with RESULT_OK and closes the screen.
						if (reqResultBean.getCode() == 1) {
							Intent intent = new Intent(activity, LoginActivity.class);
							intent.putExtra("username", emailAddressText.getText().toString());
							intent.putExtra("password", passwordText.getText().toString());
							setResult(RESULT_OK, intent);
							finish();
						}

					}
					break;
			}
		}
	};

	@OnClick({R.id.btnRegist, R.id.btnVerificateCode, R.id.btnToLogin})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btnRegist:
				checkRegistInfo();
				break;
			case R.id.btnVerificateCode:
				// Disabled before validation so a second tap cannot start another countdown;
				// sendMessage re-enables it if the address is rejected.
				registeGetMessage.setClickable(false);
				sendMessage();
				break;
			case R.id.btnToLogin:
				finish();
				break;
		}
	}

	/**
	 * Checks run in order and stop at the first failure, each toasting a prompt: empty nickname,
	 * malformed email, empty code, empty password, empty confirmation, then mismatched passwords.
	 * Only when all pass does the code-check request go out.
	 */
	private void checkRegistInfo() {
		if (TextUtils.isEmpty(userNickNameText.getText().toString())) {
			TXToastUtil.getInstatnce().showMessage("请填写昵称");
		} else if (!UIUtils.checkEmaile(emailAddressText.getText().toString())) {
			TXToastUtil.getInstatnce().showMessage("请输入正确的邮箱地址");
		} else if (TextUtils.isEmpty(emailCodeText.getText().toString())) {
			TXToastUtil.getInstatnce().showMessage("请获取邮箱验证码");
		} else if (TextUtils.isEmpty(passwordText.getText().toString())) {
			TXToastUtil.getInstatnce().showMessage("请输入密码");
		} else if (TextUtils.isEmpty(confirmPasswordText.getText().toString())) {
			TXToastUtil.getInstatnce().showMessage("请输入确认密码");
		} else if (!passwordText.getText().toString().equals(confirmPasswordText.getText().toString())) {
			TXToastUtil.getInstatnce().showMessage("密码两次输入不一致");
		} else {
			requestCheckvarifycode();
		}
	}

	public void sendMessage() {
		String emailAddress = String.valueOf(emailAddressText.getText());
		// The countdown starts before the request is sent and regardless of its reply;
		// RegisterHandler never inspects msg.what, and the first tick lands one second later.
		if (UIUtils.checkEmaile(emailAddress)) {
			//发送message给handler
			regustHandler.sendEmptyMessageDelayed(100, 1000);
			// Shows 59 at once; the first tick then shows 58, because RegisterHandler decrements
			// before it updates the label.
			registeGetMessage.setText(startCount + "s后重试");
			registeGetMessage.setBackground(activity.getResources().getDrawable(R.drawable.shape_solid_button_brown));

			requestCheckEmail(emailAddress);
		} else {
			TXToastUtil.getInstatnce().showMessage("请输入正确的邮箱地址");
			registeGetMessage.setClickable(true);
		}
	}

	/**
	 * 自定义Handler
	 */
	public class RegisterHandler extends Handler {

		/**
		 * If get() returns null, a tick does nothing and schedules nothing, which stops the
		 * countdown.
		 */
		private final WeakReference<Activity> mActivity;
		private TextView registeGetMessage;
		/**
		 * Seconds remaining; it is reset to 59 when the countdown ends, so the next tap starts
		 * from the full count.
		 */
		int startCount = 59;

		public RegisterHandler(Activity activity, TextView registeGetMessage) {
			mActivity = new WeakReference<Activity>(activity);
			this.registeGetMessage = registeGetMessage;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity.get() != null) {
				//59秒倒数
				startCount--;
				registeGetMessage.setText(startCount + "s后重试");
				// Each tick reschedules itself one second later while time remains. From 59 the
				// label reads 58, 57 and down to 1; at 0 the label, clickability and pink
				// background are restored, so the button stays locked for 59 ticks.
				if (startCount > 0) {
					sendEmptyMessageDelayed(100, 1000);
				} else {
					startCount = 59;
					registeGetMessage.setText("获取验证码");
					registeGetMessage.setClickable(true);
					registeGetMessage.setBackground(activity.getResources().getDrawable(R.drawable.shape_solid_button_pink));
				}
			}
		}
	}
}
