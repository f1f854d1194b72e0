/*
 * Lists past live sessions with a cover, title, visit count, reward count and time, plus a delete
 * icon that appears only in modify mode. The row and the delete icon both report through the
 * adapter's item-child click callback, so the owner tells them apart by view id.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.LiveHistoryBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class LiveRecordAdapter extends BaseQuickAdapter<LiveHistoryBean.ResultBean,BaseViewHolder> {
    private Context context;
    /**
     * Starts false, so delete icons stay hidden until setModify(true) is called.
     */
    private boolean isModify;
    public LiveRecordAdapter(Context context,@Nullable List<LiveHistoryBean.ResultBean> data) {
        super(R.layout.item_live_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveHistoryBean.ResultBean data) {
        Glide.with(context).load(data.getPic_url()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) baseViewHolder.getView(R.id.iv_pic_url));
        baseViewHolder.setText(R.id.tv_live_title,data.getTitle());
        baseViewHolder.setText(R.id.tv_live_visit_count,data.getVisit_count());
        baseViewHolder.setText(R.id.tv_live_reward_num,data.getReward_num());
        baseViewHolder.setText(R.id.tv_live_time,data.getCtime());
        // True shows the delete icon and false removes it from the layout.
        baseViewHolder.setGone(R.id.iv_del_live,isModify);
        // R.id.itemView is the layout id of the row's root, registered as a child click just like
        // the delete icon.
        baseViewHolder.addOnClickListener(R.id.itemView);
        baseViewHolder.addOnClickListener(R.id.iv_del_live);
    }
    /**
     * Rebinding every row is needed because each row reads isModify only during convert.
     */
    public void setModify(boolean modify) {
        isModify = modify;
        notifyDataSetChanged();
    }
}
