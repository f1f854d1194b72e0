/*
 * Pages through a fixed array of guide image drawables, inflating a fresh item_guide view for
 * every page and removing it again on destroy. The page at index 3 is the way out of the guide.
 * Returning POSITION_NONE makes the pager rebuild every page whenever the data changes.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.LeadActivity;
import com.dradera.breadfm.activity.HomeActivity;

public class GuigeAdapter extends PagerAdapter {

    private int[] guides;
    private Context context;

    public GuigeAdapter(int[] gs, Context ctx) {
        guides = gs;
        context = ctx;
    }

    @Override
    public int getCount() {
        return guides.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View inflate = View.inflate(context, R.layout.item_guide, null);

        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_guide);

        // Only the page at index 3 leaves the guide, so the array needs at least four entries for
        // this exit to exist. The context must be a LeadActivity, or the cast in the click
        // handler throws.
        if (position == 3) {
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, HomeActivity.class));
                    ((LeadActivity) context).finish();
                }
            });
        }

        // The drawable is set as the background, so it stretches to fill the view.
        imageView.setBackgroundResource(guides[position]);
        // Both -1 values are MATCH_PARENT, so the page fills the pager.
        container.addView(inflate, -1, -1);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, which is why isViewFromObject can
        // compare by identity.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so notifyDataSetChanged rebuilds all pages rather than
        // keeping the old ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


}
