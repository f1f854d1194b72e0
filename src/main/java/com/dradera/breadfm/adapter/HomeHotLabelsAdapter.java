/*
 * Shows hot tags as a rounded image and a title. Tapping one opens one of three screens, chosen by
 * the item's type string.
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
import com.dradera.breadfm.activity.LableAlbumActivity;
import com.dradera.breadfm.activity.WebViewActivity;
import com.dradera.breadfm.bean.HomeHotTagBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class HomeHotLabelsAdapter extends BaseQuickAdapter<HomeHotTagBean.ResultBean, BaseViewHolder> {

    private Context context;

    public HomeHotLabelsAdapter(Context context, @Nullable List<HomeHotTagBean.ResultBean> list) {
        super(R.layout.item_home_hot_labels, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotTagBean.ResultBean item) {
        // Uses circleImgRequestOption for the tag image, a different option from the avatar circle
        // used by the rank list.
        Glide.with(context).load(item.getPic()).apply(GlideRequestOptions.getInstance().circleImgRequestOption()).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.tv_labels, item.getTitle());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getType must be non-null. Only "book", "tag" and "link" are handled; any other
                // type makes the tap do nothing.
                if (item.getType().equals("book")){
                    // For a book, type_id is passed as the book id.
                    context.startActivity(new Intent(context, AlbumDetailActivity.class)
                            .putExtra("book_id", item.getType_id())
                    );
                }else if (item.getType().equals("tag")){
                    // For a tag, the title and type_id go to the tag album screen under "tagTitle"
                    // and "tagId".
                    context.startActivity(new Intent(context, LableAlbumActivity.class)
                            .putExtra("tagTitle", item.getTitle())
                            .putExtra("tagId", item.getType_id())
                    );
                }else if (item.getType().equals("link")){
                    // For a link, the page loads the item's link, and the tag title is used as the
                    // page title.
                    context.startActivity(new Intent(context, WebViewActivity.class)
                            .putExtra("title", item.getTitle())
                            .putExtra("loadUrl", item.getLink())
                    );
                }
            }
        });
    }
}
