/*
 * Feeds the bottom-bar ViewPager from a fragment list. Being a FragmentStatePagerAdapter, it may
 * destroy off-screen tabs and keep only their saved state.
 */
package com.dradera.breadfm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter of the bottom-bar tabs: page N is the Nth fragment of the given list.
 */
public class MainTabAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> fragments;

    public MainTabAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map straight onto the list, so its order is the tab order.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
