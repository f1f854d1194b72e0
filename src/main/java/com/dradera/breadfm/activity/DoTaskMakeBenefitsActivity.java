/*
 * Shows the user's sign-in progress: a badge grid for the year, a weekly log list, and two reward
 * tasks, season and year. initView builds both RecyclerViews around lists owned by this activity.
 * initData reads the user id and token from UseridTokenCache and sends the weekly log request.
 * Server responses come back on handler, tagged with the request code. A weekly log response
 * refills the lists and texts. A successful VIP exchange triggers a new weekly log request, so the
 * task buttons show their new status. A progress dialog is shown before each request and dismissed
 * when any response message arrives.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.fastjson.JSON;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.WeekSignAdapter;
import com.dradera.breadfm.adapter.YearSignAdapter;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.UserWeekLogBean;
import com.dradera.breadfm.event.DoTaskEvent;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DoTaskMakeBenefitsActivity extends BaseActivity {


    TextView tvTaskTitle;
    RecyclerView recYearSign;
    TextView tvWeekDays;
    RecyclerView recWeekSign;

    TextView tvSeasonTitle;
    TextView tvSeasonInfo;
    TextView tvSeasonStatus;
    TextView tvYearTitle;
    TextView tvYearInfo;
    TextView tvYearStatus;


    private YearSignAdapter yearSignAdapter;
    private WeekSignAdapter weekSignAdapter;

    /**
     * These list instances are passed to the adapters in initView. The handler refills them with
     * clear and addAll, then calls notifyDataSetChanged.
     */
    private List<Integer> yearSignList = new ArrayList<>();
    private List<UserWeekLogBean.ResultBean.WeekLogBean> weekSignList = new ArrayList<>();
    /**
     * Stays null until a successful weekly log response includes a non-empty season task. Taps on
     * the status view are ignored until then.
     */
    private UserWeekLogBean.ResultBean.SeasonTaskBean seasonTaskBean;
    private UserWeekLogBean.ResultBean.YearTaskBean yearTaskBean;

    /**
     * Empty until initData reads the cache. Both request methods send these values as user_id and
     * apptoken.
     */
    private String user_id = "";
    private String apptoken = "";



    @Override
    protected int getLayoutId() {
        return R.layout.layout_do_task_activity;
    }

    @Override
    protected void initView() {
        StateAppBar.translucentStatusBar(activity,true);

        initYearSignRecyclerView();
        initWeekSignRecyclerView();
    }

    @Override
    protected void initData() {
        user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        requestUserWeeklog();
    }

    private void initYearSignRecyclerView() {
        // Six badges per row.
        recYearSign.setLayoutManager(new GridLayoutManager(this, 6));
        yearSignAdapter = new YearSignAdapter(this, yearSignList);
        recYearSign.setNestedScrollingEnabled(false);
        recYearSign.setAdapter(yearSignAdapter);

    }

    private void initWeekSignRecyclerView() {
        recWeekSign.setLayoutManager(new LinearLayoutManager(this));
        weekSignAdapter = new WeekSignAdapter(this, weekSignList);
        recWeekSign.setNestedScrollingEnabled(false);
        recWeekSign.setAdapter(weekSignAdapter);
    }


    //获取用户签到列表
    private static final int REQUEST_FMAPP_USER_WEEKLOG = 83;
    //申请兑换vip
    private static final int REQUEST_FMAPP_USER_EXCHANGE_VIP = 84;

    /**
     * Posts user_id, apptoken and product. The response reaches handler with what set to
     * REQUEST_FMAPP_USER_WEEKLOG.
     */
    private void requestUserWeeklog() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        params.put("product", "breadfm");
        HttpManager.executeHttpPostRequest(handler, "https://wx.app-service.example/api/user_weeklog", params,
                REQUEST_FMAPP_USER_WEEKLOG);
    }

    /**
     * isSeason picks vip_type "season" or "year". The response arrives as
     * REQUEST_FMAPP_USER_EXCHANGE_VIP.
     */
    private void requestUserExchangeVip(boolean isSeason) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        params.put("product", "breadfm");
        params.put("vip_type", isSeason ? "season" : "year");
        HttpManager.executeHttpPostRequest(handler, "https://wx.app-service.example/api/user_exchange_vip", params,
                REQUEST_FMAPP_USER_EXCHANGE_VIP);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed before the switch, so the dialog closes for either request code.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            // msg.obj is treated as the raw response text and parsed with gson below.
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case REQUEST_FMAPP_USER_WEEKLOG:
                    MyLogger.i("REQUEST_FMAPP_USER_WEEKLOG", "response--" + response);
                    UserWeekLogBean userWeekLogBean = gson.fromJson(response, UserWeekLogBean.class);
                    MyLogger.i("REQUEST_FMAPP_USER_WEEKLOG", "UserWeekLogBean--" + JSON.toJSONString(userWeekLogBean));

                    // Both lists are cleared before the code check, so a non-200 response empties
                    // both lists. The texts and task beans keep their earlier values.
                    yearSignList.clear();
                    weekSignList.clear();
                    if (userWeekLogBean.code == 200) {
                        //年签到
                        tvTaskTitle.setText(userWeekLogBean.result.task_title);
                        if (!UIUtils.isNullOrEmpty(userWeekLogBean.result.task_badge)) {
                            yearSignList.addAll(userWeekLogBean.result.task_badge);
                        }

                        //周签到
                        tvWeekDays.setText(userWeekLogBean.result.title);
                        if (!UIUtils.isNullOrEmpty(userWeekLogBean.result.week_log)) {
                            weekSignList.addAll(userWeekLogBean.result.week_log);
                        }

                        //另有惊喜
                        if (!UIUtils.isNullOrEmpty(userWeekLogBean.result.season_task)) {
                            // The bean is replaced only when the response carries a season task.
                            // Otherwise the previous bean and texts stay in place.
                            seasonTaskBean = userWeekLogBean.result.season_task;
                            tvSeasonTitle.setText(seasonTaskBean.title);
                            tvSeasonInfo.setText(seasonTaskBean.info);
                            tvSeasonStatus.setText(seasonTaskBean.status_info);
                        }
                        //连续签到
                        if (!UIUtils.isNullOrEmpty(userWeekLogBean.result.year_task)) {
                            yearTaskBean = userWeekLogBean.result.year_task;
                            tvYearTitle.setText(yearTaskBean.title);
                            tvYearInfo.setText(yearTaskBean.info);
                            tvYearStatus.setText(yearTaskBean.status_info);
                        }
                    }
                    // Notified outside the success check, so lists emptied by a failed response
                    // are redrawn as empty.
                    yearSignAdapter.notifyDataSetChanged();
                    weekSignAdapter.notifyDataSetChanged();
                    break;

                case REQUEST_FMAPP_USER_EXCHANGE_VIP:
                    ReqResultBean reqResultBean = gson.fromJson(response, ReqResultBean.class);
                    // On success the weekly log is fetched again to refresh every status. The
                    // server's message is shown as a toast whatever the code.
                    if (reqResultBean.getCode() == 200) {
                        requestUserWeeklog();
                    }
                    TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                    break;
            }
        }
    };
    /**
     * Reused field that each status-0 tap overwrites with a new event.
     */
    private DoTaskEvent doTaskEvent;
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sign_about:
                // Opens RulesActivity and passes a fixed title and the rules text as extras.
                startActivity(new Intent(this, RulesActivity.class)
                        .putExtra("title","活动规则")
                        .putExtra("content",getString(R.string.sign_rules_content)));
                break;
            case R.id.tv_season_status:
                // Taps that come before any season task has loaded do nothing.
                if (seasonTaskBean == null) break;
                // Status 0 closes this screen and posts an event asking for the home page with the
                // season flag set. Status 1 asks for a season VIP exchange. Any other value shows
                // a "已完成" toast.
                if (seasonTaskBean.status == 0) {//0：任务完成进度查看  1:“领取VIP”按钮    2.“已完成”，按钮置灰
                    finish();
                    doTaskEvent = new DoTaskEvent();
                    doTaskEvent.setToHomePage(true);
                    doTaskEvent.setJiTask(true);
                    EventBus.getDefault().post(doTaskEvent);
                } else if (seasonTaskBean.status == 1) {
                    requestUserExchangeVip(true);
                } else {
                    TXToastUtil.getInstatnce().showMessage("已完成");
                }
                break;
            case R.id.tv_year_status:
                if (yearTaskBean == null) break;
                // Same rules as the season task, but the event sets the year flag and the exchange
                // asks for the "year" type.
                if (yearTaskBean.status == 0) {
                    finish();
                    doTaskEvent = new DoTaskEvent();
                    doTaskEvent.setToHomePage(true);
                    doTaskEvent.setYearTask(true);
                    EventBus.getDefault().post(doTaskEvent);
                } else if (yearTaskBean.status == 1) {
                    requestUserExchangeVip(false);
                } else {
                    TXToastUtil.getInstatnce().showMessage("已完成");
                }
                break;
        }
    }
}
