/*
 * Binds ranked album entries into list rows, loading each cover through Glide with the shared
 * normal request options and filling in the name, outline, anchor and author text. The row
 * position picks a medal badge for the first three places. A tap on any row opens the album detail
 * screen keyed by that entry's book id. The stored context is used both to load images and to
 * start the activity.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.bean.AlbumRankBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class HomeWorkoutAdapter extends BaseQuickAdapter<AlbumRankBean.RanksBean,BaseViewHolder> {
    private Context context;
    public HomeWorkoutAdapter(Context context,@Nullable List<AlbumRankBean.RanksBean> data) {
        super(R.layout.item_home_workout, data);
        this.context = context;
    }

    /**
     * This runs on every bind, including rebinds of recycled holders, so every view it touches
     * must be set on each call.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final AlbumRankBean.RanksBean data) {
        Glide.with(context).load(data.getBook_img()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) baseViewHolder.getView(R.id.iv_album));
        ImageView ivRank = baseViewHolder.getView(R.id.iv_rank);
        // Positions 0, 1 and 2 get the first, second and third badge; a row at position 5 falls
        // through to the last branch.
        if (baseViewHolder.getAdapterPosition() == 0) {
            ivRank.setImageResource(R.drawable.icon_rank_1);
        }else if (baseViewHolder.getAdapterPosition() == 1) {
            ivRank.setImageResource(R.drawable.icon_rank_2);
        }else if (baseViewHolder.getAdapterPosition() == 2) {
            ivRank.setImageResource(R.drawable.icon_rank_3);
        }else {
            // Clearing the drawable keeps a recycled holder from showing a badge left over from a
            // top-three row.
            ivRank.setImageDrawable(null);
        }
        baseViewHolder.setText(R.id.tv_book_name,data.getBook_name());
        baseViewHolder.setText(R.id.tv_book_outline,data.getBook_outline());
        baseViewHolder.setText(R.id.tv_book_anchor,data.getAnchor());
        baseViewHolder.setText(R.id.tv_book_auchor,data.getBook_author());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is final so the listener captures this row's own entry, and the detail
                // screen receives its id under the key "book_id".
                context.startActivity(new Intent(context, AlbumDetailActivity.class).putExtra("book_id",data.getBook_id()));
            }
        });
    }
}
