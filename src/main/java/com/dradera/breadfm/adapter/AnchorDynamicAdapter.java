/*
 * Binds each timeline post to a row showing the avatar, author, time, text, a nested three-column
 * grid of pictures, and the praise, comment and reward counts. Picture taps open a preview of the
 * full-size picture list. Taps on the delete, praise, comment and reward areas are only registered
 * here, and they reach whatever OnItemChildClickListener the owner sets. The isDelete flag,
 * switched by setDelete, decides for every row whether the delete icon shows.
 */
package com.dradera.breadfm.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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

public class AnchorDynamicAdapter extends BaseQuickAdapter<TimeLineBean.ResultBean, BaseViewHolder> {

    private Context context;
    /**
     * When true, every row shows its delete icon; it is changed only through setDelete.
     */
    private boolean isDelete;

    public AnchorDynamicAdapter(Context context, @Nullable List<TimeLineBean.ResultBean> data) {
        super(R.layout.item_anchor_dynamic, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TimeLineBean.ResultBean item) {
        Glide.with(context)
                .load(item.getUser_avatar())
                .apply(GlideRequestOptions.getInstance().circleRequestOption())
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getUser_name());
        helper.setText(R.id.tv_time, item.getCtime());
        helper.setText(R.id.tv_content, item.getContent());

        // A new grid layout manager and picture adapter are built on every bind, so a recycled row
        // never keeps the previous post's pictures.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 3, LinearLayoutManager.VERTICAL,false));
        TimeLinePicAdapter timeLinePicAdapter = new TimeLinePicAdapter(context, item.getPic_url());
        recyclerView.setAdapter(timeLinePicAdapter);
        timeLinePicAdapter.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview uses the real picture list, not the pic_url thumbnails, and starts
                // at the tapped grid position. The cast requires the adapter's context to be an
                // Activity.
                if (!UIUtils.isNullOrEmpty(item.getReal_pic_url())) {
                    UIUtils.previewImageView((Activity) context, item.getReal_pic_url(), position);
                }
            }
        });

        // After the praise count, the icon is chosen: an is_praise of 0 shows the white icon and
        // any other value shows the red one.
        helper.setText(R.id.tv_praise_num, item.getPraise_num());
        ((ImageView)helper.getView(R.id.iv_zan)).setImageResource(item.getIs_praise() == 0 ?R.drawable.icon_criticism_zan_white
                : R.drawable.icon_criticism_zan_red);

        helper.setText(R.id.tv_comment_num, item.getComment_num());
        helper.setText(R.id.tv_reward_num, item.getReward_num());

        // setGone shows the view when its flag is true and hides it as GONE otherwise, so the
        // delete icon appears only in delete mode.
        helper.setGone(R.id.iv_del_dynamic, isDelete);

        // These ids are reported with the row position through the child-click listener; this
        // adapter handles none of them itself.
        helper.addOnClickListener(R.id.iv_del_dynamic);
        helper.addOnClickListener(R.id.layout_zan);
        helper.addOnClickListener(R.id.layout_comment);
        helper.addOnClickListener(R.id.layout_reward);
    }

    /**
     * Rebinds all rows because the flag affects every visible item.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }
}
