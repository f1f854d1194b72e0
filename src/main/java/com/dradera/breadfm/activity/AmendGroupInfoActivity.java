/*
 * Edits one field of a chat group through the IM SDK's group manager. initData reads the edit type
 * and group from the intent, then sets the title and prefill. save sends the trimmed text either
 * as the user's member name card or as a group name or notice. It closes the screen only on
 * success.
 */
package com.dradera.breadfm.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.TXToastUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/**
 * Edits one thing of a chat group ("mGroupInfo" extra) through the IM SDK, chosen by "amendType":
 * the group's name ("title"), its notice ("notice") or the user's own name card in it
 * ("nickName"). The group info screen reloads the group when it comes back.
 */
public class AmendGroupInfoActivity extends BaseActivity {

    private EditText etKey;
    private String amendType;
    private GroupInfo groupInfo;

    @Override
    protected int getLayoutId() {
        // Reuses the feedback screen's layout; its submit button acts as the save button here.
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        etKey = findViewById(R.id.etKey);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_feedback).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        amendType = getIntent().getStringExtra("amendType");
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("mGroupInfo");
        TextView titleBarText = findViewById(R.id.titleBarText);
        if ("title".equals(amendType)) {
            titleBarText.setText("修改群名称");
            etKey.setText(groupInfo.getGroupName());
        } else if ("notice".equals(amendType)) {
            titleBarText.setText("修改群公告");
            etKey.setText(groupInfo.getNotice());
        } else {
            titleBarText.setText("我在本群的昵称");
        }
    }

    private void save() {
        String text = etKey.getText().toString().trim();
        // trim() runs first, so input of only spaces is rejected too.
        if (TextUtils.isEmpty(text)) {
            TXToastUtil.getInstatnce().showMessage("请输入内容");
            return;
        }
        // One callback serves every branch: errors show the SDK's description and keep the screen
        // open, and success closes it.
        TIMCallBack callBack = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                TXToastUtil.getInstatnce().showMessage("修改失败：" + desc);
            }

            @Override
            public void onSuccess() {
                TXToastUtil.getInstatnce().showMessage("修改成功");
                finish();
            }
        };
        if ("nickName".equals(amendType)) {
            TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(
                    groupInfo.getId(), TIMManager.getInstance().getLoginUser());
            // The name card changes only for the logged-in user's own membership in this group.
            param.setNameCard(text);
            TIMGroupManager.getInstance().modifyMemberInfo(param, callBack);
        } else {
            TIMGroupManager.ModifyGroupInfoParam param = new TIMGroupManager.ModifyGroupInfoParam(groupInfo.getId());
            // Every type that is not "title" in this branch writes the group notice.
            if ("title".equals(amendType)) {
                param.setGroupName(text);
            } else {
                param.setNotification(text);
            }
            TIMGroupManager.getInstance().modifyGroupInfo(param, callBack);
        }
    }
}
