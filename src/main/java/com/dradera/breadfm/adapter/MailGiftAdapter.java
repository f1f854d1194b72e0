/*
 * Backs a classic list or grid adapter of gifts that can be exchanged for points. Each cell shows
 * an image found by drawable name at runtime, the gift name, its point price, and an exchange
 * button. The button hands the gift to the listener set through setListener. Cells reuse inflated
 * views through a holder kept in the view's tag. The gift list is read directly for count and
 * items, so changes to it show after notifyDataSetChanged.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.RewardGiftBean;
import com.dradera.breadfm.listener.ExchangeGiftListener;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class MailGiftAdapter extends BaseAdapter {
    private Context context;
    private List<RewardGiftBean> mGifts;
    /**
     * Optional; exchange taps are ignored while it is null.
     */
    private ExchangeGiftListener listener;
    public void setListener(ExchangeGiftListener listener) {
        this.listener = listener;
    }
    public MailGiftAdapter(Context context,List<RewardGiftBean> gifts) {
        this.context = context;
        this.mGifts = gifts;
    }


    @Override
    public int getCount() {
        // This reads the list passed to the constructor, so that list must not be null.
        return mGifts.size();
    }

    @Override
    public Object getItem(int position) {
        return mGifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RewardGiftBean giftBean = (RewardGiftBean) getItem(position);
         GiftViewHolder holder = null;
        // A null convertView means there is nothing to recycle: inflate once, cache the child
        // views in a holder and store it as the view's tag. Later calls get the holder back from
        // the tag.
        if (convertView == null) {
            holder = new GiftViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mail_gift,null);
            holder.gift_image = (ImageView) convertView.findViewById(R.id.gift_image);
            holder.gift_name = (TextView) convertView.findViewById(R.id.gift_name);
            holder.gift_price = (TextView) convertView.findViewById(R.id.gift_price);
            holder.iv_exchange = (ImageView) convertView.findViewById(R.id.iv_exchange);
            convertView.setTag(holder);
        }else {
            holder = (GiftViewHolder) convertView.getTag();
        }
        // getIdentifier turns the gift's stored name into a drawable id in this package, and
        // returns 0 when no drawable has that name.
        int mipmapId = context.getResources().getIdentifier(giftBean.getIvName(), "drawable", context.getPackageName());
        Glide.with(context).load(mipmapId).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(holder.gift_image);
        holder.gift_name.setText(giftBean.getGiftName());
        // The price is followed by the points unit, so 50 shows as "50积分".
        holder.gift_price.setText(giftBean.getGiftPrice() + "积分");
        // A new listener replaces the old one on every call, so a recycled cell always exchanges
        // the gift it now shows.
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
     * Inner holder for one cell's views, kept in that cell's tag.
     */
    class GiftViewHolder {
        public ImageView gift_image;
        public TextView gift_name,gift_price;
        public ImageView iv_exchange;
    }

}
