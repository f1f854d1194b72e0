/*
 * Shows one anchor's total fenbei balance and links to the detail list and an explanation page.
 * initData only stores anchor_id from the Intent, and updateView posts the total request. The
 * Handler writes the returned total into tvAccountBalance on code 200 and otherwise shows the
 * server message as a toast. The detail row passes the same anchor_id on to FenbeiDetailActivity.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.EarningsTotalFenbeiBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class FenbeiEarningsActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    private String anchor_id;

    /**
     * Receives the HTTP result with msg.what as the request code and msg.obj as the response text,
     * and handles only the total request.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed for every message, which matches the dialog shown in requestTotalFenbei.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);

            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_TOTAL_FENBEI:
                    MyLogger.i("REQUEST_APP_TOTAL_FENBEI", "response---" + response);

                    EarningsTotalFenbeiBean fenbeiBean = new Gson().fromJson(response, EarningsTotalFenbeiBean.class);
                    if (fenbeiBean.getCode() == 200) {
                        tvAccountBalance.setText(fenbeiBean.getTotal_fenbei());
                    } else {
                        // On failure the balance text is left as it was and only the server's msg
                        // is shown.
                        TXToastUtil.getInstatnce().showMessage(fenbeiBean.getMsg());
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        titleBarText.setText("分贝收益");
    }

    @Override
    protected void initData() {
        anchor_id = getIntent().getStringExtra("anchor_id");
    }

    @Override
    protected void updateView() {
        // The total is re-requested here, not in initData, so every updateView call fetches it
        // again.
        requestTotalFenbei();
    }

    private void requestTotalFenbei() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // User id and token are read from the cache on each request and posted together with
        // anchor_id.
        String userid = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("user_id", userid);
        paramMap.put("apptoken", apptoken);
        paramMap.put("anchor_id", anchor_id);

        InterfaceManager.executeHttpPostRequest(handler, "http://api.example/api/app_total_fenbei", paramMap, InterfaceManager.REQUEST_APP_TOTAL_FENBEI);
    }

    @OnClick({R.id.iv_back, R.id.tv_account_title, R.id.rl_fenbei_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_account_title://账户内分贝说明
                // Opens the explanation screen without extras.
                Intent intentPDF = new Intent(activity, PDFViewActivity.class);
                startActivity(intentPDF);
                break;
            case R.id.rl_fenbei_detail://分贝明细
                // Forwards this screen's anchor_id, because FenbeiDetailActivity reads it from its
                // Intent for all of its requests.
                Intent intent = new Intent(activity, FenbeiDetailActivity.class)
                        .putExtra("anchor_id", anchor_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fenbei_earnings;
    }
}
