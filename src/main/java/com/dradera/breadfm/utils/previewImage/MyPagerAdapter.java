/*
 * Feeds a fixed list of views to a ViewPager, adding and removing the same view objects as pages,
 * and dismisses the owning dialog once page 0 is destroyed with the list empty.
 */
package com.dradera.breadfm.utils.previewImage;

import android.app.Dialog;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class MyPagerAdapter extends PagerAdapter {
    private List<View> views;
    private Dialog dialog;

    MyPagerAdapter(List<View> views, Dialog  dialog) {
        super();
        this.views = views;
        this.dialog=dialog;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // When position equals views.size(), the list is now shorter than the page index, so the
        // view at the last index is removed instead.
        if (position == 0 && views.size() == 0)
        {
            dialog.dismiss();
        }
        else if (position == views.size()) {
            container.removeView(views.get(position - 1)); // 删除页卡
        } else {
            container.removeView(views.get(position));
        }
    }

    @Override
    public int getCount() {
        return views.size(); // 返回页卡的数量
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;  //返回 POSITION_NONE，notifyDataSetChanged() 时重建所有页卡
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are the view objects themselves, so identity comparison matches them.
        return arg0 == arg1;
    }
}
