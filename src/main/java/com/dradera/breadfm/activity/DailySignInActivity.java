/*
 * Shows the daily sign-in screen, with the current month, the user's points, the running-day
 * streak, the points for the next sign-in, a calendar of signed dates and a sign-in button. Both
 * network calls post the cached user id and token and send their JSON reply to one shared handler,
 * which tells them apart by request code and parses them with Gson. The info reply fills
 * signinBean and the views. The sign-in button sends a request only when signinBean shows today
 * unsigned, and closing the reward dialog fetches the info again so the screen shows the new
 * state.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.SigninBean;
import com.dradera.breadfm.bean.SigninStatusBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.addialog.AdDialog;
import com.dradera.breadfm.widget.dataSignView.BaseDateEntity;
import com.dradera.breadfm.widget.dataSignView.CalendarRecycleView;
import com.dradera.breadfm.widget.dataSignView.DateEntity;
import com.dradera.breadfm.widget.dataSignView.OnCalendarDateListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailySignInActivity extends BaseActivity {
    @BindView(R.id.topBar)
    RelativeLayout topBar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.iv_immediately_sign_in)
    ImageView ivImmediatelySignIn;
    @BindView(R.id.tv_my_core)
    TextView tvMyCore;
    @BindView(R.id.tv_running_days)
    TextView tvRunningDays;
    @BindView(R.id.tv_next_core)
    TextView tvNextCore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycle_view)
    CalendarRecycleView rcDate;
    /**
     * This list is rebuilt from scratch on every successful info reply and handed to the calendar
     * view.
     */
    private ArrayList<BaseDateEntity> list;
    /**
     * It stays null until the first info reply parses, and onViewClicked ignores sign-in taps
     * until then.
     */
    private SigninBean signinBean = null;
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_sign_in_layout;
    }

    @Override
    protected void initView() {
        UIUtils.setStatusBarBgColor(this, getResources().getColor(R.color.cFFA55D));
        topBar.setBackgroundResource(R.color.transparent);
        iv_back.setImageResource(R.drawable.icon_jiantou_left_white);
        titleBarText.setText("签到");
        titleBarText.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added; in March it returns 2 and the header
        // shows 3.
        tvDate.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        initEvent();
    }

    @Override
    protected void updateView() {
        requestUserSigninInfo();
    }

    private void initEvent() {
        rcDate.setOnCalendarDateListener(new OnCalendarDateListener() {
            @Override
            public void onDateChange(Point showDate, int currentRow, int totalRow, boolean hasRecored, boolean isMonthSame) {
                // The calendar reports the year in x and the month in y, and the header is
                // rewritten in the same format initData uses.
                tvDate.setText(showDate.x + "年" + showDate.y + "月");
            }

            @Override
            public void onDateItemClick(DateEntity dateEntity) {

            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The progress dialog is dismissed before the switch, so both request types close the
            // spinner that their request method opened.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_USER_SIGNIN_INFO: //用户签到信息
                    // Gson returns null for a null or empty reply, which the check below skips
                    // silently; any code other than 200 shows the server's message.
                    signinBean = new Gson().fromJson(response, SigninBean.class);
                    if (signinBean != null) {
                        if (signinBean.getCode() == 200) {
                            setSigninInfo();
                        } else {
                            TXToastUtil.getInstatnce().showMessage(signinBean.getMsg());
                        }
                    }
                    break;
                case InterfaceManager.REQUEST_APP_USER_SIGNIN: //用户签到
                    SigninStatusBean signinStatusBean = new Gson().fromJson(response, SigninStatusBean.class);
                    if (signinStatusBean != null) {
                        if (signinStatusBean.getCode() == 200) {
                            // The points earned by this sign-in come from the reply and only feed
                            // the dialog text; the totals are refreshed when the dialog closes.
                            showAdDialog(signinStatusBean.getCore());
                        } else {
                            TXToastUtil.getInstatnce().showMessage(signinStatusBean.getMsg());
                        }
                    }
                    break;
            }
        }
    };

    private void requestUserSigninInfo() {
        // The spinner shown here is closed only by the handler when the reply arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String userid = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userid);
        map.put("apptoken", apptoken);
        // The request code travels back as msg.what, which chooses the branch in handleMessage.
        InterfaceManager.executeHttpPostRequest(handler, "http://api.appserver.example/api/app_user_signin_info", map, InterfaceManager.REQUEST_APP_USER_SIGNIN_INFO);
    }

    private void requestUserSignin() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String userid = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userid);
        map.put("apptoken", apptoken);
        // The body is the same as the info request; only the endpoint and the request code differ.
        InterfaceManager.executeHttpPostRequest(handler, "http://api.appserver.example/api/app_user_signin", map, InterfaceManager.REQUEST_APP_USER_SIGNIN);
    }

    private void setSigninInfo() {
        tvMyCore.setText(String.valueOf(signinBean.getMy_core()));
        tvRunningDays.setText(signinBean.getRunning_days() + "天");
        tvNextCore.setText(signinBean.getNext_core() + "积分");
        // is_signin 0 means not signed today, and the same value decides what the button does in
        // onViewClicked.
        if (signinBean.getIs_signin() == 0) {
            ivImmediatelySignIn.setImageResource(R.drawable.icon_immediately_sign_in);
        } else {
            ivImmediatelySignIn.setImageResource(R.drawable.icon_today_sign_in);
        }
        List<SigninBean.CalendarBean> calendarData = signinBean.getCalendar();
        list = new ArrayList<>();
        for (int i = 0; i < calendarData.size(); i++) {
            String data = calendarData.get(i).getDate();
            // Each date splits on dashes into year, month and day, and parseInt drops leading
            // zeros, so "07" becomes 7.
            String[] str = data.split("-");
            list.add(new BaseDateEntity(Integer.parseInt(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2])));
        }
        rcDate.initRecordList(list);
    }

    @OnClick({R.id.iv_back, R.id.iv_immediately_sign_in, R.id.iv_integral_mall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_immediately_sign_in:
                // A tap before the first info reply has loaded does nothing.
                if (signinBean == null) {
                    break;
                }
                // A request is sent only when today is unsigned; otherwise a toast says the user
                // has already signed in today.
                if (signinBean.getIs_signin()==0){
                    requestUserSignin();
                }else {
                    TXToastUtil.getInstatnce().showMessage("今日已签到");
                }

                break;
            case R.id.iv_integral_mall:
                startActivity(new Intent(this, IntegralMallActivity.class));
                break;
        }
    }

    private void showAdDialog(int core) {
        // The inflated layout must contain tv_core, which carries the reward text.
        View contentView = LayoutInflater.from(DailySignInActivity.this).inflate(R.layout.ad_dialog_contentview, null);
        TextView tvCore = (TextView) contentView.findViewById(R.id.tv_core);
        tvCore.setText("恭喜您获得 " + core + " 积分奖励");

        AdDialog mAdDialog = new AdDialog(DailySignInActivity.this, contentView,
                AdDialog.ViewType.BLEND);

        // The content is 300 by 250 with no margins, and the builder calls chain until show.
        mAdDialog.setContentView_Margin_Top(0)
                .setContentView_Margin_Bottom(0)
                .setContentView_Margin_Left(0)
                .setContentView_Margin_Right(0)
                .setContentViewWidth(300)
                .setContentViewHeight(250)
                .setOverScreen(true)
                .setCloseButtonImg(R.drawable.icon_sign_close)
                .setCloseButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View dialog) {
                        // Closing the dialog fetches the info again so the points, streak, button
                        // image and calendar reflect the new sign-in.
                        requestUserSigninInfo();
                    }
                })

                .show();
    }
}
