/*
 * Drives a RecyclerView whose first row shows the user's membership state and whose other rows
 * each show one titled group of books in a nested list. Position 0 always maps to the header
 * holder, and position p of 1 or more maps to vipBookList entry p - 1, so getItemCount,
 * getItemViewType and onBindViewHolder must keep that one-row offset in step. setResultsBean and
 * setVipBookList replace the data wholesale and redraw every row. Each group row builds a fresh
 * inner adapter on every bind and picks either a vertical list or a three-column grid.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.BookInfoActivity;
import com.dradera.breadfm.activity.LabelSearchBookActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.MemberCenterActivity;
import com.dradera.breadfm.bean.HomeVipBookData;
import com.dradera.breadfm.bean.UserInfoData;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * View type for the header at position 0; any other value gets the book-group holder.
     */
    public static final int VIP_ITEM = 1; // 会员状态
    public static final int TAG_BOOK_ITEM = 2; // 书籍列表
    private UserInfoData.ResultsBean resultsBean;
    private List<HomeVipBookData> vipBookList;

    /**
     * Starts with an empty list and an empty user bean, so the adapter reports one header row and
     * can bind it before any data arrives.
     */
    public HomeVipAdapter(Context context) {
        this.context = context;
        this.vipBookList = new ArrayList<>();
        this.resultsBean = new UserInfoData.ResultsBean();
    }

    public void setResultsBean(UserInfoData.ResultsBean bean) {
        this.resultsBean = bean;
        notifyDataSetChanged();
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, then rebinds every row.
     */
    public void setVipBookList(List<HomeVipBookData> vipBookData) {
        this.vipBookList = vipBookData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only VIP_ITEM gets the header layout; every other type, TAG_BOOK_ITEM included, gets a
        // book-group row.
        if (VIP_ITEM == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_label_vip_status_view, parent, false);
            holder = new OneViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_vip_reco_list_view, parent, false);
            holder = new TwoViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on holder class, which onCreateViewHolder ties to the view type; the minus
        // one skips the header, so position 3 binds vipBookList.get(2).
        if (holder instanceof OneViewHolder) {
            bindOneItemData((OneViewHolder) holder);
        } else {
            bindTwoItemData((TwoViewHolder) holder, position - 1);
        }
    }

    /**
     * One more than the list size: a list of 4 groups gives 5 rows, and an empty list still shows
     * the header.
     */
    @Override
    public int getItemCount() {
        // 顶部会员状态占一项
        return vipBookList.size() + 1;
    }

    /**
     * 处理顶部页面
     *
     * @param holder
     */
    private void bindOneItemData(OneViewHolder holder) {
        Glide.with(context).load(resultsBean.avatar).apply(GlideRequestOptions.getInstance().circleRequestOption()).into(holder.ivUserAvatar);
        holder.tvUserName.setText(resultsBean.nickname);
        // Only an is_vip of exactly 1 counts as a member; every other value takes the non-member
        // branch. Both branches set the same views, so a recycled header never keeps the other
        // state.
        if (resultsBean.is_vip == 1) { // vip用户
            holder.ivUserIdentification.setVisibility(View.VISIBLE);
            holder.tvVipTime.setVisibility(View.VISIBLE);
            holder.tvVipTime.setText(resultsBean.vip_start_date + "—" + resultsBean.vip_end_date);
            holder.tvVipStatus.setText("立即续费");
            holder.llVipStatus1.setVisibility(View.GONE);
            holder.tvVipStatus2.setVisibility(View.VISIBLE);
        } else { // 非vip用户
            holder.ivUserIdentification.setVisibility(View.GONE);
            holder.tvVipTime.setVisibility(View.GONE);
            holder.tvVipStatus.setText("立即开通");
            holder.llVipStatus1.setVisibility(View.VISIBLE);
            holder.tvVipStatus2.setVisibility(View.GONE);
        }
        // Login state is read at click time, so the same button sends a logged-out user to
        // LoginActivity and a logged-in one to MemberCenterActivity.
        holder.tvVipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UIUtils.isLogin(context)) {
                    context.startActivity(new Intent(context, MemberCenterActivity.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    private void bindTwoItemData(TwoViewHolder holder, final int pos) {
        // When UIUtils.isNullOrEmpty reports true for the list, nothing is bound and the row keeps
        // whatever it showed before.
        if (!UIUtils.isNullOrEmpty(vipBookList)) {
            holder.tv_tag_name.setText(vipBookList.get(pos).getTitle());
            // isLinear picks the layout: a vertical list with the more link hidden, or else a
            // three-column grid with the more link shown.
            if (vipBookList.get(pos).isLinear()) { // 图书列表
                holder.tv_tag_more.setVisibility(View.GONE);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // A new layout manager and inner adapter are set on every bind, so a recycled row
                // never shows another group's books.
                HomeVipBookLinearAdapter adapter = new HomeVipBookLinearAdapter(context, vipBookList.get(pos).getList());
                // The decoration is added once per holder, so a reused holder keeps a single
                // divider.
                if (holder.decoration == null) {
                    holder.decoration = new CustomDecoration(context,
                            LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15);
                    holder.recyclerView.addItemDecoration(holder.decoration);
                }
                holder.recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // pos and position are looked up when the click happens, against whatever
                        // vipBookList holds then; the clicked book's book_id goes into the extra.
                        context.startActivity(new Intent(context, BookInfoActivity.class)
                                .putExtra("book_id", vipBookList.get(pos).getList().get(position).book_id));
                    }
                });
            } else { // 图标列表
                holder.tv_tag_more.setVisibility(View.VISIBLE);
                holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                HomeVipBookGridAdapter adapter = new HomeVipBookGridAdapter(context, vipBookList.get(pos).getList());
                holder.recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        context.startActivity(new Intent(context, BookInfoActivity.class)
                                .putExtra("book_id", vipBookList.get(pos).getList().get(position).book_id));
                    }
                });
                // Opens the label search screen for this group, passing its type_id as channelId
                // and its title as name.
                holder.tv_tag_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, LabelSearchBookActivity.class)
                                .putExtra("channelId", vipBookList.get(pos).getType_id())
                                .putExtra("name", vipBookList.get(pos).getTitle()));
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIP_ITEM;
        }
        return TAG_BOOK_ITEM;
    }

    /**
     * Header holder. ButterKnife.bind fills its fields through the matching ViewBinder, which
     * assigns them directly, so they must not be private.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        ImageView ivUserAvatar;
        TextView tvUserName;
        ImageView ivUserIdentification;
        TextView tvVipTime;
        TextView tvVipStatus;
        LinearLayout llVipStatus1;
        TextView tvVipStatus2;

        public OneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TwoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tag_name;
        TextView tv_tag_more;
        RecyclerView recyclerView;
        /**
         * Stays null until this holder first binds a linear group; after that it marks that the
         * divider is already attached to recyclerView.
         */
        CustomDecoration decoration;

        public TwoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
