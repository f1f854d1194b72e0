/*
 * Drives the 我的 tab of the main screen, and the bookshelf and user centre hosted by HomeActivity,
 * checking what each shows for a guest, a listener and an anchor account. Every test logs in first
 * if it needs an account, starts a screen through AppHost or secondHome, and then taps through the
 * static helpers. Each tap is followed by AppHost.settle, so queued work and server replies finish
 * before any view is read. tab finds a fragment among the activity's fragments after a bottom-bar
 * tap, and page finds a pager page among a parent fragment's child fragments. shown flattens
 * visible texts into a list, so whole screens can be compared as plain strings.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.breadfm.activity.BookInfoActivity;
import com.dradera.breadfm.activity.HomeActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.bean.LoadChapterBean;
import com.dradera.breadfm.event.ExchangeEvent;
import com.dradera.breadfm.fragment.BookCaseFavFragment;
import com.dradera.breadfm.fragment.BookCaseFragment;
import com.dradera.breadfm.fragment.BookCaseHistoryFragment;
import com.dradera.breadfm.fragment.BookCaseLoadFragment;
import com.dradera.breadfm.fragment.BookCasePurchasedFragment;
import com.dradera.breadfm.fragment.ListenHistoryFragment;
import com.dradera.breadfm.fragment.MineFragment;
import com.dradera.breadfm.fragment.MyBuyFragment;
import com.dradera.breadfm.fragment.MyFragment;
import com.dradera.breadfm.fragment.MySubscribeFragment;
import com.dradera.breadfm.storage.impl.UseridTokenCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 我的 tab, the bookshelf and the user centre. The data file's listener 13800000777 has two
 * subscriptions, a purchase, a favourite and a play log; nothing here changes them.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Each logged-in test logs in with this account and the password 123456 before it launches its
     * screen, so the screens load that account's data when they are created.
     */
    static final String SHELF_USER = "13800000777";

    @Test
    public void loggedOutMineTabShowsGuestAndAvatarOpensLogin() throws Exception {
        // Launched with no login, so the tab must show the guest name and a zero balance.
        Activity main = AppHost.launch();
        MineFragment mine = tab(main, R.id.ll_page_mine, MineFragment.class);
        assertEquals("未登录", text(mine.getView(), R.id.iv_user_name));
        assertEquals("0.00", text(mine.getView(), R.id.tv_price_bread));
        // An empty subscription page shows only its placeholder, so the whole flattened text list
        // equals that one string.
        assertEquals(Arrays.asList("暂无数据"), shown(page(mine, MySubscribeFragment.class).getView()));
        mine.getView().findViewById(R.id.iv_user_avatar).performClick();
        AppHost.settle(100); // lets ButterKnife take taps again (its debounce is reset by a posted task)
        // Robolectric records started activities instead of running them; getNextStartedActivity
        // takes the next one from that record, so the login screen is checked without being
        // opened.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInMineTabShowsProfileWalletAndEachShelfList() throws Exception {
        AppHost.login(SHELF_USER, "123456");
        Activity main = AppHost.launch();
        // The login happens before launch, so the tab shows this account's profile and balance
        // from its first load.
        MineFragment mine = tab(main, R.id.ll_page_mine, MineFragment.class);
        assertEquals("通勤的阿杰", text(mine.getView(), R.id.iv_user_name));
        assertEquals("地铁上听书", text(mine.getView(), R.id.tv_user_profile));
        assertTrue(mine.getView().findViewById(R.id.iv_user_identification).isShown());
        assertEquals("320", text(mine.getView(), R.id.tv_price_bread));
        // Latest subscription first.
        List<String> subscribed = shown(page(mine, MySubscribeFragment.class).getView());
        // The order is read from positions in the flattened text list, which follows view order;
        // the earlier title is the newer subscription.
        assertTrue(subscribed.indexOf("三体·地球往事") < subscribed.indexOf("万历十五年"));
        assertTrue(shown(page(mine, MyBuyFragment.class).getView()).contains("鬼吹灯之精绝古城"));
        assertTrue(shown(page(mine, ListenHistoryFragment.class).getView()).containsAll(Arrays.asList("安徒生童话", "第2章")));
        RecyclerView list = page(mine, MySubscribeFragment.class).getView().findViewById(R.id.recyclerView);
        // Row 0 is the newest subscription, so the intent started by tapping it carries that
        // book's id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), open.getComponent().getClassName());
        // The book id travels as a string extra, so it is compared as "1", not as an int.
        assertEquals("1", open.getStringExtra("book_id"));
    }

    @Test
    public void downloadsTabListsTheAlbumsBeingDownloaded() throws Exception {
        // The download entry is put straight into the application's download manager before any
        // screen is launched, so the downloads page finds it on its first load; its audio points
        // at the test server.
        LoadChapterBean chapter = new LoadChapterBean();
        chapter.setAudioPath(AppHost.server().baseUrl() + "/audio/tone-a.wav");
        chapter.setAudioName("第1集");
        FMApplication.downloadManager.addNewDownload(10, "格林童话", "", chapter,
                RuntimeEnvironment.getApplication().getCacheDir() + "/10-1.wav", true, true, null);
        MineFragment mine = tab(AppHost.launch(), R.id.ll_page_mine, MineFragment.class);
        // Exactly one album title shows, which means the page lists each album once rather than
        // each chapter.
        assertEquals(Arrays.asList("格林童话"), shown(page(mine, BookCaseLoadFragment.class).getView()));
    }

    @Test
    public void bookshelfTabsShowPurchasedFavouriteAndHistory() throws Exception {
        AppHost.login(SHELF_USER, "123456");
        // The bookshelf lives only in HomeActivity, so this test builds that screen rather than
        // calling AppHost.launch.
        BookCaseFragment shelf = tab(secondHome(), R.id.index_bottom_bar_bookcase, BookCaseFragment.class);
        assertTrue(shown(page(shelf, BookCasePurchasedFragment.class).getView()).contains("鬼吹灯之精绝古城"));
        assertTrue(shown(page(shelf, BookCaseFavFragment.class).getView()).contains("三国演义"));
        assertTrue(shown(page(shelf, BookCaseHistoryFragment.class).getView()).contains("安徒生童话"));
        ViewPager pager = shelf.getView().findViewById(R.id.viewPager);
        // The pager is checked straight after the post, with no settle, so the shelf reacts to
        // ExchangeEvent(true) on the posting thread and moves to page 1.
        EventBus.getDefault().post(new ExchangeEvent(true));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void userCentreShowsListenerOrAnchorAndLogsOut() throws Exception {
        AppHost.login(SHELF_USER, "123456");
        MyFragment centre = tab(secondHome(), R.id.index_bottom_bar_me, MyFragment.class);
        View v = centre.getView();
        assertEquals(Arrays.asList("通勤的阿杰", "地铁上听书", "320"),
                Arrays.asList(text(v, R.id.tv_nickname), text(v, R.id.tv_profile), text(v, R.id.tv_fenbei)));
        // A listener account shows the user layout and hides the anchor layout; the second half of
        // the test checks the reverse for an anchor.
        assertTrue(v.findViewById(R.id.layout_user_mode).isShown() && !v.findViewById(R.id.layout_anchor_mode).isShown());
        v.findViewById(R.id.ll_logOut).performClick();
        // The 300 ms settle lets the logout work and its toast run before anything is read.
        AppHost.settle(300);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("未登录", text(v, R.id.tv_nickname));
        // Logging out empties the token cache as well as the screen, in the same way a wrong
        // password leaves it empty in LoginTest.
        assertNull(UseridTokenCache.getUseridTokenCache(RuntimeEnvironment.getApplication()).getDataBean());

        // A new HomeActivity is built after this login, because the screen above was left in the
        // logged-out state.
        AppHost.login("13900000399", "123456");
        MyFragment anchor = tab(secondHome(), R.id.index_bottom_bar_me, MyFragment.class);
        assertTrue(anchor.getView().findViewById(R.id.ll_anchor_fanszan).isShown());
        assertTrue(anchor.getView().findViewById(R.id.layout_anchor_mode).isShown());
        // The reward count is parsed as an int, so a non-numeric text fails the test with
        // NumberFormatException instead of a failed assertion.
        assertTrue(Integer.parseInt(text(anchor.getView(), R.id.tv_reward_count)) >= 180);
    }

    // ---- helpers shared with WalletTest ----

    /** Taps an item of a home screen's bottom bar; returns the fragment of that tab. */
    static <T extends Fragment> T tab(Activity home, int bar, Class<T> cls) {
        // The 1500 ms settle gives the tab's fragment transaction time to commit and its first
        // server reply time to arrive, before the fragment list is searched.
        home.findViewById(bar).performClick();
        AppHost.settle(1500);
        // The first fragment of the class wins, so this assumes the activity holds at most one
        // fragment of that type.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        // If the tab never attached a fragment of that class, the test fails with the class name
        // rather than with a null fragment.
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** HomeActivity, the second home: it hosts the bookshelf and the user centre, which MainActivity doesn't. */
    static Activity secondHome() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // fragments exist before the settle.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.settle(1500);
        return home;
    }

    /**
     * Only pages that the pager adapter has already created appear among the child fragments; a
     * page that has not been created yet ends in the AssertionError below.
     */
    static <T extends Fragment> T page(Fragment parent, Class<T> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** The activity the screen started last, created and given time to load. */
    static Activity next(Activity from) throws Exception {
        // The same intent is handed to buildActivity, so the new screen receives the extras it was
        // started with.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class name in the recorded component is turned back into a Class, and asSubclass
        // makes it fit buildActivity's Activity type.
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        AppHost.settle(1500);
        return a;
    }

    static String text(View root, int id) {
        // The cast assumes the id names a TextView; any other view type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Texts of the shown views under root, in view order. */
    static List<String> shown(View root) {
        // The walk is depth-first and pre-order, so a view's own text comes before its children's
        // texts, and the output follows the order in which views were added.
        List<String> out = new ArrayList<>();
        // Stopping at a view that is not VISIBLE skips its whole subtree, so texts inside hidden
        // or gone containers never appear, even when the inner views are marked visible.
        if (root.getVisibility() == View.VISIBLE) {
            // Empty texts are left out, so blank labels do not push extra "" entries into lists
            // that tests compare exactly.
            if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
                out.add(((TextView) root).getText().toString());
            }
            // The instanceof test sits in the loop condition, so a plain View runs the loop zero
            // times and is never cast.
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(shown(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
