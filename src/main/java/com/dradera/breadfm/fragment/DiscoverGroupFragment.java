/*
 * Shows the group list in a two-column grid and reacts to taps according to each group's
 * membership status. updateView and each LoginEvent call requestGroupList, which shows a progress
 * dialog and posts the cached user id and token. The response returns as a Message to handler,
 * which hides the dialog, parses the JSON with Gson and refills resultBeans in place so that the
 * adapter sharing that list redraws. Users who are not logged in are sent to LoginActivity from
 * both a grid tap and the search bar.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.ApplyAddGroupActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.SearchGroupActivity;
import com.dradera.breadfm.activity.TIMChatActivity;
import com.dradera.breadfm.adapter.DiscoverGroupAdapter;
import com.dradera.breadfm.bean.GroupListBean;
import com.dradera.breadfm.event.LoginEvent;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群组
 */
public class DiscoverGroupFragment extends BaseFragment {

    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DiscoverGroupAdapter adapter;
    /**
     * Shared with DiscoverGroupAdapter by reference, so it is changed in place with clear and
     * addAll, followed by notifyDataSetChanged, rather than reassigned.
     */
    private List<GroupListBean.ResultBean> resultBeans = new ArrayList<>();
    /**
     * Sent unchanged when no cached login data exists; once read from the cache, the values stay
     * in these fields for later requests.
     */
    private String user_id = "0";
    private String apptoken = "";

    public static DiscoverGroupFragment newInstance() {
        return new DiscoverGroupFragment();
    }

    @SuppressLint("HandlerLeak")
    private android.os.Handler handler = new android.os.Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed for every message, whatever its what code, before any
            // parsing.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String json=(String) msg.obj;
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_GROUP_LIST://群列表
                    MyLogger.i("REQUEST_APP_GROUP_LIST","response--"+json);
                    // A null parse result or a code other than 200 leaves the current list and
                    // screen unchanged.
                    GroupListBean mGroupListBean = new Gson().fromJson(json, GroupListBean.class);
                    if (mGroupListBean!=null){
                        if(mGroupListBean.getCode()==200){
                            resultBeans.clear();
                            // For example, a code-200 response with three results leaves
                            // resultBeans holding exactly those three, with earlier entries
                            // dropped.
                            resultBeans.addAll(mGroupListBean.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView(View view) {
        initRecyclerView();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void updateView() {
        // Fetches the list afresh on each updateView call.
        requestGroupList();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(Object event) {
        // Only LoginEvent is acted on; the refetch then reads the newly cached credentials in
        // requestGroupList.
        if (event instanceof LoginEvent) {
            LoginEvent mLoginEvent = (LoginEvent) event;
            if (mLoginEvent!=null){
                requestGroupList();
            }
        }
    }

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new FullyGridLayoutManager(
                activity, 2, LinearLayoutManager.VERTICAL, false));
        adapter = new DiscoverGroupAdapter(activity, resultBeans);
        recyclerView.setAdapter(adapter);

        // Inflated without a parent; the adapter shows it while resultBeans is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks run in order: login, then a non-empty group id, then status. isfull shows
                // a full-group toast, joined opens the chat, joining shows a pending-review toast,
                // and any other status opens ApplyAddGroupActivity with the numeric group id
                // passed as a string.
                if (UIUtils.isLogin(activity)){
                    if (!TextUtils.isEmpty(resultBeans.get(position).getTim_group_id())){
                        if (resultBeans.get(position).getStatus().equals("isfull")){//群人数已满
                            TXToastUtil.getInstatnce().showMessage("该群已满");
                        }else {
                            if (resultBeans.get(position).getStatus().equals("joined")){//已加入
                                startChatActivity(resultBeans.get(position).getGroup_name(),resultBeans.get(position).getTim_group_id());
                            }else {//未加入
                                if (resultBeans.get(position).getStatus().equals("joining")){
                                    TXToastUtil.getInstatnce().showMessage("等待审核中");
                                }else {
                                    startActivity(new Intent(activity, ApplyAddGroupActivity.class).putExtra("groupId",String.valueOf(resultBeans.get(position).getGroup_id())));
                                }
                            }
                        }
                    }else {
                        TXToastUtil.getInstatnce().showMessage("该群不存在");
                    }
                }else {
                    startActivity(new Intent(activity,LoginActivity.class));
                }

            }
        });
    }



    private void requestGroupList(){
        // The dialog opened here is closed by handler when the response message arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        if (UseridTokenCache.getUseridTokenCache(activity).getDataBean()!=null){
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }

        Map<String,Object> map2 = new HashMap<>();
        map2.put("user_id",user_id);
        map2.put("apptoken",apptoken);

        // REQUEST_APP_GROUP_LIST is the what code that handler's switch matches to parse this
        // response.
        InterfaceManager.executeHttpPostRequest(handler, "https://app.example/api/app_group_list", map2, InterfaceManager.REQUEST_APP_GROUP_LIST);
    }

    @OnClick(R.id.layout_search)
    public void onViewClicked(View view) {
        // Only layout_search is handled, the single id bound to this method.
        switch (view.getId()) {
            case R.id.layout_search:
                if (UIUtils.isLogin(activity)){
                    startActivity(new Intent(activity,SearchGroupActivity.class));
                }else {
                    startActivity(new Intent(activity,LoginActivity.class));
                }
                break;
        }
    }

    private void startChatActivity(String groupName,String groupId){
        ChatInfo chatInfo = new ChatInfo();
        // Marks a group conversation and fills in the group's IM id and name; the whole ChatInfo
        // is passed in the intent under the chatInfo key.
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
        return R.layout.fragment_discover_group;
    }
}
