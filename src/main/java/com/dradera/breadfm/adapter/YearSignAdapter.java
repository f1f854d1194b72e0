/*
 * Shows one badge per list item, choosing a yellow or gray drawable from the item value and a
 * numbered variant from the row position.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;

import java.util.List;

public class YearSignAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Context context;

    public YearSignAdapter(Context context, List<Integer> data) {
        super(R.layout.item_year_sign_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView iv = helper.getView(R.id.iv_sign_periods);

        int iconRes;
        if (item == 1) {
            // Position 0 with value 1 looks up icon_badge_yellow_1; getIdentifier returns 0 when
            // no drawable has that name.
            iconRes = context.getResources().getIdentifier("icon_badge_yellow_" + (helper.getAdapterPosition() + 1),
                    "drawable", context.getPackageName());
        } else {
            // Any value other than 1, such as 0 or 2, takes the gray name with the same position
            // number.
            iconRes = context.getResources().getIdentifier("icon_badge_gray_" + (helper.getAdapterPosition() + 1),
                    "drawable", context.getPackageName());
        }
        Glide.with(context).load(iconRes).into(iv);

    }
}
