/*
 * Binds a list of hot labels, each drawn either as a Glide-loaded picture (when type_id is "-2")
 * or as plain text. The label whose adapter position equals mposition is styled as selected:
 * larger, and with view_line shown. Callers move the selection through setMposition, which rebinds
 * every row so the previous choice goes back to the plain style.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.HotLabelData;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.ScreenUtils;

import java.util.List;

public class HomeHotLabelAdapter extends BaseQuickAdapter<HotLabelData.ResultsBean, BaseViewHolder> {

    /**
     * Adapter position of the selected label; -1 matches no position, so every row is drawn
     * unselected.
     */
    private int mposition = -1;
    private Context context;

    public HomeHotLabelAdapter(Context context, List<HotLabelData.ResultsBean> data, int mposition) {
        super(R.layout.item_home_hot_label_list, data);
        this.context = context;
        this.mposition = mposition;
    }

    /**
     * Refreshes every row rather than just two, because the adapter keeps no record of the
     * previous selection.
     */
    public void setMposition(int mposition) {
        this.mposition = mposition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HotLabelData.ResultsBean item) {
        TextView tv_tag_name = helper.getView(R.id.tv_tag_name);
        tv_tag_name.setText(item.title);
        ImageView tv_tag_icon = helper.getView(R.id.iv_tag);
        View view_line = helper.getView(R.id.view_line);

        // Each branch sets visibility, size and line state for both the selected and plain cases,
        // because recycled holders keep whatever an earlier item left. Text sizes 19 and 15 are in
        // sp, the unit TextView.setTextSize(float) uses.
        if (item.type_id.equals("-2")) {
            tv_tag_icon.setVisibility(View.VISIBLE);
            tv_tag_name.setVisibility(View.GONE);
            Glide.with(context).load(item.pic).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(tv_tag_icon);
            if (mposition == helper.getAdapterPosition()) {
                // A selected picture grows from 50 x 16.5 dp to 60.5 x 19.5 dp, keeping the
                // width-to-height ratio near 3.
                setImageParams(tv_tag_icon, 60.5f, 19.5f);
                view_line.setVisibility(View.VISIBLE);
            } else {
                setImageParams(tv_tag_icon, 50f, 16.5f);
                view_line.setVisibility(View.GONE);
            }
        } else {
            tv_tag_icon.setVisibility(View.GONE);
            tv_tag_name.setVisibility(View.VISIBLE);

            if (mposition == helper.getAdapterPosition()) {
                tv_tag_name.setTextColor(context.getResources().getColor(R.color.black));
                tv_tag_name.setTextSize(19);
                tv_tag_name.getPaint().setFakeBoldText(true);
                view_line.setVisibility(View.VISIBLE);
            } else {
                tv_tag_name.setTextColor(context.getResources().getColor(R.color.c666666));
                tv_tag_name.setTextSize(15);
                tv_tag_name.getPaint().setFakeBoldText(false);
                view_line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Edits the view's own layout params in place, converting dp through ScreenUtils.dp2px, and
     * reassigns them so the new size is laid out; the two log lines record the size before and
     * after.
     */
    private void setImageParams(ImageView thumbTv, float width, float height) {
        ViewGroup.LayoutParams layoutParams = thumbTv.getLayoutParams();
        MyLogger.i("setImageParams", "0000-width---" + layoutParams.width + "---height---" + layoutParams.height);
        layoutParams.width = ScreenUtils.dp2px(width);
        layoutParams.height = ScreenUtils.dp2px(height);
        MyLogger.i("setImageParams", "1111-width---" + layoutParams.width + "---height---" + layoutParams.height);
        thumbTv.setLayoutParams(layoutParams);
    }

}
