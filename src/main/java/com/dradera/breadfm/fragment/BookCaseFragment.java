/*
 * Shows four shelf pages (downloaded, purchased, favourites and history) as a tab strip over a
 * pager. initView builds the four child fragments and their tab entries in the same order, so
 * index i means the same page in mFragments, mTabEntities and mTitles. Two listeners keep the
 * widgets in step: tapping a tab moves the pager, and swiping the pager moves the selected tab. A
 * successful ExchangeEvent arrives on the main thread and jumps to the purchased page.
 */
package com.dradera.breadfm.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.TabEntity;
import com.dradera.breadfm.event.ExchangeEvent;
import com.dradera.breadfm.utils.MyLogger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书架
 */

public class BookCaseFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private BookCaseLoadFragment loadFragment;//已下载
    private BookCasePurchasedFragment purchasedFragment;//已购买
    private BookCaseFavFragment favFragment;//收藏
    private BookCaseHistoryFragment historyFragment;//历史记录

    /**
     * Tab titles by position. Index 1 is the purchased page that the exchange handler selects.
     */
    private final String[] mTitles = {
            "已下载","已购买", "收藏", "历史记录"
    };
    /**
     * Both lists are filled only in initView, before setAdapter, because the adapter reads its
     * count, pages and titles from them.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public static BookCaseFragment newInstance() {
        return new BookCaseFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(ExchangeEvent exchangeEvent) {
        MyLogger.i("exchangeEvent","exchangeEvent---"+ JSON.toJSONString(exchangeEvent));
        // Position 1 is purchasedFragment, the second page added in initView. A null or
        // unsuccessful event only gets logged.
        if(exchangeEvent != null && exchangeEvent.isSuccess()){
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void initView(View view) {
        loadFragment = new BookCaseLoadFragment();
        purchasedFragment = new BookCasePurchasedFragment();
        favFragment = new BookCaseFavFragment();
        historyFragment = new BookCaseHistoryFragment();
        mFragments.add(loadFragment);
        mTabEntities.add(new TabEntity(mTitles[0]));
        mFragments.add(purchasedFragment);
        mTabEntities.add(new TabEntity(mTitles[1]));
        mFragments.add(favFragment);
        mTabEntities.add(new TabEntity(mTitles[2]));
        mFragments.add(historyFragment);
        mTabEntities.add(new TabEntity(mTitles[3]));

        tabLayout.setTabData(mTabEntities);

        // 给ViewPager设置适配器
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // With four pages, no page ever has more than three neighbours. A limit of 4 therefore
        // keeps every child fragment alive once it has been created.
        viewPager.setOffscreenPageLimit(4);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe onto the strip, so both widgets show the same index whichever
                // one the user touches.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookcase;
    }

    @Override
    protected void initData() {

    }


    /**
     * Returns the fragment instances built in initView, not new ones. The count and titles follow
     * mFragments and mTabEntities.
     */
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
            return mTabEntities.get(position).getTabTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
