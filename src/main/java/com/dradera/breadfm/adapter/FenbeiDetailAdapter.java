/*
 * Fills each row of a fenbei record with the date and clock time split from one string, a gift
 * icon looked up by name from the gift id, the gift name, the nickname, the settlement text and
 * the value text.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.FenbeiDetailBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class FenbeiDetailAdapter extends BaseQuickAdapter<FenbeiDetailBean.ResultBean, BaseViewHolder> {

    private Context context;

    public FenbeiDetailAdapter(Context context, @Nullable List<FenbeiDetailBean.ResultBean> data) {
        super(R.layout.item_fenbei_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FenbeiDetailBean.ResultBean bean) {
        if (!TextUtils.isEmpty(bean.getCtime())) {
            // Expects a date part and a clock part separated by a space: the first goes to the
            // date view and the second to the clock view. A null or empty time leaves both views
            // as they were last bound.
            String[] ctimes = bean.getCtime().split(" ");
            helper.setText(R.id.tv_data_time, ctimes[0]);
            helper.setText(R.id.tv_clock_time, ctimes[1]);
        }

        String iconName = "gift_" + bean.getGift_id();
        // The drawable is resolved at runtime from its name, so a gift id of 7 loads the drawable
        // named gift_7 from this package. An unknown name resolves to 0.
        int iconId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        Glide.with(context).load(iconId).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name, bean.getGift_str());
        helper.setText(R.id.tv_user_name, bean.getNickname());

        helper.setText(R.id.tv_status, bean.getSettle_str());
        helper.setText(R.id.tv_gift_value, bean.getFenbei_str());
    }

}
