/*
 * Lists a book's sections with index, title, play count, duration and an icon for unpaid sections,
 * and colors the title of the section now playing. playIndex is compared with each item's
 * section_index, not its list position. setPlayIndex updates it and redraws every row.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.BookInfoData;

import java.util.List;

public class BookInfoListAdapter extends BaseQuickAdapter<BookInfoData.ResultsBean.BookArticlesBean, BaseViewHolder> {

    private Context context;
    /**
     * Holds a section index; it is first set from the constructor's playSection.
     */
    private int playIndex;

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
        notifyDataSetChanged();
    }

    public BookInfoListAdapter(Context context, List<BookInfoData.ResultsBean.BookArticlesBean> data, int playSection) {
        super(R.layout.item_book_info_list, data);
        this.context = context;
        this.playIndex = playSection;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookInfoData.ResultsBean.BookArticlesBean item) {
        helper.setText(R.id.tv_section_index, String.valueOf(item.section_index));
        helper.setText(R.id.tv_section_title, item.section_title);
        helper.setText(R.id.tv_play_num, item.play_num);
        helper.setText(R.id.tv_duration, item.duration);

        ImageView imageView = helper.getView(R.id.iv_pay_status);
        // pay_status must not be null; only the exact value "unpay" shows the icon, and any other
        // value hides it.
        if (item.pay_status.equals("unpay")){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
        // With playIndex 3, the row whose section_index is 3 gets the highlight color, wherever it
        // sits in the list.
        if ( playIndex== item.section_index) {
            helper.setTextColor(R.id.tv_section_title, context.getResources().getColor(R.color.cF7931E));
        } else {
            helper.setTextColor(R.id.tv_section_title, context.getResources().getColor(R.color.c333333));
        }
    }
}
