/*
 * Shows downloaded albums on the bookcase, one cover and album name for each saved download
 * record.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.storage.database.bean.DownLoadBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class BookCaseDownLoadAdapter extends BaseQuickAdapter<DownLoadBean, BaseViewHolder> {

    private Context context;

    public BookCaseDownLoadAdapter(Context context, List<DownLoadBean> data) {
        super(R.layout.item_bookcase_download, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadBean item) {
        // The cover is loaded through Glide from the record's cover value, with corners rounded by
        // 5 like the book lists.
        Glide.with(context).load(item.getAlbumCover()).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into((ImageView) helper.getView(R.id.iv_album));
        helper.setText(R.id.tv_album_name,item.getAlbumName());
    }
}
