/*
 * Shows the books of a compilation as cover images only. For each BookListBean, convert loads
 * getBook_img() into iv_book_cover with the normal request options from GlideRequestOptions.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.CompilationInfoBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * @describe 首页-编辑推荐 适配器
 */
public class CompilationBookAdapter extends BaseQuickAdapter<CompilationInfoBean.ResultBean.BookListBean, BaseViewHolder> {
    private Context context;

    public CompilationBookAdapter(Context context, List<CompilationInfoBean.ResultBean.BookListBean> data) {
        super(R.layout.item_compilation_book, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompilationInfoBean.ResultBean.BookListBean item) {
        // The cover is the only view this method fills, and it uses normalRequestOption rather
        // than the rounded-corner option that the other book lists use.
        Glide.with(context).load(item.getBook_img()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) helper.getView(R.id.iv_book_cover));
    }
}
