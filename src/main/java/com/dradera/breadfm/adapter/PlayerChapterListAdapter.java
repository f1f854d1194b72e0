/*
 * Lists a book's chapters in the player and marks the one being played. That row shows an animated
 * GIF in place of its section number and tints its title, while every other row shows its number
 * in the default color. The playing chapter is held in the adapter and replaced through
 * updateChapterIndex, which rebinds every row.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cunoraz.gifview.library.GifView;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.BookInfoData;

import java.util.List;

/**
 * 播放器章节列表
 */

public class PlayerChapterListAdapter extends BaseQuickAdapter<BookInfoData.ResultsBean.BookArticlesBean, BaseViewHolder> {
    private Context context;
    /**
     * Matched against each item's section_index rather than its list position, so a value of 5
     * highlights the item whose section_index is 5, wherever it sits in the list.
     */
    private int chapterIndex;//当前播放章节

    public PlayerChapterListAdapter(Context context, List<BookInfoData.ResultsBean.BookArticlesBean> datas, int chapterIndex) {
        super(R.layout.item_player_chapter_list_layout, datas);
        this.context = context;
        this.chapterIndex = chapterIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookInfoData.ResultsBean.BookArticlesBean item) {
        GifView iv_player_note = helper.getView(R.id.iv_player_note);
        TextView tv_section_index = helper.getView(R.id.tv_section_index);
        tv_section_index.setText(String.valueOf(item.section_index));

        TextView tv_section_title = helper.getView(R.id.tv_section_title);
        tv_section_title.setText(item.section_title);
        // Both branches reset visibility, animation and color, since a recycled holder may still
        // carry another chapter's playing state. Pausing the GIF stops hidden rows from animating.
        if (chapterIndex == item.section_index) {
            iv_player_note.setVisibility(View.VISIBLE);
            iv_player_note.play();
            tv_section_index.setVisibility(View.GONE);
            tv_section_title.setTextColor(context.getResources().getColor(R.color.cF7931E));
        } else {
            iv_player_note.setVisibility(View.GONE);
            iv_player_note.pause();
            tv_section_index.setVisibility(View.VISIBLE);
            tv_section_title.setTextColor(context.getResources().getColor(R.color.c222222));
        }
    }

    public void updateChapterIndex(int index) {
        this.chapterIndex = index;
        // Refreshes everything, because the old and new playing rows can be anywhere in the list.
        notifyDataSetChanged();

    }
}
