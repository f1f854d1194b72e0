/*
 * Lists the chat groups of one anchor, whose id arrives as the anchor_user_id extra, and lets the
 * user act on a group by tapping it. initView reads the extra and sets up the RecyclerView, and
 * updateView posts the list request. The handler parses the reply into list and then refreshes the
 * adapter. Tapping a row acts on that group's status: apply to join, wait for review, open the
 * group chat, or be told the group is full.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.AnchorGroupAdapter;
import com.dradera.breadfm.bean.AnchorUserGroupBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群聊
 */
public class AnchorGroupActivity extends BaseActivity {
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AnchorGroupAdapter adapter;
    /**
     * The click listener indexes this list by adapter position; the handler refills it and then
     * notifies the adapter.
     */
    private List<AnchorUserGroupBean.ResultBean> list = new ArrayList<>();
    private String anchor_user_id;

    @Override
    protected void initView() {
        titleBarText.setText("群聊");
        // getStringExtra returns null when no anchor_user_id was put, and that null is then sent
        // as the request parameter.
        anchor_user_id = getIntent().getStringExtra("anchor_user_id");
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateView() {
        // Each updateView call reloads the list from the server; the handler's clear keeps
        // repeated loads from stacking duplicate rows.
        requestUserGroupList();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnchorGroupAdapter(this, list);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL,
                R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        // The empty view is shown whenever the list has no items, including after a reply that
        // clears it.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row without a TIM group id is reported as missing before its status is read.
                // Otherwise the status picks the action: joined opens the chat with the row's
                // group name and TIM id, and notfull opens the apply screen with the numeric
                // group_id as a String. A status outside the four cases does nothing.
                if (!TextUtils.isEmpty(list.get(position).getTim_group_id())) {
                    switch (list.get(position).getStatus()) {
                        case "notfull"://申请加群
                            startActivity(new Intent(activity, ApplyAddGroupActivity.class).putExtra("groupId", String.valueOf(list.get(position).getGroup_id())));
                            break;
                        case "joining"://已申请，等待审核
                            TXToastUtil.getInstatnce().showMessage("等待审核中");
                            break;
                        case "joined"://已加入
                            startChatActivity(list.get(position).getGroup_name(), list.get(position).getTim_group_id());
                            break;
                        case "isfull"://已满
                            TXToastUtil.getInstatnce().showMessage("该群已满");
                            break;
                    }
                } else {
                    TXToastUtil.getInstatnce().showMessage("该群不存在");
                }

            }
        });


    }

    private void requestUserGroupList() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String userid = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();

        Map<String, Object> params = new HashMap<>();

        params.put("user_id", userid);
        params.put("apptoken", apptoken);
        //主播id
        params.put("anchor_user_id", anchor_user_id);
        String url = "https://wx.service.example/api/app_user_group_list";

        InterfaceManager
                .executeHttpPostRequest(handler, url, params, InterfaceManager.REQUEST_APP_USER_GROUP_LIST);


    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_USER_GROUP_LIST:
                    AnchorUserGroupBean bean = new Gson().fromJson(response, AnchorUserGroupBean.class);
                    // The list is cleared before the code is checked, so a non-200 reply or an
                    // empty result leaves no rows and shows the empty view.
                    list.clear();
                    if (bean.getCode() == 200) {
                        if (!UIUtils.isNullOrEmpty(bean.getResult())) {
                            list.addAll(bean.getResult());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * 跳转到群聊界面
     *
     * @param groupName
     * @param groupId
     */
    private void startChatActivity(String groupName, String groupId) {
        // The chat screen receives a group-type ChatInfo whose id is the TIM group id, not the
        // numeric group_id used when applying to join.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.Group);
        chatInfo.setId(groupId);
        chatInfo.setChatName(groupName);
        Intent intent = new Intent(activity, TIMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_group_layout;
    }
}
