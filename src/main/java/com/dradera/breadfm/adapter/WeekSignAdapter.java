/*
 * Binds each week-log entry to one row with a day label, a progress bar, and either a sign icon or
 * a duration text. The raw percent is scaled to a whole step count, and that count decides which
 * of the two is shown.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.UserWeekLogBean;

import java.util.List;

public class WeekSignAdapter extends BaseQuickAdapter<UserWeekLogBean.ResultBean.WeekLogBean, BaseViewHolder> {

    private Context context;

    public WeekSignAdapter(Context context, List<UserWeekLogBean.ResultBean.WeekLogBean> data) {
        super(R.layout.item_week_sign_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWeekLogBean.ResultBean.WeekLogBean item) {
        helper.setText(R.id.tv_week_days, item.day_str);
        // progress bar runs in five steps
        int percent = (int) (item.percent * 5);
        // The cast above truncates, so percent 0.5 gives 2.5 and then 2 steps, while 1.0 gives
        // exactly 5.
        helper.setProgress(R.id.seekBar, percent);

        ImageView iv = helper.getView(R.id.iv_week_sign_periods);
        TextView tv = helper.getView(R.id.tv_sign_time);
        tv.setText(item.duration);

        // Only an empty or a full bar shows the icon. Anything in between, such as 2 steps, hides
        // the icon and shows the duration text instead.
        if (percent == 0 || percent == 5) {
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);

            // The icon tests the raw percent, not the step count: it is gray only for exactly 0
            // and yellow otherwise.
            int iconRes = item.percent == 0 ? R.drawable.icon_week_sign_gray : R.drawable.icon_week_sign_yellow;

            Glide.with(context).load(iconRes).into(iv);
        } else {
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }

    }
}
