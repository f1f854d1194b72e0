/*
 * Checks that AppHost.launch ends on MainActivity and that its ViewPager has exactly four tabs in
 * the order home, anchors, history, mine. The first tab must be selected and must already show a
 * title from the server's data.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dradera.breadfm.activity.MainActivity;
import com.dradera.breadfm.fragment.AnchorHostFragment;
import com.dradera.breadfm.fragment.ListenHistoryFragment;
import com.dradera.breadfm.fragment.MineFragment;
import com.dradera.breadfm.fragment.NewHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: launcher splash, then MainActivity with its four tabs, the home tab filled from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startReachesMainActivityWithFourTabsAndHomeData() throws Exception {
        Activity activity = AppHost.launch();
        assertTrue(activity instanceof MainActivity);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The count is checked before any getItem call, so only positions 0 to 3 are asked for
        // below.
        assertEquals(4, pager.getAdapter().getCount());
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        assertTrue(tabs.getItem(0) instanceof NewHomeFragment);
        assertTrue(tabs.getItem(1) instanceof AnchorHostFragment);
        assertTrue(tabs.getItem(2) instanceof ListenHistoryFragment);
        assertTrue(tabs.getItem(3) instanceof MineFragment);
        // The pager opens on the home tab, the one whose loaded text is checked next.
        assertEquals(0, pager.getCurrentItem());
        // A title from the server stand-in's data file, on the home tab.
        assertTrue(AppHost.texts(activity).contains("三体·地球往事"));
    }
}
