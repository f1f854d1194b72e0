/*
 * Shows a list of reward records as rows of item_anchor_user_reward, using the quick-adapter base
 * class, which inflates each row and calls convert once per visible item. convert copies five text
 * fields of the record (anchor name, title, description, time and amount) straight onto matching
 * TextViews, with no formatting.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.UserRewardBean;

import java.util.List;

public class AnchorUserRewardAdapter extends BaseQuickAdapter<UserRewardBean.ResultBean,BaseViewHolder>{

    private Context context;

    public AnchorUserRewardAdapter(Context context,@Nullable List<UserRewardBean.ResultBean> data) {
        super(R.layout.item_anchor_user_reward, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRewardBean.ResultBean item) {

        helper.setText(R.id.tv_anchor_name, item.getAnchor_name());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_description, item.getDescription());
        helper.setText(R.id.tv_ctime, item.getCtime());
        helper.setText(R.id.tv_fenbei, item.getFenbei());
    }
}
