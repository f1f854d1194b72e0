/*
 * Binds each timeline post into a row with the author's avatar, name, time and text, a nested
 * picture grid, and praise, comment and reward counters. A tap on a grid picture opens a preview
 * from inside this adapter. Taps on the row, the avatar and the three action areas go to the
 * adapter's child-click listener, so the host screen handles them.
 */
package com.dradera.breadfm.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.TimeLineBean;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.FullyGridLayoutManager;

import java.util.List;

public class DiscoverAnchorDynamicAdapter extends BaseQuickAdapter<TimeLineBean.ResultBean, BaseViewHolder> {

    private Context context;

    public DiscoverAnchorDynamicAdapter(Context context, @Nullable List<TimeLineBean.ResultBean> data) {
        super(R.layout.item_discover_anchor_dynamic, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TimeLineBean.ResultBean bean) {
        Glide.with(context).load(bean.getUser_avatar()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, bean.getUser_name());
        helper.setText(R.id.tv_time, bean.getCtime());
        helper.setText(R.id.tv_content, bean.getContent());

        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
        // A new grid manager and picture adapter are built on every bind, so a recycled row never
        // keeps the previous post's pictures. The grid has three columns, so six pictures fill two
        // rows.
        FullyGridLayoutManager fullyLayoutManager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(fullyLayoutManager);
        TimeLinePicAdapter adapter = new TimeLinePicAdapter(context, bean.getPic_url());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid is filled from getPic_url, but the preview takes getReal_pic_url
                // together with the tapped position. When that list is null or empty, the tap does
                // nothing. The context must be an Activity because it is cast here.
                if (!UIUtils.isNullOrEmpty(bean.getReal_pic_url())) {
                    UIUtils.previewImageView((Activity) context, bean.getReal_pic_url(), position);
                }
            }
        });

        helper.setText(R.id.tv_praise_num, bean.getPraise_num());
        ImageView zanImageView = helper.getView(R.id.iv_zan);
        // Only an is_praise of 0 shows the white icon; any other value, such as 1, shows the red
        // one.
        zanImageView.setImageResource(bean.getIs_praise() == 0 ? R.drawable.icon_criticism_zan_white : R.drawable.icon_criticism_zan_red);
        helper.setText(R.id.tv_comment_num, bean.getComment_num());
        helper.setText(R.id.tv_reward_num, bean.getReward_num());

        // These ids are reported through BaseQuickAdapter's child-click callback instead of being
        // handled in this adapter.
        helper.addOnClickListener(R.id.itemView);
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.layout_zan);
        helper.addOnClickListener(R.id.layout_comment);
        helper.addOnClickListener(R.id.layout_reward);
    }
}
