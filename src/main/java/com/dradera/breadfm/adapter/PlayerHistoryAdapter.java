/*
 * Shows the listening history in the player: each row has a rounded cover, the book name, a
 * chapter label and the chapter title. Taps on the row and on its delete icon go to the adapter's
 * child-click listener, so the screen can tell opening an entry apart from removing it.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.MyHistoryData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 播放器历史记录
 */

public class PlayerHistoryAdapter extends BaseQuickAdapter<MyHistoryData.ResultsBean, BaseViewHolder> {
    private Context context;

    public PlayerHistoryAdapter(Context context, List<MyHistoryData.ResultsBean> datas) {
        super(R.layout.item_player_history_book_list, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHistoryData.ResultsBean item) {
        ImageView iv_book_img = helper.getView(R.id.iv_book_img);
        Glide.with(context).load(item.book_img)
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5))
                .into(iv_book_img);
        helper.setText(R.id.tv_book_name, item.book_name);
        // Wraps the index in a chapter label, so an article_index of 12 displays as 第12章.
        helper.setText(R.id.tv_article_index, "第" + item.article_index + "章");
        helper.setText(R.id.tv_article_name, item.article_title);
        helper.addOnClickListener(R.id.itemView);
        helper.addOnClickListener(R.id.iv_del_history);
    }
}
