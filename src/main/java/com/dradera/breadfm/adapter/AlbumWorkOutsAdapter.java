/*
 * Lists an album's chapters, one row each, showing the index, title, file size and duration. The
 * checked row is highlighted: a play indicator replaces the index and the texts turn orange.
 * pay_status decides whether a buy icon, a download icon or no icon is shown. Taps on a row and on
 * its icon go to an optional listener together with the row position. updateStatus changes the
 * checked flags on the shared list and redraws every row, so at most one chapter is highlighted
 * after each call.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AlbumDetailBean;
import com.dradera.breadfm.listener.OnRecyclerViewClickListener;

import java.util.List;

/**
 * 功能：专辑作品集
 */

public class AlbumWorkOutsAdapter extends BaseQuickAdapter<AlbumDetailBean.BookInfoBean.BookArticlesBean, BaseViewHolder> {
    private Context context;
    private OnRecyclerViewClickListener listener;
    /**
     * This is the same list passed to the base adapter, and updateStatus changes its checked flags
     * in place.
     */
    private List<AlbumDetailBean.BookInfoBean.BookArticlesBean> data;

    public void setListener(OnRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    public AlbumWorkOutsAdapter(Context context, @Nullable List<AlbumDetailBean.BookInfoBean.BookArticlesBean> data) {
        super(R.layout.item_album_work_outs, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AlbumDetailBean.BookInfoBean.BookArticlesBean bookArticlesBean) {
        final ImageView ivPlayStatus = helper.getView(R.id.iv_play_status);
        TextView tvSectionIndex = helper.getView(R.id.tv_section_index);
        TextView tvSectionTitle = helper.getView(R.id.tv_section_title);
        TextView tvFilesize = helper.getView(R.id.tv_filesize);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        ImageView ivPayStatus = helper.getView(R.id.iv_pay_status);
        tvSectionIndex.setText(String.valueOf(bookArticlesBean.getSection_index()));
        tvSectionTitle.setText(bookArticlesBean.getSection_title());
        tvFilesize.setText(bookArticlesBean.getFilesize());
        tvDuration.setText(bookArticlesBean.getDuration());
        // Both branches set every affected view, because recycled rows would otherwise keep the
        // highlight or the colours of a row bound before.
        if (bookArticlesBean.isChecked()) {
            ivPlayStatus.setVisibility(View.VISIBLE);
            tvSectionIndex.setVisibility(View.GONE);
            tvSectionTitle.setTextColor(context.getResources().getColor(R.color.cFF7E18));
            tvFilesize.setTextColor(context.getResources().getColor(R.color.cFF7E18));
            tvDuration.setTextColor(context.getResources().getColor(R.color.cFF7E18));
        } else {
            ivPlayStatus.setVisibility(View.GONE);
            tvSectionIndex.setVisibility(View.VISIBLE);
            tvSectionTitle.setTextColor(context.getResources().getColor(R.color.c333333));
            tvFilesize.setTextColor(context.getResources().getColor(R.color.c333333));
            tvDuration.setTextColor(context.getResources().getColor(R.color.c333333));
        }
        // A null or empty pay_status hides the icon; "unpay" shows the buy icon, and any other
        // non-empty value shows the download icon.
        if (!TextUtils.isEmpty(bookArticlesBean.getPay_status())) {//准备下载按钮
            ivPayStatus.setVisibility(View.VISIBLE);
            if (bookArticlesBean.getPay_status().equals("unpay")) {//未购买
                ivPayStatus.setImageResource(R.drawable.icon_chapter_to_buy);
            } else {//准备下载
                ivPayStatus.setVisibility(View.VISIBLE);
                ivPayStatus.setImageResource(R.drawable.icon_download_yellow);
            }
        } else {//隐藏下载按钮
            ivPayStatus.setVisibility(View.GONE);
        }
        // The whole row reports onItemViewClick, while the icon below reports onChildViewClick
        // with its view id, so the listener can tell the two taps apart.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemViewClick(helper.getAdapterPosition());
                }
            }
        });

        ivPayStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildViewClick(helper.getAdapterPosition(), R.id.iv_pay_status);
                }
            }
        });
    }

    /*更新item选中状态*/
    public void updateStatus(int position, boolean isSelected) {
        // Every flag is cleared first, so at most one item stays checked: updateStatus(2, true) on
        // 5 items leaves only index 2 checked, while updateStatus(2, false) leaves none. A
        // position outside the list makes List.get throw.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setChecked(false);
        }
        data.get(position).setChecked(isSelected);
        notifyDataSetChanged();
    }
}
