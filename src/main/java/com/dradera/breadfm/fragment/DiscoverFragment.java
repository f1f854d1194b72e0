/*
 * Hosts three pages in a ViewPager driven by a sliding tab bar: DiscoverLiveFragment,
 * DiscoverAnchorDynamicFragment and DiscoverGroupFragment. initView creates them into the shared
 * mFragments list, and the inner FragmentPagerAdapter serves pages and titles from that list and
 * mTitles by position. An EventBus AnchorFoundEvent with its switch flag set moves the pager to
 * the second page.
 */
package com.dradera.breadfm.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.dradera.breadfm.R;
import com.dradera.breadfm.event.AnchorFoundEvent;
import com.dradera.breadfm.utils.MyLogger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends BaseFragment {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Read by the same page position as mFragments, so it must keep the same length and order as
     * that list.
     */
    private final String[] mTitles = {"直播", "主播动态", "群组"};
    private MyPagerAdapter mAdapter;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(AnchorFoundEvent event) {
        MyLogger.i("AnchorFoundEvent", "AnchorFoundEvent---" + JSON.toJSONString(event));
        if (event!=null){
            if (event.isSwitch()){
                // Index 1 is DiscoverAnchorDynamicFragment, the second page added in initView; the
                // event is delivered on the main thread, where the pager may be changed.
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    protected void initView(View view) {

        mFragments.add(DiscoverLiveFragment.newInstance());
        mFragments.add(DiscoverAnchorDynamicFragment.newInstance());
        mFragments.add(DiscoverGroupFragment.newInstance());

        // Using the child fragment manager makes the pages owned by this fragment rather than by
        // the activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Comes after setAdapter because the tab layout builds its tabs from the pager's adapter
        // and expects as many titles as pages.
        tabLayout.setViewPager(viewPager, mTitles);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance for the position; FragmentPagerAdapter asks for it
            // only when its manager holds no fragment for that page yet.
            return mFragments.get(position);
        }
    }
}
