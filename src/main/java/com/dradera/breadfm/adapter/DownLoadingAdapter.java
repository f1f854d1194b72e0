/*
 * Lists the sections still downloading, each with a status icon, title, size, duration, a numeric
 * progress bar and a delete icon. Row taps and delete taps are sent with the row's current adapter
 * position to an optional OnRecyclerViewClickListener set through setListener.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AlbumDetailBean;
import com.dradera.breadfm.listener.OnRecyclerViewClickListener;

import java.util.List;

/**
 * 正在下载adapter
 * DownLoad   DownLoading
 */
public class DownLoadingAdapter extends BaseQuickAdapter<AlbumDetailBean.BookInfoBean.BookArticlesBean, BaseViewHolder> {

    private Context context;
    private OnRecyclerViewClickListener listener;
    private List<AlbumDetailBean.BookInfoBean.BookArticlesBean> data;

    public void setListener(OnRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    public DownLoadingAdapter(Context context, @Nullable List<AlbumDetailBean.BookInfoBean.BookArticlesBean> data) {
        super(R.layout.item_down_loading_layout, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AlbumDetailBean.BookInfoBean.BookArticlesBean bean) {
        ImageView loadStatusView = helper.getView(R.id.iv_load_status);
        TextView titleView = helper.getView(R.id.tv_section_title);
        TextView filesizeView = helper.getView(R.id.tv_filesize);
        TextView durationView = helper.getView(R.id.tv_duration);
        ImageView deleteView = helper.getView(R.id.iv_delete);

        NumberProgressBar progressBar = helper.getView(R.id.progressBar);
        // The bar runs from 0 to 100, and every row is bound at 50, so each row shows half
        // progress. Nothing here reads progress from the bean.
        progressBar.setMax(100);
        progressBar.setProgress(50);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getAdapterPosition is read when the click happens, not when the row is
                    // bound, so the reported index follows the row even after items move.
                    listener.onItemViewClick(helper.getAdapterPosition());
                }
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The icon id is passed so the host's onChildViewClick can tell a delete apart
                    // from other child taps.
                    listener.onChildViewClick(helper.getAdapterPosition(), R.id.iv_delete);
                }
            }
        });
    }
}
