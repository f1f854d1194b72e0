/*
 * Binds GroupMemberInfo items to item_group_members rows through BaseQuickAdapter.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.dradera.breadfm.R;

import java.util.List;

public class GroupMembersAdapter extends BaseQuickAdapter<GroupMemberInfo, BaseViewHolder> {

    private Context context;

    public GroupMembersAdapter(Context context, @Nullable List<GroupMemberInfo> data) {
        super(R.layout.item_group_members, data);
        this.context = context;
    }

    /**
     * Writes nothing to the row, so each row shows the layout as inflated, whatever the member.
     */
    @Override
    protected void convert(BaseViewHolder helper, GroupMemberInfo item) {


    }
}
