/*
 * Shows the user's message reminders from the app server and lets the user act on some entries.
 * updateView calls requestUserMessage, which posts the user id and token. The reply reaches
 * handler, which fills resultBeans, records the newest system and personal message ids, and then
 * posts requestMessageRead with those ids. Tapping a "book" entry opens its album, and the agree
 * button on a "group" entry posts a join approval, after which the list is loaded again. All three
 * requests share one Handler and are told apart by their InterfaceManager request codes.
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
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.UserMessageRemindAdapter;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.UserMessageBean;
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

public class UserMessageRemindActivity extends BaseActivity {
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private UserMessageRemindAdapter adapter;
    /**
     * The adapter is built over this same instance, so handler refills it in place with clear and
     * addAll.
     */
    private List<UserMessageBean.ResultBean> resultBeans = new ArrayList<>();

    /**
     * Only requestUserMessage assigns these two. requestMessageRead and requestAgreeJoinGroup
     * reuse whatever it last stored.
     */
    private String apptoken;
    private String user_id;
    /**
     * Both ids start at 0 and change only when a message-list reply returns code 200.
     */
    private int sys_msg_maxid;//系统消息最新id
    private int msg_maxid;//个人消息最新id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_message_remind_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("消息提醒");
        initRecyclerView();

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void updateView() {
        requestUserMessage();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserMessageRemindAdapter(this, resultBeans);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        View view = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(view);
        // Dispatch uses the id of the tapped child view: itemView is the row body, and
        // tv_agree_group is the agree button.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemView:
                        // Only entries with getClick() == 1 whose click_type is none of system,
                        // live, group or follow get past this check. Of those, only "book" does
                        // anything here. For example, click 1, type "book" and click_id "42" opens
                        // AlbumDetailActivity with book_id 42.
                        if (resultBeans.get(position).getClick() == 1 && !TextUtils.equals(resultBeans.get(position).getClick_type(), "system") && !TextUtils.equals(resultBeans.get(position).getClick_type(), "live") && !TextUtils.equals(resultBeans.get(position).getClick_type(), "group") && !TextUtils.equals(resultBeans.get(position).getClick_type(), "follow")) {
                            if (TextUtils.equals(resultBeans.get(position).getClick_type(), "book")) {
                                // click_id is a String and is parsed to int here, so an id that is
                                // not numeric throws NumberFormatException.
                                startActivity(new Intent(activity, AlbumDetailActivity.class).putExtra("book_id",Integer.parseInt(resultBeans.get(position).getClick_id())));
                            } else if (TextUtils.equals(resultBeans.get(position).getClick_type(), "timeline")) {
                            }
                        }
                        break;
                    case R.id.tv_agree_group:
                        // For a group entry, click_id is sent as the IM group id and sender_id as
                        // the fan being approved. The first argument is passed as an empty string.
                        if (resultBeans.get(position).getClick() == 1 && TextUtils.equals(resultBeans.get(position).getClick_type(), "group")) {
                            requestAgreeJoinGroup("", resultBeans.get(position).getClick_id(), resultBeans.get(position).getSender_id());
                        }
                        break;
                }
            }
        });
    }

    private void requestUserMessage() {
        // When the user is not logged in, no request is sent, no dialog appears and the list stays
        // as it was.
        if (UIUtils.isLogin(activity)) {
            // handler dismisses this dialog when a reply of any kind arrives.
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            Map<String, Object> params = new HashMap<>();
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();

            params.put("user_id", user_id);
            params.put("apptoken", apptoken);

            InterfaceManager.executeHttpPostRequest(handler, "http://app-server.example/api/app_user_message", params, InterfaceManager.REQUEST_APP_USER_MESSAGE);
        }
    }

    private void requestMessageRead() {
        if (UIUtils.isLogin(activity)) {
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            Map<String, Object> params = new HashMap<>();

            params.put("user_id", user_id);
            params.put("apptoken", apptoken);
            // These are the ids from the most recent successful message-list reply. If no such
            // reply has arrived yet, both are 0.
            params.put("sys_msg_maxid", sys_msg_maxid);
            params.put("msg_maxid", msg_maxid);

            InterfaceManager.executeHttpPostRequest(handler, "http://app-server.example/api/message_read", params, InterfaceManager.REQUEST_MESSAGE_READ);
        }
    }

    private void requestAgreeJoinGroup(String groupId, String timGroupId, int fansId) {
        if (UIUtils.isLogin(activity)) {
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            Map<String, Object> params = new HashMap<>();

            params.put("user_id", user_id);
            params.put("apptoken", apptoken);
            params.put("group_id", groupId);
            params.put("tim_group_id", timGroupId);
            params.put("fans_id", fansId);

            InterfaceManager.executeHttpPostRequest(handler, "http://app-server.example/api/app_agree_join_qroup", params, InterfaceManager.REQUEST_APP_AGREE_JOIN_GROUP);
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before the request code is examined, so every reply closes
            // the dialog that its request opened.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_USER_MESSAGE:
                    MyLogger.i("REQUEST_APP_USER_MESSAGE", "response--" + response);
                    UserMessageBean userMessageBean = new Gson().fromJson(response, UserMessageBean.class);
                    // The list is cleared before the code is checked. On a non-200 code the
                    // adapter is not notified, and a toast shows the server's message instead.
                    resultBeans.clear();
                    if (userMessageBean.getCode() == 200) {
                        sys_msg_maxid = userMessageBean.getSys_msg_maxid();
                        msg_maxid = userMessageBean.getMsg_maxid();
                        if (!UIUtils.isNullOrEmpty(userMessageBean.getResult()))
                            resultBeans.addAll(userMessageBean.getResult());
                        adapter.notifyDataSetChanged();
                        // The read request is posted only after a successful load, so it carries
                        // the ids that were just stored.
                        requestMessageRead();
                    } else {
                        TXToastUtil.getInstatnce().showMessage(userMessageBean.getMsg());
                    }
                    break;
                case InterfaceManager.REQUEST_APP_AGREE_JOIN_GROUP:
                    MyLogger.i("REQUEST_APP_AGREE_JOIN_GROUP", "response--" + response);
                    ReqResultBean agreeJoin = new Gson().fromJson(response, ReqResultBean.class);
                    if (agreeJoin != null) {
                        TXToastUtil.getInstatnce().showMessage(agreeJoin.getMsg());
                        // After a successful approval the list is fetched again, and that in turn
                        // posts another read request.
                        if (agreeJoin.getCode() == 200)
                            requestUserMessage();
                    }
                    break;
                case InterfaceManager.REQUEST_MESSAGE_READ:
                    // The reply is parsed, but its code changes nothing on screen.
                    new Gson().fromJson(response, ReqResultBean.class).getCode();
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so the default branch is not reached through the
        // binder.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
