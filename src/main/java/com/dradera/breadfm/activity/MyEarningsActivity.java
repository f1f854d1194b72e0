/*
 * Shows an anchor's earnings summary and routes to the detail, withdrawal, account and record
 * screens. initData takes anchor_id from the launching intent, and updateView posts a settle-home
 * request with the cached user id and token. The reply arrives on handler, which fills four amount
 * labels and decides whether withdrawal is allowed. isCanCarry and has_account are the state
 * shared between that reply and onViewClicked. Tapping withdrawal before a successful reply
 * therefore shows a toast instead of opening the withdrawal screen.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AnchorEarningsBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

public class MyEarningsActivity extends BaseActivity {


    @BindView(R.id.topBar)
    RelativeLayout topBar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.tv_settled_money)
    TextView tvSettledMoney;
    @BindView(R.id.tv_current_month_money)
    TextView tvCurrentMonthMoney;
    @BindView(R.id.tv_check_details)
    TextView tvCheckDetails;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_current_month_unsettled)
    TextView tvCurrentMonthUnsettled;
    @BindView(R.id.tv_user_unsettled)
    TextView tvUserUnsettled;
    /**
     * Read from the intent extra; if the extra is absent it stays null and is sent as null in the
     * request and in every forwarded intent.
     */
    private String anchor_id;
    /**
     * False until a successful reply shows a non-zero unsettled amount and an account; it gates
     * the withdrawal button.
     */
    private boolean isCanCarry;
    /**
     * Server flag copied from the reply; withdrawal requires it to be non-zero.
     */
    private int has_account;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_earnings_layout;
    }

    @Override
    protected void initView() {
        UIUtils.setStatusBarBgColor(this, getResources().getColor(R.color.cFFA55D));
        // Transparent header with a white back arrow, so the bar blends with the orange status bar
        // colour set above.
        topBar.setBackgroundResource(R.color.transparent);
        iv_back.setImageResource(R.drawable.icon_jiantou_left_white);
        titleBarText.setVisibility(View.GONE);
        titleBarText.setText("我的收益");
        titleBarText.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // requestSettleHome reads this field, so it must be set before updateView sends the
        // request.
        anchor_id = getIntent().getStringExtra("anchor_id");

    }

    @Override
    protected void updateView() {
        // The request is sent again each time updateView runs, so the amounts reflect the latest
        // server state.
        requestSettleHome();

    }

    //主播结算
    private void requestSettleHome() {
        // The dialog is dismissed in handler whenever any message arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String userid = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userid);
        map.put("apptoken", apptoken);
        map.put("anchor_id", anchor_id);
        // The reply is delivered to handler with what set to REQUEST_APP_SETTLE_HOME and the raw
        // response string in obj.
        InterfaceManager.executeHttpPostRequest(handler,
                "http://wx.fm-service.example/api/app_settle_home", map, InterfaceManager.REQUEST_APP_SETTLE_HOME);

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before parsing so it closes on error replies too.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_SETTLE_HOME:
                    MyLogger.i("REQUEST_APP_SETTLE_HOME", "response---" + response);
                    AnchorEarningsBean anchorEarningsBean = new Gson().fromJson(response, AnchorEarningsBean.class);
                    if (anchorEarningsBean.getCode() == 200) {
                        tvCurrentMonthMoney.setText(anchorEarningsBean.getCurrent_month_money());
                        tvCurrentMonthUnsettled.setText(anchorEarningsBean.getCurrent_month_unsettled());
                        tvSettledMoney.setText(anchorEarningsBean.getSettled_money());
                        tvUserUnsettled.setText(anchorEarningsBean.getUser_unsettled());
                        has_account = anchorEarningsBean.getHas_account();

                        // The check compares exact text, so only "0" and "0.00" count as nothing
                        // to withdraw. For example, "12.50" with has_account 1 enables withdrawal,
                        // "12.50" with has_account 0 does not, and "0.00" never does.
                        if (!TextUtils.equals("0", anchorEarningsBean.getUser_unsettled()) && !TextUtils.equals("0.00", anchorEarningsBean.getUser_unsettled()) && has_account != 0) {
                            isCanCarry = true;
                            // The yellow background shows the button as active; gray below shows
                            // it as inactive.
                            tvWithdrawal.setBackgroundResource(R.drawable.shape_yellow_corner);
                        } else {
                            isCanCarry = false;
                            tvWithdrawal.setBackgroundResource(R.drawable.shape_gray_corner);
                        }
                    } else {
                        // On a non-200 code the labels, has_account and isCanCarry keep their
                        // previous values and only the server message is shown.
                        TXToastUtil.getInstatnce().showMessage(anchorEarningsBean.getMsg());
                    }
                    break;
            }
        }
    };

    /**
     * These ids must match the five views that MyEarningsActivity$$ViewBinder wires to this
     * method.
     */
    @OnClick({R.id.iv_back, R.id.tv_check_details, R.id.tv_withdrawal,
            R.id.rl_cash_account, R.id.rl_payment_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check_details:
                startActivity(new Intent(activity, FenbeiEarningsActivity.class).putExtra("anchor_id", anchor_id));
                break;
            case R.id.tv_withdrawal:
                // Uses the decision from the most recent successful reply; before any reply it is
                // false.
                if (isCanCarry) {
                    startActivity(new Intent(activity, WithdrawalActivity.class).putExtra("anchor_id", anchor_id));
                } else {
                    TXToastUtil.getInstatnce().showMessage("暂无提现余额");
                }
                break;
            case R.id.rl_cash_account:
                // The only destination that is not given anchor_id.
                startActivity(new Intent(activity, AccountSettingsActivity.class));
                break;
            case R.id.rl_payment_details:
                startActivity(new Intent(activity, WithdrawalRecordActivity.class).putExtra("anchor_id", anchor_id));
                break;
            default:
                break;
        }
    }
}
