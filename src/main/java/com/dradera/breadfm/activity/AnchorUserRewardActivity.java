/*
 * Shows a two-tab reward screen. initView sets the title, creates the received and sent reward
 * fragments, puts them behind a pager adapter, and attaches the tab strip with labels from
 * mTitles. The adapter answers by position from both mFragments and mTitles, so the two must keep
 * the same length and order. The back view finishes the activity.
 */
package com.dradera.breadfm.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dradera.breadfm.R;
import com.dradera.breadfm.fragment.AnchorReceivedRewardFragment;
import com.dradera.breadfm.fragment.AnchorSendoutRewardFragment;

import java.util.ArrayList;

public class AnchorUserRewardActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index 0 labels the received fragment and index 1 the sent one, matching the order the
     * fragments are added in initView.
     */
    private final String[] mTitles = {
            "我收到的", "我送出的"
    };
    private MyPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_user_reward_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("我的打赏");
        mFragments.add(AnchorReceivedRewardFragment.newInstance());
        mFragments.add(AnchorSendoutRewardFragment.newInstance());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Runs after setAdapter so the pager already has its pages when the tab strip is attached
        // to it.
        tabLayout.setViewPager(viewPager, mTitles);
    }

    @Override
    protected void initData() {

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
            // A position past the end of mTitles would throw here, so every fragment added to
            // mFragments needs a matching title.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
