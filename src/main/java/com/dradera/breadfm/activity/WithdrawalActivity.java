/*
 * Builds a withdrawal request from a list of monthly amounts. initData loads the settlement list
 * with a POST request, and handler fills withdrawalList, preselects the first month and shows its
 * amount and date. Each checkbox change comes back through onCheckedLinsener, which rebuilds
 * indexList and the running total from every checked row. The confirm button sends the checked
 * rows' date ids only when those indexes pass the continuity check. Both requests reply through
 * the same handler, which closes the progress dialog and switches on msg.what.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.WithdrawalListAdapter;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.WithdrawalListBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.listener.DepositCheckedLinsener;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.Arith;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalActivity extends BaseActivity implements DepositCheckedLinsener {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.topBar)
    RelativeLayout topBar;
    @BindView(R.id.tv_total_deposit)
    TextView tvTotalDeposit;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rows from the settlement list, shared with the adapter by reference. The list is cleared and
     * refilled in place, so the adapter always draws its current contents.
     */
    private List<WithdrawalListBean.ResultBean.ListBean> withdrawalList = new ArrayList<>();
    private WithdrawalListAdapter adapter;
    /**
     * Positions in withdrawalList of the checked rows, in ascending order after onCheckedLinsener
     * rebuilds it; listToString and the continuity check both read it.
     */
    private List<Integer> indexList = new ArrayList<>();
    private double totalAmount = 0;
    private String selectMonth = "未选择月份";
    /**
     * Tracks whether the month list is currently shown; each tap on the month selector flips it.
     */
    private boolean isClickMonth;
    private String anchor_id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_layout;
    }

    @Override
    protected void initView() {
        topBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBarText.setText("提现");
        initRecyclerView();

    }

    @Override
    protected void initData() {
        // anchor_id is read here, just before requestUserSettlelist puts it into the request
        // parameters.
        anchor_id = getIntent().getStringExtra("anchor_id");
        requestUserSettlelist();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawalListAdapter(this, withdrawalList);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        adapter.setCheckedLinsener(this);
        getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
    }

    @OnClick({R.id.iv_back, R.id.ll_select_month, R.id.tv_confirm_deposit, R.id.tv_account_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_month:
                // With no rows loaded, the selector only shows 无收益数据; it never toggles the list or
                // the flag.
                if (!UIUtils.isNullOrEmpty(withdrawalList)) {
                    if (!isClickMonth) {
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                    isClickMonth = !isClickMonth;
                } else {
                    TXToastUtil.getInstatnce().showMessage("无收益数据");
                }
                break;
            case R.id.tv_confirm_deposit:
                MyLogger.i("tv_confirm_deposit", "list--" + JSON.toJSONString(indexList));
                // Submitting needs at least one checked month, and the indexes must pass
                // UIUtils.judgeListIsContinuous; either failure shows a toast and sends nothing.
                if (!UIUtils.isNullOrEmpty(indexList)) {
                    if (!UIUtils.judgeListIsContinuous(indexList)) {
                        TXToastUtil.getInstatnce().showMessage("请勾选连续月份");
                        return;
                    }
                    requestSettleSubmit();
                } else {
                    TXToastUtil.getInstatnce().showMessage("请选择提现月份");
                }
                break;
            case R.id.tv_account_guide:
                startActivity(new Intent(activity, PDFViewActivity.class));
                break;
        }
    }

    private void requestUserSettlelist() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        // Both requests send the same user_id, apptoken and anchor_id; the submit request adds
        // only the month list.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("anchor_id", anchor_id);
        InterfaceManager.executeHttpPostRequest(handler, "https://wx.audio.example/api/app_user_settlelist", map, InterfaceManager.REQUEST_APP_USER_SETTLELIST);
    }

    private void requestSettleSubmit() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("anchor_id", anchor_id);
        // listToString needs a non-empty indexList, which the confirm branch checks before calling
        // this method.
        map.put("month", listToString());
        // 日志中不输出token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("apptoken");
        MyLogger.i("requestSettleSubmit", JSON.toJSONString(logMap));
        InterfaceManager.executeHttpPostRequest(handler, "https://wx.audio.example/api/app_settle_submit", map, InterfaceManager.REQUEST_APP_SETTLE_SUBMIT);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed for every message before the switch, so both requests share
            // one close point.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_USER_SETTLELIST:
                    MyLogger.i("REQUEST_APP_USER_SETTLELIST", "response--" + response);
                    try {
                        WithdrawalListBean bean = new Gson().fromJson(response, WithdrawalListBean.class);
                        // Clearing first means a non-200 code or an empty list leaves no rows,
                        // while the amount and month labels keep their earlier text.
                        withdrawalList.clear();
                        if (bean.getCode() == 200 && !UIUtils.isNullOrEmpty(bean.getResult().getList())) {
                            withdrawalList.addAll(bean.getResult().getList());
                            // The first row starts checked, so its index and its checked flag are
                            // set together and the labels show its amount and date; later checkbox
                            // changes rebuild both from the flags.
                            indexList.add(0);
                            withdrawalList.get(0).setChecked(true);
                            tvTotalDeposit.setText(withdrawalList.get(0).getRmb());
                            tvMonth.setText(withdrawalList.get(0).getDate());
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case InterfaceManager.REQUEST_APP_SETTLE_SUBMIT:
                    MyLogger.i("REQUEST_APP_SETTLE_SUBMIT", "response--" + response);
                    try {
                        ReqResultBean bean = new Gson().fromJson(response, ReqResultBean.class);
                        TXToastUtil.getInstatnce().showMessage(bean.getMsg());
                        // Only a 200 code closes the screen; any other code leaves it open after
                        // the server's message is shown.
                        if (bean.getCode()==200){
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void onCheckedLinsener(int index) {
        // The tapped row's flag is toggled first. indexList and totalAmount are then rebuilt from
        // all the flags rather than updated step by step, so they match the rows after each call.
        withdrawalList.get(index).setChecked(!withdrawalList.get(index).isChecked());
        adapter.notifyDataSetChanged();
        totalAmount = 0;
        indexList.clear();
        for (int i = 0; i < withdrawalList.size(); i++) {
            if (withdrawalList.get(i).isChecked()) {
                // Arith.addString adds the running total, passed as a string, to the row's rmb
                // string and gives the new total.
                totalAmount = Arith.addString(String.valueOf(totalAmount), withdrawalList.get(i).getRmb());
                indexList.add(i);
            }
        }
        MyLogger.i("tv_confirm_deposit", "totalAmount--" + totalAmount + "--indexList--" + JSON.toJSONString(indexList));
        // Example: with rows 0 and 2 checked, indexList is [0, 2] and the label becomes row 0's
        // date, then 一, then row 2's date. With only row 1 checked, the label is just row 1's
        // date.
        if (indexList.size() == 0) {
            selectMonth = "未选择月份";
        } else if (indexList.size() == 1) {
            selectMonth = withdrawalList.get(indexList.get(0)).getDate();
        } else {
            selectMonth = withdrawalList.get(indexList.get(0)).getDate() + "一" + withdrawalList.get(indexList.get(indexList.size() - 1)).getDate();
        }
        tvMonth.setText(selectMonth);
        tvTotalDeposit.setText(String.valueOf(totalAmount));
    }

    /**
     * 将list转换为string
     */
    public String listToString() {
        // Joins the checked rows' date ids with commas in indexList order, so ids 7 and 8 give
        // "7,8". The last character is cut to drop the trailing comma, so indexList must not be
        // empty.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < indexList.size(); i++) {
            sb.append(withdrawalList.get(indexList.get(i)).getDate_id());
            sb.append(",");
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }
}
