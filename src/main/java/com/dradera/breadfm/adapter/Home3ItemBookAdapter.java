/*
 * Binds home-page book cards from HomeEliteData.ResultsBean into item_home_tag_book_layout.
 * convert loads pic with rounded corners and fills the title, outline, play count and article
 * count.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.HomeEliteData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * @describe 首页 2个标题+3个内容列表 适配器
 */
public class Home3ItemBookAdapter extends BaseQuickAdapter<HomeEliteData.ResultsBean, BaseViewHolder> {
    private Context context;

    public Home3ItemBookAdapter(Context context, List<HomeEliteData.ResultsBean> data) {
        super(R.layout.item_home_tag_book_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEliteData.ResultsBean item) {
        Glide.with(context).load(item.pic).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into((ImageView) helper.getView(R.id.iv_book_img));
        helper.setText(R.id.tv_book_name, item.title);
        helper.setText(R.id.tv_book_outline, item.book_outline);
        helper.setText(R.id.tv_play_num, item.play_num);
        // Joining article_count with an empty string turns it into text, so 42 shows as a bare 42,
        // without the 集 suffix that other lists add.
        helper.setText(R.id.tv_book_sectcount, item.article_count + "");
    }
}
