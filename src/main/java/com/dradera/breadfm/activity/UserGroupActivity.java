/*
 * Lists the chat groups the current IM user belongs to and opens a group conversation when one is
 * tapped. initView sets the title and shows the add-group button only when Constants.isTypeAnchor
 * is set, then builds the list over timGroupList. updateView fetches the groups through
 * TIMGroupManager, and its callback replaces the contents of timGroupList and refreshes the
 * adapter. The adapter and the item click handler read the same timGroupList, so a clicked
 * position indexes straight into it. The right button opens CreateGroupActivity and the back
 * button finishes the screen.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.UserGroupAdapter;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.utils.MyLogger;

import java.util.ArrayList;
import java.util.List;

public class UserGroupActivity extends BaseActivity {
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private UserGroupAdapter adapter;
    /**
     * The adapter is built over this same list instance, so updates must change it in place rather
     * than assign a new list, or the adapter would keep showing the old one.
     */
    private List<TIMGroupBaseInfo> timGroupList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_group_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("我的群组");
        // When the flag is false nothing is changed here, so ivRight keeps the visibility the
        // layout gives it.
        if (Constants.isTypeAnchor) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.icon_add_group);
        }
        initRecyclerView();
    }

    @Override
    protected void updateView() {
        // Every call fetches the whole group list again, and the result replaces what is shown.
        getGroupList();
    }

    @Override
    protected void initData() {

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserGroupAdapter(this, timGroupList);
        recyclerView.setAdapter(adapter);
        // The adapter shows this view whenever timGroupList is empty: before the fetch returns,
        // after a failed fetch, or when the user has no groups.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChatInfo chatInfo = new ChatInfo();
                // The group id becomes the chat id, and the type is set to Group, so
                // TIMChatActivity opens a group conversation rather than a one-to-one one.
                chatInfo.setId(timGroupList.get(position).getGroupId());
                chatInfo.setChatName(timGroupList.get(position).getGroupName());
                chatInfo.setType(TIMConversationType.Group);
                Intent intent = new Intent(activity, TIMChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    private void getGroupList() {
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int i, String s) {
                // On failure only the code and message are logged. The list keeps its previous
                // contents and the user sees nothing.
                MyLogger.i("timGroupBaseInfos", "code--" + i + "--s--" + s);
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                MyLogger.i("timGroupBaseInfos", JSON.toJSONString(timGroupBaseInfos));
                // Clearing before adding makes repeated fetches replace the list rather than
                // append to it. For example, 3 groups followed by a reply of 2 leaves 2 rows.
                timGroupList.clear();
                timGroupList.addAll(timGroupBaseInfos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        // Both buttons share this handler, which picks the action by the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(UserGroupActivity.this, CreateGroupActivity.class));
                break;
        }
    }
}
