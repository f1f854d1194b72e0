/*
 * Shows a feedback screen where a logged-in user types text and posts it along with their user id.
 * Clicks on the submit view reach onViewClicked. It sends non-empty text through requestReport, or
 * opens LoginActivity when no user is logged in. requestReport shows a progress dialog and posts
 * the text, and the reply comes back through the shared handler. The handler dismisses the dialog,
 * parses the reply and closes the screen only when the result field is 1.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {

    /**
     * Both views are assigned by the view binder and set back to null when it unbinds.
     */
    TextView titleBarText;
    EditText etKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBarText.setText("意见反馈");

    }

    @Override
    protected void updateView() {

    }

    /**
     * Receives the HTTP reply with the response string in obj and the request code in what. The
     * progress dialog is dismissed before the code is checked, so it closes for every reply.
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
            switch (msg.what) {
                //举报
                case InterfaceManager.REQUEST_APP_REPORT:
                    JSONObject jsonObject1 = null;
                    try {
                        jsonObject1 = new JSONObject(response);
                        // getInt throws JSONException when result is missing or cannot be read as
                        // an int. In that case no toast appears and the screen stays open.
                        int result = jsonObject1.getInt("result");
                        // Only the value 1 counts as success. Any other value, such as 0, shows
                        // the failure toast and keeps the text so it can be sent again.
                        if (result == 1) {
                            TXToastUtil.getInstatnce().showMessage("提交成功");
                            finish();
                        } else {
                            TXToastUtil.getInstatnce().showMessage("提交失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

            }
        }
    };

    private void requestReport() {
        DialogProgressHelper dialogHelper = DialogProgressHelper
                .getInstance(activity);
        dialogHelper.showProgressDialog(activity);
        Map<String, Object> params;
        params = new HashMap<>();
        // The user id comes from the cached login data. This method runs only after the isLogin
        // check in onViewClicked has passed.
        params.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
        // The text is sent as typed with no trimming, so text made only of spaces passes the
        // isEmpty check and is posted.
        params.put("content", etKey.getText().toString());
        // The reply reaches handler tagged REQUEST_APP_REPORT, which is the only code its switch
        // handles.
        InterfaceManager.executeHttpPostRequest(handler, "http://api.service.example/api/app_report",
                params, InterfaceManager.REQUEST_APP_REPORT);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_feedback:
                // When no user is logged in, the login screen opens and the typed text stays in
                // the field.
                if (!UIUtils.isLogin(FeedBackActivity.this)) {
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    if (!TextUtils.isEmpty(etKey.getText().toString())) {
                        requestReport();
                    } else {
                        TXToastUtil.getInstatnce().showMessage("请输入意见反馈内容");
                    }
                }
                break;
        }
    }
}
