/*
 * Gives a ViewPager its pages from a fragment list and its tab titles from a parallel channel
 * list. As a FragmentStatePagerAdapter, it keeps only the saved state of pages that are off
 * screen.
 */
package com.dradera.breadfm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dradera.breadfm.EntityBean.Channel;

import java.util.List;

/**
 * Pager adapter of the download tabs: page N shows the Nth fragment under the Nth channel's title.
 */
public class ChannelAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> fragments;
    private List<Channel> channels;

    public ChannelAdapter(List<? extends Fragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so channels must hold at least as many
        // entries or getPageTitle throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).title;
    }
}
