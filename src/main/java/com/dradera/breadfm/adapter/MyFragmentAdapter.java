/*
 * Shows a profile list in which each FocusAndTipBean becomes one row. Rows whose type is "focus"
 * show followed anchors in a four-column grid, and all other rows show rewarded anchors in a
 * vertical list. getItemViewType picks the row kind, onCreateViewHolder wraps the shared layout in
 * a FocusHolder or TipHolder, and onBindViewHolder casts back and gives the row's XRecyclerView a
 * new FocusAdapter or TipAdapter. The TipClickListener set from outside is handed to each
 * TipAdapter created after it is set.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dradera.breadfm.EntityBean.FocusAndTipBean;
import com.dradera.breadfm.EntityBean.PersonalInfoBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.MoreFocusActivity;
import com.dradera.breadfm.activity.MoreTipActivity;
import com.dradera.breadfm.listener.TipClickListener;

import java.util.List;

public class MyFragmentAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<FocusAndTipBean> list;
    private TipClickListener listener;
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder; any type other than "focus", including null, gives MY_TIP.
     */
    private static final int MY_FOCUS=1;
    private static final int MY_TIP=2;

    /**
     * The listener reaches a tip row only when that row is bound, because initTipRecyclerView
     * passes the current value into each new TipAdapter.
     */
    public void setTipClickListener(TipClickListener listener){
        this.listener=listener;
    }

    public MyFragmentAdapter(Context context, List<FocusAndTipBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast below relies on getItemViewType giving the same answer here as when the holder
        // was created for this position.
        if(getItemViewType(position)==MY_FOCUS){
            final FocusHolder focusHolder=(FocusHolder) holder;
            focusHolder.tv_category.setText("我关注的");
            initFocusRecyclerView(focusHolder,list.get(position).getFocusList());

            // The "more" link shows only for exactly four follows, which is one full grid row: 4
            // entries make it VISIBLE, while 3, 5 or a null list make it GONE.
            if(list.get(position).getFocusList()!=null&&list.get(position).getFocusList().size()==4){
                focusHolder.tv_more.setVisibility(View.VISIBLE);
            }else{
                focusHolder.tv_more.setVisibility(View.GONE);
            }

            focusHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MoreFocusActivity.class));
                }
            });



            // Full width with wrap content is set here because the view was inflated with a null
            // parent and so carries no RecyclerView layout params.
            focusHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return;
        }

        final TipHolder tipHolder=(TipHolder) holder;
        tipHolder.tv_category.setText("我打赏的");
        initTipRecyclerView(tipHolder,list.get(position).getTipList());

        // Tip rows show the "more" link only for exactly three entries; for example, 3 makes it
        // VISIBLE and 2 makes it GONE.
        if(list.get(position).getTipList()!=null&&list.get(position).getTipList().size()==3){
            tipHolder.tv_more.setVisibility(View.VISIBLE);
        }else{
            tipHolder.tv_more.setVisibility(View.GONE);
        }

        tipHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, MoreTipActivity.class));
            }
        });

        tipHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    //我打赏的主播
    private void initTipRecyclerView(TipHolder tipHolder,List<PersonalInfoBean.UserRewardBean.RewardsBean> tipList) {
        // Pull-to-refresh and load-more are turned off, so the nested list only displays the items
        // it is given.
        tipHolder.xrecyclerview.setPullRefreshEnabled(false);
        tipHolder.xrecyclerview.setLoadingMoreEnabled(false);
        // The empty-state layout is hidden only when there is at least one item; for a null or
        // empty list its visibility stays as the layout or an earlier bind left it.
        if(tipList!=null&&tipList.size()>0){
            tipHolder.layout_no_data.setVisibility(View.GONE);
        }
        tipHolder.xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the inner list does not scroll separately from the outer one.
        tipHolder.xrecyclerview.setNestedScrollingEnabled(false);
        // A new TipAdapter is built on every bind of this row.
        TipAdapter adapter=new TipAdapter(context,tipList,listener);
        tipHolder.xrecyclerview.setAdapter(adapter);
    }

    //关注的主播
    private void initFocusRecyclerView(FocusHolder focusHolder,List<PersonalInfoBean.UserFollowBean.FollowsBean> focusList) {
        focusHolder.xrecyclerview.setPullRefreshEnabled(false);
        focusHolder.xrecyclerview.setLoadingMoreEnabled(false);
        if(focusList!=null&&focusList.size()>0){
            focusHolder.layout_no_data.setVisibility(View.GONE);
        }
        // The grid has four columns, which matches the size of four that shows the "more" link.
        focusHolder.xrecyclerview.setLayoutManager(new GridLayoutManager(context,4));
        focusHolder.xrecyclerview.setNestedScrollingEnabled(false);
        FocusAdapter adapter=new FocusAdapter(context,focusList);
        focusHolder.xrecyclerview.setAdapter(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==MY_FOCUS){
            // Both row kinds inflate the same layout; only the holder class differs.
            View view=View.inflate(context, R.layout.view_holder_my_fragment,null);
            return new FocusHolder(view);
        }
        View view=View.inflate(context, R.layout.view_holder_my_fragment,null);
        return new TipHolder(view);


    }


    class FocusHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_category)
        TextView tv_category;
        @BindView(R.id.xrecyclerview)
        XRecyclerView xrecyclerview;
        @BindView(R.id.layout_no_data)
        LinearLayout layout_no_data;
        @BindView(R.id.tv_more)
        TextView tv_more;

        public FocusHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class TipHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_category)
        TextView tv_category;
        @BindView(R.id.xrecyclerview)
        XRecyclerView xrecyclerview;
        @BindView(R.id.layout_no_data)
        LinearLayout layout_no_data;
        @BindView(R.id.tv_more)
        TextView tv_more;

        public TipHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.equals handles null, so a bean with no type becomes a tip row instead of
        // throwing.
        if(TextUtils.equals(list.get(position).getType(),"focus")){
            return MY_FOCUS;
        }
        return MY_TIP;
    }

    @Override
    public int getItemCount() {
        // Each bean is one row, so the count is the size of the outer list.
        return list.size();
    }

    @Override
    public void onClick(View view) {

    }
}
