/*
 * Binds live-stream search results: the stream picture, a circular host avatar, the title, the
 * host name and a status label. Images load through Glide and the label comes from an integer
 * status code.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.SearchLiveListBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class SearchLiveAdapter extends BaseQuickAdapter<SearchLiveListBean.ResultBean, BaseViewHolder> {

    private Context context;

    public SearchLiveAdapter(Context context, @Nullable List<SearchLiveListBean.ResultBean> data) {
        super(R.layout.item_search_live, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLiveListBean.ResultBean item) {
        // The stream picture uses the normal options and the avatar uses the circle options.
        Glide.with(context).load(item.getPic_url()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) helper.getView(R.id.iv_live_pic_url));
        Glide.with(context).load(item.getUser_avatar()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into((ImageView) helper.getView(R.id.iv_live_user_avatar));
        helper.setText(R.id.tv_live_title, item.getTitle());
        helper.setText(R.id.tv_live_user_name, item.getUser_name());
        // Status 0 shows "not started", 1 shows "live now" and 2 shows "view replay". Any other
        // code leaves the label the recycled row last showed.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_live_status, "直播未开始");
                break;
            case 1:
                helper.setText(R.id.tv_live_status, "直播中");
                break;
            case 2:
                helper.setText(R.id.tv_live_status, "查看回放");
                break;
        }
    }
}
