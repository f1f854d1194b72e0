/*
 * Shows one chat group's info screen and its actions for the group id passed in the "groupId"
 * extra. updateView resets state and fetches the group profile from TIMGroupManager; setGroupInfo
 * fills the header and then chains the member list load and a paged member-detail load, and the
 * horizontal adapter is refreshed only after the last page. Clicks all pass through onViewClicked:
 * edit rows open AmendGroupInfoActivity, gift giving posts an HTTP request for the anchor id, and
 * exit asks for confirmation before posting an exit request. HTTP replies come back on the
 * main-thread handler keyed by msg.what; a successful exit reply then dissolves or quits the IM
 * group and closes the screen. mGroupInfo is the shared state read by every one of these paths.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.GroupMembersAdapter;
import com.dradera.breadfm.bean.AnchorIdByTgidBean;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群聊信息
 */
public class GroupChatInfoActivity extends BaseActivity
{
    private static final String TAG = GroupChatInfoActivity.class.getSimpleName();
    /**
     * Batch size for member-detail requests; for 120 members the requests cover [0,50), [50,100)
     * and [100,120).
     */
    private static final int PAGE = 50;
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_anchor_mode)
    LinearLayout llAnchorMode;
    @BindView(R.id.ll_gift_giving)
    LinearLayout llGiftGiving;
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;
    @BindView(R.id.ll_group_title)
    RelativeLayout llGroupTitle;
    @BindView(R.id.tv_group_notice)
    TextView tvGroupNotice;
    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;
    @BindView(R.id.tv_group_nickname)
    TextView tvGroupNickname;
    @BindView(R.id.ll_group_nickname)
    RelativeLayout llGroupNickname;
    @BindView(R.id.tv_exit_group)
    TextView tvExitGroup;
    /**
     * Do-not-disturb switch state, flipped by onViewClicked and mirrored only into ivDisturb's
     * selected state.
     */
    private boolean isDisturb;
    private String groupId;
    /**
     * Replaced with a fresh instance on every updateView and filled from the IM result;
     * setGroupInfo, the click handlers and the handler all read it.
     */
    private GroupInfo mGroupInfo = null;
    /**
     * The adapter is built with this list instance, but loadGroupMembers later swaps in a new
     * list, so the adapter is refreshed through setNewData rather than through this reference.
     */
    private List<GroupMemberInfo> mGroupMembers = new ArrayList<>();
    /**
     * Cache filled by getSelfGroupInfo on its first successful lookup.
     */
    private GroupMemberInfo mSelfInfo;
    private GroupMembersAdapter membersAdapter;

    /**
     * Filled from UseridTokenCache just before each exit request and sent as request parameters.
     */
    private String user_id = "";
    private String apptoken = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat_info_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("群聊信息");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // groupId drives every IM call and both HTTP requests; if the extra is absent it stays
        // null.
        groupId = getIntent().getStringExtra("groupId");
    }

    @Override
    protected void updateView() {
        // A new GroupInfo and an emptied list ensure a reload never mixes in members or fields
        // from an earlier load.
        mGroupInfo = new GroupInfo();
        mGroupMembers.clear();
        loadGroupPublicInfo();
    }

    private void initRecyclerView() {
        // Horizontal with reverseLayout true, so the first member is drawn at the far end and the
        // list grows back from there.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true));
        membersAdapter = new GroupMembersAdapter(this,mGroupMembers);
        recyclerView.setAdapter(membersAdapter);
    }

    private void loadGroupPublicInfo(){
        // getGroupInfo takes a list of ids; only the single id is sent and only the first result
        // is used.
        List<String> groupList = new ArrayList<>();
        groupList.add(groupId);
        TIMGroupManager.getInstance().getGroupInfo(groupList, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                // Failure is only logged, so the views keep whatever the layout shows by default.
                MyLogger.i("loadGroupPublicInfo", "loadGroupPublicInfo failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                MyLogger.i("loadGroupPublicInfo", JSON.toJSONString(timGroupDetailInfoResults));
                // An empty result leaves the screen unfilled; otherwise the first result is copied
                // into mGroupInfo and the views are populated.
                if (timGroupDetailInfoResults.size()>0){
                    mGroupInfo.covertTIMGroupDetailInfo(timGroupDetailInfoResults.get(0));
                    if (mGroupInfo != null){
                        setGroupInfo();
                    }
                }
            }
        });
    }

    private void loadGroupMembers() {
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                MyLogger.i("loadGroupMembers", "loadGroupMembers failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                MyLogger.i("loadGroupMembers", "timGroupMemberInfos---"+JSON.toJSONString(timGroupMemberInfos));
                // First pass finds the login user's entry to show its name card, or a placeholder
                // when the card is empty.
                for (int i =0;i<timGroupMemberInfos.size();i++){
                    if (timGroupMemberInfos.get(i).getUser().equals(TIMManager.getInstance().getLoginUser())){
                        if (!TextUtils.isEmpty(timGroupMemberInfos.get(i).getNameCard())){
                            tvGroupNickname.setText(timGroupMemberInfos.get(i).getNameCard());
                        }else {
                            tvGroupNickname.setText("暂未设置昵称");
                        }
                    }
                }
                //群成员转换为成员信息列表
                List<GroupMemberInfo> tempMembers = new ArrayList<>();
                // Second pass converts every IM member into the UI member type, keeping server
                // order.
                for(int i = 0; i < timGroupMemberInfos.size(); i++) {
                    tempMembers.add(new GroupMemberInfo().covertTIMGroupMemberInfo(timGroupMemberInfos.get(i)));
                }
                // mGroupInfo gets the same list object, so details set later on mGroupMembers
                // entries show through mGroupInfo.getMemberDetails.
                mGroupMembers = tempMembers;
                mGroupInfo.setMemberDetails(mGroupMembers);
                MyLogger.i("mGroupInfo", "mGroupInfo---"+JSON.toJSONString(mGroupInfo));
                // Details are fetched starting at index 0; the adapter is updated only when every
                // page succeeds, and a failing page leaves it unchanged because onError is empty.
                loadGroupMembersDetail(0, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        MyLogger.i("mGroupInfo", "getMemberDetails---"+JSON.toJSONString(mGroupInfo.getMemberDetails()));
                        membersAdapter.setNewData(mGroupInfo.getMemberDetails());
                    }
                    @Override
                    public void onError(String module, int errCode, String errMsg) {}
                });
            }
        });
    }

    /**
     * Returns without calling callBack when callBack is null or there are no members, so an empty
     * group never reaches onSuccess and the adapter is not refreshed.
     */
    private void loadGroupMembersDetail(final int begin, final IUIKitCallBack callBack) {
        if (callBack == null) {
            return;
        }

        List<String> users = new ArrayList<>();

        if(mGroupMembers.size() == 0){
            return;
        }

        // Clamps the page end to the list size: begin 100 with 120 members gives end 120, not 150.
        final int end = (begin + PAGE) > mGroupMembers.size() ? mGroupMembers.size() : (begin + PAGE);
        for(int i = begin; i < end; i++){
            users.add(mGroupMembers.get(i).getAccount());
        }
        TIMGroupManager.getInstance().getGroupMembersInfo(mGroupInfo.getId(), users, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getGroupMembersInfo failed, code: " + code + "|desc: " + desc);
                callBack.onError(TAG,code, desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                TUIKitLog.i(TAG, "getGroupMembersInfo success: " + timGroupMemberInfos.size());
                // For each member in the page, the result list is scanned from the end; the match
                // is attached as detail and removed so later scans get shorter, and members
                // without a match keep no detail.
                for(int i = begin; i < end; i++){
                    GroupMemberInfo groupMemberInfo = mGroupMembers.get(i);
                    for (int j = timGroupMemberInfos.size()-1; j >= 0 ; j--){
                        TIMGroupMemberInfo timGroupMemberInfo = timGroupMemberInfos.get(j);
                        if (groupMemberInfo.getAccount().equals(timGroupMemberInfo.getUser())){
                            groupMemberInfo.setDetail(timGroupMemberInfo);
                            timGroupMemberInfos.remove(j);
                            break;
                        }
                    }
                }
                // Recurses to the next page from inside the callback, so pages load one after
                // another and onSuccess fires once after the final page; any page error stops the
                // chain.
                if (end < mGroupMembers.size()) {
                    loadGroupMembersDetail(end,callBack);
                }else {
                    callBack.onSuccess(null);
                }
            }
        });
    }

    /**
     * The exit label starts as the dissolve text and is switched to the quit text for non-owners
     * and for owners of a "Private" type group, the same split the handler uses to choose
     * deleteGroup or quitGroup.
     */
    private void setGroupInfo() {
        MyLogger.i("setGroupInfo", JSON.toJSONString(mGroupInfo));
        tvMemberCount.setText("共"+mGroupInfo.getMemberCount()+"人");
        tvGroupTitle.setText(mGroupInfo.getGroupName());
        tvGroupNotice.setText(TextUtils.isEmpty(mGroupInfo.getNotice()) ? "暂未填写群公告呦~" : mGroupInfo.getNotice());
        // Member loading starts only here, after the group profile arrives, because
        // loadGroupMembersDetail needs mGroupInfo.getId().
        loadGroupMembers();
        tvExitGroup.setText("解散该群");

        if (mGroupInfo.isOwner()) {
            //自己是群主：隐藏主播模式，私有群只能退出
            llAnchorMode.setVisibility(View.GONE);
            if (mGroupInfo.getGroupType().equals("Private")){
                tvExitGroup.setText("退出群聊");
            }
        } else {
            //自己不是群主的话，显示退出群
            llAnchorMode.setVisibility(View.VISIBLE);
            tvExitGroup.setText("退出群聊");
        }
    }

    /**
     * Returns the login user's name card or an empty string, never null; it is empty until member
     * details have loaded, since the card comes from the detail object.
     */
    public String getNickName(){
        String nameCard = "";
        if (getSelfGroupInfo() != null && getSelfGroupInfo().getDetail() != null) {
            nameCard = getSelfGroupInfo().getDetail().getNameCard();
        }

        if (nameCard == null){
            nameCard = "";
        }

        return nameCard;
    }

    /**
     * Returns the cached entry once found; otherwise scans mGroupMembers for the login user's
     * account, caches the match, or returns null when there is none.
     */
    public GroupMemberInfo getSelfGroupInfo() {
        if (mSelfInfo != null) {
            return mSelfInfo;
        }
        MyLogger.i("mGroupMembers", "mGroupMembers---"+JSON.toJSONString(mGroupMembers));
        for (int i = 0; i < mGroupMembers.size(); i++) {
            GroupMemberInfo info = mGroupMembers.get(i);
            if (TextUtils.equals(info.getAccount(), TIMManager.getInstance().getLoginUser())) {
                mSelfInfo = info;
                return info;
            }
        }
        return null;
    }

    private void requestExitGroup() {
        // Returns silently when UIUtils reports the user is not logged in, so no dialog or request
        // starts.
        if (!UIUtils.isLogin(GroupChatInfoActivity.this.activity)) {
            return;
        }
        // The progress dialog shown here is dismissed by the handler when any reply arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        // group_id is sent empty; the group is identified to the server only by tim_group_id.
        params.put("group_id", "");
        params.put("tim_group_id", groupId);
        String INTERFACE_APP_EXIT_GROUP = "https://api.example/api/app_exit_qroup";// 退出群聊接口
        // The reply arrives on handler with what set to REQUEST_APP_EXIT_GROUP and the response
        // string in obj.
        InterfaceManager.executeHttpPostRequest(handler, INTERFACE_APP_EXIT_GROUP, params, InterfaceManager.REQUEST_APP_EXIT_GROUP);
    }

    /**
     * Unlike the exit request there is no login check; only the group id is sent, and the reply is
     * routed by REQUEST_APP_GET_ANCHORID_BYTGID.
     */
    private void requestGetAnchoridByTgid() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("tim_group_id", groupId);
        String INTERFACE_APP_GET_ANCHORID_BYTGID = "https://api.example/api/app_get_anchorid_by_tgid";// 群聊中根据群id获取对应主播id
        InterfaceManager.executeHttpPostRequest(handler, INTERFACE_APP_GET_ANCHORID_BYTGID, params, InterfaceManager.REQUEST_APP_GET_ANCHORID_BYTGID);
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
                case InterfaceManager.REQUEST_APP_EXIT_GROUP:// 退出群聊
                    MyLogger.i("REQUEST_APP_EXIT_GROUP", "response--" + response);
                    ReqResultBean reqResultBean = new Gson().fromJson(response, ReqResultBean.class);
                    // The server message is toasted whatever the code, so failures are reported
                    // through the same toast.
                    TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                    int code = reqResultBean.getCode();
                    if (code == 200) {// 请求成功，退出或解散IM群聊并关闭页面
                        // The IM group is touched only after the server returns 200, and the
                        // screen closes only after the IM call succeeds.
                        if (mGroupInfo.isOwner() && !mGroupInfo.getGroupType().equals("Private")) {
                            deleteGroup();
                        } else {
                            quitGroup();
                        }
                    }
                    break;
                case InterfaceManager.REQUEST_APP_GET_ANCHORID_BYTGID:// 群聊中根据群id获取对应主播id
                    MyLogger.i("REQUEST_APP_GET_ANCHORID_BYTGID", "response--" + response);
                    AnchorIdByTgidBean anchorIdByTgidBean = new Gson().fromJson(response, AnchorIdByTgidBean.class);
                    int respCode = anchorIdByTgidBean.getCode();
                    if (respCode == 200) {// 获取成功，进入礼物打赏
                        // Passes the anchor id, the fixed type "anchorReward" and the group name;
                        // a non-200 code shows a failure toast instead.
                        startActivity(new Intent(activity, GiftGivingActivity.class)
                                .putExtra("type", "anchorReward")
                                .putExtra("anchor_id", anchorIdByTgidBean.getAnchor_id())
                                .putExtra("groupName", mGroupInfo.getGroupName()));
                    } else {
                        TXToastUtil.getInstatnce().showMessage("主播ID获取失败");
                    }
                    break;
            }
        }
    };

    /**
     * One dispatcher for every bound click, switching on the view id; the ids must match those the
     * binder wires up.
     */
    @OnClick({R.id.iv_back, R.id.ll_group_title, R.id.tv_group_notice, R.id.iv_disturb, R.id.ll_group_nickname, R.id.ll_gift_giving, R.id.tv_exit_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.ll_group_title:// 群名称
                // The three edit rows open the same activity and differ only in the amendType
                // extra ("title", "notice" or "nickName").
                startActivity(new Intent(activity, AmendGroupInfoActivity.class).putExtra("amendType", "title").putExtra("mGroupInfo", mGroupInfo));
                break;
            case R.id.tv_group_notice:// 群公告
                startActivity(new Intent(activity, AmendGroupInfoActivity.class).putExtra("amendType", "notice").putExtra("mGroupInfo", mGroupInfo));
                break;
            case R.id.iv_disturb:// 消息免打扰开关
                // Sets the icon's selected state from the old flag value and then flips the flag,
                // so each tap alternates the two.
                if (!isDisturb) {
                    ivDisturb.setSelected(true);
                } else {
                    ivDisturb.setSelected(false);
                }
                isDisturb = !isDisturb;
                break;
            case R.id.ll_group_nickname:// 群昵称
                startActivity(new Intent(activity, AmendGroupInfoActivity.class).putExtra("amendType", "nickName").putExtra("mGroupInfo", mGroupInfo));
                break;
            case R.id.ll_gift_giving:// 礼物打赏
                requestGetAnchoridByTgid();
                break;
            case R.id.tv_exit_group:// 退出群聊
                // The three dialogs differ only in their title; every confirm calls
                // requestExitGroup and every cancel does nothing, so dissolve or quit is chosen
                // again in the handler from mGroupInfo.
                if (mGroupInfo.isOwner()) {
                    //自己是群主：非私有群解散，私有群退出
                    if (!mGroupInfo.getGroupType().equals("Private")){
                        TUIKitDialog dialog = new TUIKitDialog(this)
                                .builder()
                                .setCancelable(true)
                                .setCancelOutside(true)
                                .setTitle("您确认解散该群?")
                                .setDialogWidth(0.75f)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestExitGroup();
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                        dialog.show();
                    }else {
                        TUIKitDialog dialog = new TUIKitDialog(this)
                                .builder()
                                .setCancelable(true)
                                .setCancelOutside(true)
                                .setTitle("您确认退出该群？")
                                .setDialogWidth(0.75f)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestExitGroup();
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                        dialog.show();
                    }
                } else {
                    //自己不是群主的话，退出群
                    TUIKitDialog dialog = new TUIKitDialog(this)
                            .builder()
                            .setCancelable(true)
                            .setCancelOutside(true)
                            .setTitle("您确认退出该群？")
                            .setDialogWidth(0.75f)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestExitGroup();
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Dissolves the IM group; the screen finishes only on success, and a failure shows a toast and
     * leaves it open.
     */
    private void deleteGroup(){
        TIMGroupManager.getInstance().deleteGroup(mGroupInfo.getId(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "deleteGroup failed, code: " + code + "|desc: " + desc);
                TXToastUtil.getInstatnce().showMessage("操作失败!");
            }

            @Override
            public void onSuccess() {
                finish();
            }
        });
    }

    /**
     * Leaves the IM group, with the same rule: finish on success, toast and stay open on failure.
     */
    private void quitGroup(){
        TIMGroupManager.getInstance().quitGroup(mGroupInfo.getId(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "quitGroup failed, code: " + code + "|desc: " + desc);
                TXToastUtil.getInstatnce().showMessage("操作失败!");
            }

            @Override
            public void onSuccess() {
                finish();
            }
        });
    }
}
