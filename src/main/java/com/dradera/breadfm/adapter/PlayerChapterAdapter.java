/*
 * Lists an album's chapters in the player, numbering rows by position and marking the chapter now
 * playing. The mark comes from comparing each chapter's section index with the stored
 * chapterIndex, not from the row position, so the two may use different numbering. When playback
 * moves on, the owner calls updateChapterIndex, which stores the new value and rebinds every row.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AlbumDetailBean;
import com.dradera.breadfm.listener.OnRecyclerViewClickListener;

import java.util.List;

public class PlayerChapterAdapter extends BaseQuickAdapter<AlbumDetailBean.BookInfoBean.BookArticlesBean,BaseViewHolder> {
    private Context context;
    private List<AlbumDetailBean.BookInfoBean.BookArticlesBean> data;
    /**
     * Section index of the playing chapter; it is set at construction and replaced by
     * updateChapterIndex.
     */
    private int chapterIndex;
    private OnRecyclerViewClickListener listener;
    public void setListener(OnRecyclerViewClickListener listener) {
        this.listener = listener;
    }
    public PlayerChapterAdapter(Context context, @Nullable List<AlbumDetailBean.BookInfoBean.BookArticlesBean> data,int chapterIndex) {
        super(R.layout.item_player_chapter_list, data);
        this.context = context;
        this.data = data;
        this.chapterIndex = chapterIndex;
    }



    /**
     * Either branch sets the visibility of both views and all three text colors, so a recycled row
     * carries nothing over from its previous chapter.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlbumDetailBean.BookInfoBean.BookArticlesBean bean) {
        ImageView ivPlayStatus = (ImageView) baseViewHolder.getView(R.id.iv_play_status);
        TextView tvIndex = (TextView) baseViewHolder.getView(R.id.tv_section_index);
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_section_title);
        TextView tvSize = (TextView) baseViewHolder.getView(R.id.tv_filesize);
        TextView tvDuration = (TextView) baseViewHolder.getView(R.id.tv_duration);
        // Positions count from 0, so the first row shows 1.
        tvIndex.setText(String.valueOf(baseViewHolder.getAdapterPosition() + 1));
        tvTitle.setText(bean.getSection_title());
        tvSize.setText(bean.getFilesize());
        tvDuration.setText(bean.getDuration());
        // With chapterIndex 3, only the row whose section index is 3 swaps its number for the play
        // icon and turns its text to the cFF7E18 color. A row at position 3 with a different
        // section index stays plain.
        if (chapterIndex == bean.getSection_index()) {
            ivPlayStatus.setVisibility(View.VISIBLE);
            tvIndex.setVisibility(View.GONE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.cFF7E18));
            tvSize.setTextColor(context.getResources().getColor(R.color.cFF7E18));
            tvDuration.setTextColor(context.getResources().getColor(R.color.cFF7E18));
        }else {
            ivPlayStatus.setVisibility(View.GONE);
            tvIndex.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.c333333));
            tvSize.setTextColor(context.getResources().getColor(R.color.c333333));
            tvDuration.setTextColor(context.getResources().getColor(R.color.c333333));
        }

    }
    /**
     * Every row is rebound because both the previously playing row and the newly playing row must
     * change.
     */
    public void updateChapterIndex(int chapter) {
        chapterIndex = chapter;
        notifyDataSetChanged();
    }
}
