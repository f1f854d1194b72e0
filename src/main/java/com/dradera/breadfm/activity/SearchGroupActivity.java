/*
 * Searches groups by a POST of the user's id, token and search_word, lists the results, and acts
 * on a tapped row by its status. initData sends the first request with the initial search_word,
 * and each tap on the search icon resends it with the edit box text. The reply reaches the
 * main-thread handler, which always clears list before refilling it, so a failed or empty search
 * leaves the empty view. A tapped row with an IM group id either shows a toast, opens that group's
 * chat, or opens the join application screen.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.SearchGroupAdapter;
import com.dradera.breadfm.bean.SearchGroupBean;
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
 * 描述:搜索群组activity
 */
public class SearchGroupActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter is built over list itself, so the handler refreshes rows by changing list in
     * place and notifying.
     */
    private SearchGroupAdapter adapter;
    private List<SearchGroupBean.ResultBean> list = new ArrayList<>();
    private String search_word = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_group_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("搜索群组");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestSearchGroup();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchGroupAdapter(this, list);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row without an IM group id can be neither opened nor joined, so it only gets
                // the not-exists toast, whatever its status.
                if (!TextUtils.isEmpty(list.get(position).getTim_group_id())) {
                    // joined：已加入，joining：正在加入，notfull：群未满，isfull：群已满
                    switch (list.get(position).getStatus()) {
                        // Statuses other than these four match no case and the tap does nothing.
                        case "joining":
                            TXToastUtil.getInstatnce().showMessage("等待审核中");
                            break;
                        case "isfull":
                            TXToastUtil.getInstatnce().showMessage("该群已满");
                            break;
                        case "joined":
                            // Only a group already joined opens the chat directly, keyed by its IM
                            // group id with the group name passed along.
                            startChatActivity(list.get(position).getGroup_name(), list.get(position).getTim_group_id());
                            break;
                        case "notfull":
                            // The join screen gets group_id, not the IM id, as a string extra.
                            startActivity(new Intent(activity, ApplyAddGroupActivity.class)
                                    .putExtra("groupId", String.valueOf(list.get(position).getGroup_id())));
                            break;
                    }
                } else {
                    TXToastUtil.getInstatnce().showMessage("该群不存在");
                }
            }
        });
    }

    private void requestSearchGroup() {
        // When the user is not logged in, nothing is sent and no dialog is shown, so the list
        // keeps its current rows.
        if (UIUtils.isLogin(activity)) {
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            // user_id and apptoken go into the POST body with search_word; the request code sends
            // the reply to the REQUEST_APP_SEARCH_GROUP branch of handler.
            String user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
            String url = "http://api.app-backend.example/api/app_search_group";
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("user_id", user_id);
            paramsMap.put("apptoken", apptoken);
            paramsMap.put("search_word", search_word);
            InterfaceManager.executeHttpPostRequest(handler, url, paramsMap, InterfaceManager.REQUEST_APP_SEARCH_GROUP);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_SEARCH_GROUP:
                    SearchGroupBean searchGroupBean = new Gson().fromJson(response, SearchGroupBean.class);
                    // Clearing before the code check means a non-200 reply also empties the list.
                    list.clear();
                    if (searchGroupBean.getCode() == 200 && !UIUtils.isNullOrEmpty(searchGroupBean.getResult())) {
                        list.addAll(searchGroupBean.getResult());
                    }
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    };

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The text is sent as typed, with no empty or trim check before the request.
                search_word = searchEdit.getText().toString();
                requestSearchGroup();
                break;
        }
    }


    /**
     * 进入chatActivity
     *
     * @param chatName 群名称
     * @param sessionId 群id
     */
    private void startChatActivity(String chatName, String sessionId) {
        /**
         * 启动聊天界面
         * 通过ChatInfo将群名称传递过去
         */
        ChatInfo chatInfo = new ChatInfo();
        // ChatInfo carries the group conversation type, the IM group id and the name, and travels
        // in the intent under the chatInfo key.
        chatInfo.setType(TIMConversationType.Group);
        chatInfo.setId(sessionId);
        chatInfo.setChatName(chatName);
        Intent intent = new Intent(activity, TIMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
