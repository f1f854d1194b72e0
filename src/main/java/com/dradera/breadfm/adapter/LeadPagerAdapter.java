/*
 * Feeds a ViewPager from a fixed list of prebuilt page views. Each view is added to the container
 * when its page is created, returned as the page key, and removed when the page is destroyed.
 */
package com.dradera.breadfm.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LeadPagerAdapter extends PagerAdapter {

    private List<View> viewlist;

    public LeadPagerAdapter(List<View> viewlist) {
        this.viewlist = viewlist;
    }

    @Override
    public int getCount() {
        return viewlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so a plain reference comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewlist.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned view becomes the key that isViewFromObject later compares.
        container.addView(viewlist.get(position));
        return viewlist.get(position);
    }

}
