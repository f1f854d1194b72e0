/*
 * Feeds a gift list view from a caller-supplied list of RewardGiftBean, reusing each row view
 * through a holder stored as the view's tag. Each bind resolves the gift image from a drawable
 * name, shows a selected background from the bean's checked flag, and shows or hides the count and
 * the exchange button according to flags fixed at construction. Selection lives in the beans
 * themselves: updateStatus and resetAll rewrite the flags and then call notifyDataSetChanged so
 * the list redraws. Taps on the exchange button hand the row's bean to an optional
 * ExchangeGiftListener.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.RewardGiftBean;
import com.dradera.breadfm.listener.ExchangeGiftListener;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 礼物列表 Adapter
 */
public class GiftViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so the checked flags written by updateStatus and resetAll change the
     * caller's own beans.
     */
    private List<RewardGiftBean> mGifts;
    private boolean isShowCountView = true; //true:显示礼物数量，false:不显示数量
    private ExchangeGiftListener listener;
    private boolean isWhiteText = false;  //礼物名称和价格是否使用白色文字
    private boolean isHasExchang =true;  //是否显示兑换按钮


    /**
     * The three flags have no setters, so they stay as given for the adapter's whole life.
     */
    public GiftViewAdapter(Context context, List<RewardGiftBean> mGifts, boolean isShowCountView, boolean isWhiteText,boolean isHasExchang) {
        this.context = context;
        this.mGifts = mGifts;
        this.isShowCountView = isShowCountView;
        this.isWhiteText = isWhiteText;
        this.isHasExchang =isHasExchang;
    }


    /**
     * May stay null; exchange taps are then ignored, because the click handler checks it at click
     * time.
     */
    public void setListener(ExchangeGiftListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The list must be non-null before the view first asks for a count.
        return mGifts.size();
    }

    @Override
    public Object getItem(int position) {
        return mGifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the gifts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final RewardGiftBean giftBean = (RewardGiftBean) getItem(position);

        GiftViewHolder holder;

        // A view is inflated and its children looked up only when no recycled view is offered;
        // later binds reuse the holder from the tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_view, null);

            holder = new GiftViewHolder();

            holder.ll_gift_bg = (LinearLayout) convertView.findViewById(R.id.ll_gift_bg);
            holder.gift_image = (ImageView) convertView.findViewById(R.id.gift_image);
            holder.gift_count = (TextView) convertView.findViewById(R.id.gift_count);
            holder.gift_name = (TextView) convertView.findViewById(R.id.gift_name);
            holder.gift_price = (TextView) convertView.findViewById(R.id.gift_price);
            holder.iv_exchange = (ImageView) convertView.findViewById(R.id.iv_exchange);

            convertView.setTag(holder);

        } else {
            holder = (GiftViewHolder) convertView.getTag();

        }

        // getIdentifier yields 0 when no drawable in the app package matches the bean's name.
        int resId = context.getResources().getIdentifier(giftBean.getIvName(), "drawable", context.getPackageName());

        Glide.with(context).load(resId).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(holder.gift_image);

        // Each visual property is set in both branches because a recycled view still carries the
        // look of the row it showed before.
        if (giftBean.isChecked()) {
            holder.ll_gift_bg.setBackgroundResource(R.drawable.bg_gift_select);
        } else {
            holder.ll_gift_bg.setBackgroundResource(R.color.transparent);
        }

        if (isShowCountView) {
            holder.gift_count.setVisibility(View.VISIBLE);
            holder.gift_count.setText(String.valueOf(giftBean.getGiftCount()));
        } else {
            holder.gift_count.setVisibility(View.GONE);
        }

        if (isWhiteText) {
            holder.gift_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.gift_price.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.gift_name.setTextColor(context.getResources().getColor(R.color.black));
            holder.gift_price.setTextColor(context.getResources().getColor(R.color.c666666));
        }

        if (isHasExchang){
            holder.iv_exchange.setVisibility(View.VISIBLE);
        }else{
            holder.iv_exchange.setVisibility(View.GONE);
        }

        holder.gift_name.setText(giftBean.getGiftName());
        // The price gets a unit suffix, e.g. a price of 50 shows as "50分贝".
        holder.gift_price.setText(giftBean.getGiftPrice() + "分贝");

        // A new listener is set on every bind so that a recycled button captures this row's bean
        // and not an earlier one.
        holder.iv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExchangeGiftClick(giftBean);
                }
            }
        });

        return convertView;

    }


    /**
     * Positions at or beyond the count give false instead of throwing; negative positions are not
     * guarded.
     */
    public boolean isChecked(int position) {
        if (getCount() > position) {
            return mGifts.get(position).isChecked();
        }
        return false;
    }


    /**
     * Keeps at most one gift checked: all are cleared first, then only the given position is set.
     * With three gifts, updateStatus(2, true) leaves only index 2 checked, and updateStatus(2,
     * false) leaves none. The position must be a valid index.
     */
    public void updateStatus(int position, boolean isChecked) {

        for (int i = 0; i < getCount(); i++) {
            mGifts.get(i).setChecked(false);
        }

        mGifts.get(position).setChecked(isChecked);
        notifyDataSetChanged();

    }

    /**
     * Clears every selection and redraws, e.g. after a gift has been sent.
     */
    public void resetAll() {
        for (int i = 0; i < getCount(); i++) {
            mGifts.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }


    // 自定义ViewHolder
    class GiftViewHolder {
        public LinearLayout ll_gift_bg;
        public ImageView gift_image;
        public TextView gift_count;
        public TextView gift_name;
        public TextView gift_price;
        public ImageView iv_exchange;

    }

}
