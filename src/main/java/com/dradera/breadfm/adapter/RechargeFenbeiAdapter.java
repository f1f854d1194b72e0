/*
 * Backs a list of selectable recharge options, each drawn as a single image whose drawable is
 * looked up by name according to the item's checked flag. getView reuses rows through a holder
 * stored in the view's tag and loads the resolved drawable id with Glide. updateStatus and
 * resetAll change the checked flags on the beans themselves, then call notifyDataSetChanged so
 * every visible row redraws. The constructor keeps the caller's list reference, so the caller and
 * the adapter share the same beans.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.DecibleBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class RechargeFenbeiAdapter extends BaseAdapter {
    private Context context;
    private List<DecibleBean> mDecibles;

    public RechargeFenbeiAdapter(Context context, List<DecibleBean> mDecibles) {
        this.context = context;
        this.mDecibles = mDecibles;
    }

    @Override
    public int getCount() {
        return mDecibles.size();
    }

    @Override
    public Object getItem(int position) {
        return mDecibles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only identifies an item while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DecibleBean bean = (DecibleBean) getItem(position);
        GiftViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder saved in
        // the tag gives back the ImageView without another findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge_fenbei, null);
            holder = new GiftViewHolder();
            holder.iv_fenbei = (ImageView) convertView.findViewById(R.id.iv_fenbei);
            convertView.setTag(holder);
        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }
        // The drawable is resolved by name at runtime, and getIdentifier returns 0 when no
        // drawable of that name exists in this package.
        int resId;
        if (bean.isChecked()) {
            resId = context.getResources().getIdentifier(bean.getIvCheckedRes(), "drawable", context.getPackageName());
        } else {
            resId = context.getResources().getIdentifier(bean.getIvUnCheckedRes(), "drawable", context.getPackageName());
        }
        Glide.with(context).load(resId).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(holder.iv_fenbei);
        return convertView;
    }

    class GiftViewHolder {
        public ImageView iv_fenbei;
    }

    public boolean isChecked(int currentPos) {
        // A position at or past the end returns false instead of throwing.
        if (getCount() > currentPos) {
            return mDecibles.get(currentPos).isChecked();
        }
        return false;
    }

    public void updateStatus(int currentPos, boolean newStatus) {
        // Every item is cleared first, so at most one stays checked. For example, updateStatus(2,
        // true) on three items leaves only item 2 checked, and updateStatus(2, false) leaves none
        // checked.
        for (int i = 0; i < getCount(); i++) {
            mDecibles.get(i).setChecked(false);
        }
        mDecibles.get(currentPos).setChecked(newStatus);
        notifyDataSetChanged();
    }

    public void resetAll() {
        for (int i = 0; i < getCount(); i++) {
            mDecibles.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }


}
