/*
 * Lists books the user has listened to, from MyHistoryData.ResultsBean. convert loads the cover,
 * shows the book name, chapter number and chapter title, and registers child clicks for the whole
 * row and for the delete icon.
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
 * @describe 我听过的-列表适配器
 */
public class HistoryBookListAdapter extends BaseQuickAdapter<MyHistoryData.ResultsBean, BaseViewHolder> {

    private Context context;

    public HistoryBookListAdapter(Context context, List<MyHistoryData.ResultsBean> data) {
        super(R.layout.item_history_book_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHistoryData.ResultsBean item) {
        ImageView iv_book_img = helper.getView(R.id.iv_book_img);
        Glide.with(context).load(item.book_img).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into(iv_book_img);
        helper.setText(R.id.tv_book_name, item.book_name);
        // The index is wrapped as 第N章, so an article_index of 7 shows as 第7章.
        helper.setText(R.id.tv_article_index, "第" + item.article_index + "章");
        helper.setText(R.id.tv_article_name, item.article_title);
        // These registrations send taps to the adapter's child-click listener, which can tell the
        // row apart from the delete icon by view id.
        helper.addOnClickListener(R.id.itemView);
        helper.addOnClickListener(R.id.iv_del_history);
    }
}
