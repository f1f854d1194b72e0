/*
 * Walks the three-page LeadActivity guide to its last page and builds MainActivity from the intent
 * that page starts. It then checks the update dialog twice: first with the installed package as
 * Robolectric reports it, then after lowering the installed versionCode to 0. openMain runs the
 * guide and returns the settled main screen, and updateTitle scans Robolectric's record of shown
 * dialogs for a CustomDialog that is still showing. The lowered version is set on the shadow
 * package manager, so the second openMain sees it.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.breadfm.activity.LeadActivity;
import com.dradera.breadfm.bounced.CustomDialog;
import com.dradera.breadfm.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other version's base (base.BaseActivity with its presenter, the Retrofit client going to the
 * server by the one setting), its first-run guide and its main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {

    /**
     * Nothing starts the guide, so it runs from its host: its last page opens the other main screen,
     * whose presenter asks the server (Retrofit) for the latest version; the update dialog shows only
     * for an installed version older than the server's.
     */
    @Test
    public void guideOpensMainScreenWhichOffersAnUpdateToAnOlderInstall() throws Exception {
        // The server is started before any screen, so the main screen's version request has
        // somewhere to go.
        AppHost.server();
        openMain();
        assertEquals(null, updateTitle());

        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Setting the installed versionCode to 0 makes the installed build older than the one the
        // server reports, which is the only case that shows the dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 0;
        Activity main = openMain();
        assertEquals("发现新版本", updateTitle());

        // Its bottom bar: 我的 shows the user tab.
        ViewPager pages = main.findViewById(R.id.vp_content);
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(4).performClick();
        // The adapter's getItem tells which fragment class sits at the current page after the
        // fifth bar item (child index 4) has been tapped.
        assertTrue(((android.support.v4.app.FragmentStatePagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof MyFragment);
    }

    private static Activity openMain() {
        Activity lead = Robolectric.buildActivity(LeadActivity.class).setup().get();
        ViewPager pager = lead.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moving to index 2 and settling with 0 ms runs the pending work, so the third page is
        // attached before its view is clicked.
        pager.setCurrentItem(2);
        AppHost.settle(0);
        pager.getChildAt(pager.getChildCount() - 1).performClick(); // the third page, added last
        Intent intent = shadowOf(lead).getNextStartedActivity();
        // The guide finishes itself when it starts the main screen, so back never returns to it.
        assertTrue(lead.isFinishing());
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppHost.settle(1500);
        return main;
    }

    /** The title of the update dialog shown, or null. */
    private static String updateTitle() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs keeps every dialog shown during the test, including the first
            // screen's, so only a dialog that is still showing counts.
            if (d instanceof CustomDialog && d.isShowing()) {
                return ((TextView) d.findViewById(R.id.title)).getText().toString();
            }
        }
        return null;
    }
}
