/*
 * Binds message reminder rows. Each text field is hidden when its value is empty, and the agree
 * button appears only for group messages. Taps on the row and on the agree button are registered
 * as child clicks for the adapter's child-click listener.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.UserMessageBean;

import java.util.List;

public class UserMessageRemindAdapter extends BaseQuickAdapter<UserMessageBean.ResultBean, BaseViewHolder> {

    private Context context;

    public UserMessageRemindAdapter(Context context, @Nullable List<UserMessageBean.ResultBean> data) {
        super(R.layout.item_user_message_remind, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageBean.ResultBean item) {
        helper.setText(R.id.tv_pre_name, item.getPre_name());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_ext_title, item.getExt_title());
        helper.setText(R.id.tv_ctime, item.getCtime());
        // setGone shows the view when its second argument is true. TextUtils.isEmpty is true for
        // both null and "", so a missing field collapses its view.
        helper.setGone(R.id.tv_pre_name, !TextUtils.isEmpty(item.getPre_name()));
        helper.setGone(R.id.tv_title, !TextUtils.isEmpty(item.getTitle()));
        helper.setGone(R.id.tv_ext_title, !TextUtils.isEmpty(item.getExt_title()));
        // The new-message marker is always hidden in this list.
        helper.setGone(R.id.tv_new_message, false);
        // TextUtils.equals tolerates null, so a missing click type hides the button rather than
        // throwing.
        helper.setGone(R.id.tv_agree_group, TextUtils.equals(item.getClick_type(), "group"));
        // Registering the ids here routes their taps to the adapter's item-child click listener,
        // which can tell the row tap from the agree tap by view id.
        helper.addOnClickListener(R.id.itemView);
        helper.addOnClickListener(R.id.tv_agree_group);
    }
}
