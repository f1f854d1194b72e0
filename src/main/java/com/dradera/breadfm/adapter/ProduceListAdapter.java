/*
 * Lists an anchor's books, one row per AnchorInfoBean.InfoBean.BookListBean, and reports taps by
 * position. onBindViewHolder copies the bean's cover image, text fields and counters into the
 * holder's views, stores the position as the row's tag and makes the adapter the row's click
 * listener. onClick reads the tag back and forwards it to the OnItemClickListener if one is set.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.breadfm.bean.AnchorInfoBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.listener.OnItemClickListener;
import com.dradera.breadfm.tools.GlideImageUtils.ShowImageUtils;

import java.util.List;

public class ProduceListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<AnchorInfoBean.InfoBean.BookListBean> list;
    /**
     * Settable directly or through the setter; while it is null, taps are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
         this.onItemClickListener=onItemClickListener;
    }

    public ProduceListAdapter(Context context, List<AnchorInfoBean.InfoBean.BookListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewholder=(ViewHolder) holder;
        AnchorInfoBean.InfoBean.BookListBean bean=list.get(position);
        // The cover is loaded by ShowImageUtils from the book's image value into iv_cover.
        ShowImageUtils.showImageView(bean.getBook_img(),viewholder.iv_cover);
        viewholder.tv_title.setText(bean.getBook_name());
        viewholder.tv_comment.setText(bean.getBook_outline());
        viewholder.tv_book_author.setText(bean.getBook_author());
        viewholder.tv_book_anchor.setText(bean.getAnchor());
        // Counters are turned into text by appending an empty string; passing an int directly to
        // setText would be taken as a string resource id.
        viewholder.tv_good_num.setText(bean.getGood_num()+"");
        viewholder.tv_play_num.setText(bean.getPlay_num()+"");
        viewholder.tv_book_status.setText(bean.getBook_status());
        // A fixed suffix follows the section count; for example, a count of 12 is shown as "12"
        // followed by that suffix.
        viewholder.tv_book_sectcount.setText(bean.getBook_sectcount()+"集");
        // The tag holds the position this row was bound at, and onClick reads it back as the
        // clicked position.
        viewholder.itemView.setTag(position);
        viewholder.itemView.setOnClickListener(this);
        // Full width with wrap content is set because inflating with a null parent leaves the row
        // without RecyclerView layout params.
        viewholder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=View.inflate(context, R.layout.view_holder_produce_list,null);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.tv_book_author)
        TextView tv_book_author;
        @BindView(R.id.tv_book_anchor)
        TextView tv_book_anchor;
        @BindView(R.id.tv_good_num)
        TextView tv_good_num;
        @BindView(R.id.tv_play_num)
        TextView tv_play_num;
        @BindView(R.id.tv_book_status)
        TextView tv_book_status;
        @BindView(R.id.tv_book_sectcount)
        TextView tv_book_sectcount;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        // The cast unboxes the Integer tag set in onBindViewHolder.
        int position=(int)view.getTag();
        if(onItemClickListener!=null){
            onItemClickListener.onItemClick(position);
        }
    }
}
