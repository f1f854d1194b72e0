/*
 * Exercises the home screens under Robolectric on a tall screen, so long lists lay out more rows.
 * It covers the channel, VIP and other pages of the home pager, the recommend banners and the web
 * page they open, a paid collection, the launch popup, the member pages and the anchor client's
 * second home. Most tests check the intent a click starts, using next to drain started intents
 * until one of the app's own appears, and build a screen only when its content matters, through
 * open. Views are reached by walking trees: frag searches fragments depth-first, texts gathers
 * visible text in tree order, and row scrolls a RecyclerView so a holder exists. Before each test
 * the static spinner is cleared and clicks are turned back on, because static state carries across
 * tests in one JVM.
 */
package com.dradera.breadfm;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.activity.AnchorGroupActivity;
import com.dradera.breadfm.activity.AnchorHomePageActivity;
import com.dradera.breadfm.activity.BookInfoActivity;
import com.dradera.breadfm.activity.CollectionToBuyActivity;
import com.dradera.breadfm.activity.HomeActivity;
import com.dradera.breadfm.activity.LabelSearchBookActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.WebViewActivity;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.fragment.AnchorClientHomePageFragment;
import com.dradera.breadfm.fragment.AnchorHostFragment;
import com.dradera.breadfm.fragment.HomeFragment;
import com.dradera.breadfm.fragment.MyWalletFragment;
import com.dradera.breadfm.fragment.NewHomeFragment;
import com.dradera.breadfm.widget.DialogProgressHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's pages and banners, web pages, the second home, the official page, VIP, collections. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest {
    /**
     * The app's one spinner outlives a test in this JVM, its dialog bound to the last test's looper
     * (dismissing it then fails); a new app start has none. Clicks are turned on as at launch.
     */
    @Before
    public void freshProcessState() throws Exception {
        // The static field is reached by reflection; setting it to null makes the next use create
        // a dialog on the current test's looper.
        Field spinner = DialogProgressHelper.class.getDeclaredField("instance");
        spinner.setAccessible(true);
        // The field is static, so the receiver argument is null.
        spinner.set(null, null);
        AppHost.clicksOn();
    }

    static Activity open(Intent intent) throws Exception {
        // The target class comes from the intent's component name, so any intent returned by next
        // can be turned into a live activity. asSubclass throws if that class is not an Activity.
        // setup() takes it through create, start, resume and visible.
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        AppHost.settle(1500);
        return a;
    }

    /** The next screen of the app that the activity started (the system's, such as permission requests, skipped). */
    static Intent next(Activity a) {
        Intent i;
        do {
            // Each call takes intents off the queue for good. Intents of other packages are
            // dropped, and when the queue runs empty the loop ends with null.
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && !i.getComponent().getPackageName().equals(a.getPackageName()));
        return i;
    }

    static Intent next(Activity a, Class<?> expected) {
        Intent i = next(a);
        // Asserts that the first app screen started is of the expected class and returns its
        // intent for checking the extras.
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static <T extends Fragment> T frag(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            // Depth-first: a fragment of the class wins, otherwise its child fragments are
            // searched, and the first hit in list order is returned.
            T t = cls.isInstance(f) ? cls.cast(f) : frag(f.getChildFragmentManager(), cls);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    static View view(Activity a, Class<? extends Fragment> cls) {
        // The activity must be a FragmentActivity and hold a fragment of the class, since the
        // result is dereferenced at once.
        return frag(((FragmentActivity) a).getSupportFragmentManager(), cls).getView();
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView makes holders only for laid-out items, so it scrolls first and settles;
        // otherwise findViewHolderForAdapterPosition returns null for an off-screen row.
        list.scrollToPosition(position);
        AppHost.settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Only a visible TextView with non-empty text counts. For a visible layout holding
        // TextView "a" and a gone TextView "b", the result is ["a"].
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        // The loop condition checks the parent's visibility, so a hidden group hides every
        // descendant's text however they are set.
        for (int i = 0; v.getVisibility() == View.VISIBLE && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static void idle(long millis) {
        // Advances the main looper clock by millis so delayed posts, such as banner timers, fire
        // before the usual settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppHost.settle(1500);
    }

    static View homePage(Activity main, int page) {
        ViewPager pager = view(main, NewHomeFragment.class).findViewById(R.id.viewPager);
        // Relies on getItem handing back the fragment already on screen; a freshly made fragment
        // would have no view here.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    @Test
    public void channelTabTurnsThePagerToTheChannelFilledFromItsTagsAndWaterfall() throws Exception {
        Activity main = AppHost.launch();
        RecyclerView labels = view(main, NewHomeFragment.class).findViewById(R.id.recyclerView);
        // The channel label at position 3 is the one whose pager page is checked below.
        assertEquals(6, labels.getAdapter().getItemCount()); // 推荐, VIP, the three channels, 分类
        // Clicking a label must move the pager to the page with the same index.
        row(labels, 3).performClick();
        assertEquals(3, ((ViewPager) view(main, NewHomeFragment.class).findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView list = homePage(main, 3).findViewById(R.id.recyclerView);
        // The first text of each of the first three rows is its book's title; row 3 holds the
        // nested tags list.
        assertEquals(asList("明朝那些事儿", "三国演义", "万历十五年"), asList(texts(row(list, 0)).get(0), texts(row(list, 1)).get(0), texts(row(list, 2)).get(0)));
        RecyclerView tags = row(list, 3).findViewById(R.id.recyclerView);
        assertEquals(asList("明史", "三国"), texts(tags));
        row(tags, 0).performClick();
        // The tag opens label search for channel "21", the same channel the second recommend
        // banner opens.
        assertEquals("21", next(main, LabelSearchBookActivity.class).getStringExtra("channelId"));
    }

    @Test
    public void vipAndOtherTagsPagesShowTheirShelvesAndOpenTheirTargets() throws Exception {
        Activity main = AppHost.launch();
        View vip = homePage(main, 1);
        assertTrue(texts(vip).containsAll(asList("会员精选", "三体·地球往事", "鬼吹灯之精绝古城", "明朝那些事儿")));
        // The VIP shelf must leave out the free book shown elsewhere on the recommend page.
        assertFalse(texts(vip).contains("夜读·城南旧事")); // a free book
        vip.findViewById(R.id.tv_vip_status).performClick();
        // No one is logged in here, so the VIP status button goes to login.
        next(main, LoginActivity.class);
        View other = homePage(main, 5);
        assertTrue(texts(other).containsAll(asList("有声小说", "悬疑", "明史", "国学启蒙")));
        other.findViewById(R.id.tv_more_book).performClick();
        // The other-tags page's more button opens label search for channel "1".
        assertEquals("1", next(main, LabelSearchBookActivity.class).getStringExtra("channelId"));
    }

    @Test
    public void recommendPageBannersOpenWhatTheirTypeNamesAndTheWebPageLoadsItsLink() throws Exception {
        Activity main = AppHost.launch();
        RecyclerView list = homePage(main, 0).findViewById(R.id.recyclerView);
        assertTrue(texts(row(list, 1)).contains("夜读·城南旧事")); // the newest book of the app's anchor
        BGABanner banner = row(list, 0).findViewById(R.id.banner);
        Intent[] opened = new Intent[4];
        // Each banner item is brought forward before its click, and the intent is read straight
        // after, so opened[b] is what banner b opened.
        for (int b = 0; b < 4; b++) {
            banner.setCurrentItem(b);
            // Idling the looper lets the banner finish scrolling to item b before its image is
            // clicked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the page scrolls in
            banner.getItemImageView(b).performClick();
            opened[b] = next(main);
        }
        // The four banners open, in order: book 1's info, label search for channel 21, a web page,
        // and collection 1.
        assertEquals(BookInfoActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("1", opened[0].getStringExtra("book_id"));
        assertEquals("21", opened[1].getStringExtra("channelId"));
        assertEquals(1, opened[3].getIntExtra("compilation_id", 0));
        assertEquals(CollectionToBuyActivity.class.getName(), opened[3].getComponent().getClassName());
        // Only the web intent is launched for real, to check its title and that the WebView loaded
        // the server's /newest page.
        Activity web = open(opened[2]);
        assertTrue(web instanceof WebViewActivity);
        assertTrue(AppHost.texts(web).contains("最新上架"));
        assertEquals(AppHost.server().baseUrl() + "/newest", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void collectionShowsItsBooksAndPriceAndABuyerWithoutBalanceIsRefused() throws Exception {
        AppHost.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionToBuyActivity.class).putExtra("compilation_id", 1);
        Activity c = open(intent);
        assertTrue(AppHost.texts(c).containsAll(asList("面包悬疑合辑", "《三体·地球往事》与《鬼吹灯之精绝古城》全集打包。", "80 分贝")));
        // The book_id extra is compared to the Integer 2 with equals, so it must be put as an int,
        // not as a string or a long.
        row(c.findViewById(R.id.recyclerView), 1).performClick(); // its second book's cover
        assertEquals(2, next(c, AlbumDetailActivity.class).getExtras().get("book_id"));
        c.findViewById(R.id.tv_buy).performClick();
        // A guest tapping buy is sent to login; AccountTest.freshUser then supplies the account
        // that is refused for balance.
        next(c, LoginActivity.class);
        AccountTest.freshUser();
        // The collection is reopened from the same intent so it picks up the new login before buy
        // is tapped.
        open(intent).findViewById(R.id.tv_buy).performClick();
        AppHost.settle(1500);
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popupOpensTheOfficialPageWhoseBookCardOpensTheBook() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = AppHost.launch();
        for (Dialog popup : ShadowDialog.getShownDialogs()) {
            // Every dialog ever shown is scanned; only those still showing and holding the
            // activity image are clicked, and the rest are ignored.
            if (popup.isShowing() && popup.findViewById(R.id.iv_activity_content) != null) {
                popup.findViewById(R.id.iv_activity_content).performClick();
            }
        }
        // next skips any system screen the launch started and returns the official page, which is
        // then built.
        Activity official = open(next(main));
        assertTrue(AppHost.texts(official).containsAll(asList("春日听书季", "三体·地球往事", "夜读·城南旧事", "三国演义")));
        official.findViewById(R.id.ll_book_info).performClick();
        // The page's book card opens the info screen of book 1.
        assertEquals("1", next(official, BookInfoActivity.class).getStringExtra("book_id"));
    }

    @Test
    public void memberCenterFromTheWalletAndMemberBooksFromTheAnchorTab() throws Exception {
        AppHost.login("13800000001", "123456");
        Activity main = AppHost.launch();
        // Both fragments sit somewhere in the launched activity's fragment tree, and frag finds
        // them at any depth.
        view(main, MyWalletFragment.class).findViewById(R.id.rl_vip_view).performClick();
        // For a logged-in user without membership, the member center shows the name, the
        // not-a-member state and three plans.
        assertTrue(AppHost.texts(open(next(main))).containsAll(asList("听书人小王", "未开通会员", "月度VIP", "季度VIP", "年度VIP")));
        view(main, AnchorHostFragment.class).findViewById(R.id.more_member_book).performClick();
        // The books of the anchor's apprentices (阿树, 糖糖姐姐).
        assertTrue(AppHost.texts(open(next(main))).containsAll(asList("成员作品", "凡人修仙传", "阿树", "格林童话", "糖糖姐姐")));
    }

    @Test
    public void secondHomeHostsItsTabsFillsItsHomeAndItsAnchorPanelTurnsTheTabs() throws Exception {
        AppHost.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Storage is mounted and the audio folder is first shown absent, so the later check proves
        // that opening HomeActivity created it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertFalse(new File(Constants.AUDIO_DIR).exists());
        // isAnchorClient is static, so it is set only around the open and reset in finally; later
        // tests in the JVM then see false even if the open throws.
        Constants.isAnchorClient = true;
        Activity home;
        try {
            home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        } finally {
            Constants.isAnchorClient = false;
        }
        assertTrue(new File(Constants.AUDIO_DIR).isDirectory()); // permissions already granted
        RecyclerView feed = view(home, HomeFragment.class).findViewById(R.id.recyclerView);
        assertTrue(texts(row(feed, 1)).containsAll(asList("热门标签", "悬疑", "科幻", "明朝那些事儿", "童话")));
        BGABanner banner = row(feed, 0).findViewById(R.id.recommed_banner);
        banner.setCurrentItem(0); // a tap opens the item the banner shows
        banner.getItemImageView(0).performClick();
        assertEquals(1, next(home, AlbumDetailActivity.class).getIntExtra("book_id", 0));
        View panel = view(home, AnchorClientHomePageFragment.class);
        assertTrue(texts(panel).containsAll(asList("面包", "面包FM当家主播，声音温暖，专注悬疑与科幻有声书。")));
        // The panel's own banner is checked the same way and must also open book 1.
        banner = panel.findViewById(R.id.banner);
        banner.setCurrentItem(0);
        banner.getItemImageView(0).performClick();
        assertEquals(1, next(home, AlbumDetailActivity.class).getIntExtra("book_id", 0));
        panel.findViewById(R.id.iv_anchor_chat_room).performClick();
        assertEquals("10399", next(home, AnchorGroupActivity.class).getStringExtra("anchor_user_id"));
        AppHost.settle(100); // clicks come back on
        panel.findViewById(R.id.iv_avatar).performClick();
        assertEquals("10399", next(home, AnchorHomePageActivity.class).getStringExtra("anchor_user_id"));
        AppHost.settle(100);
        // The panel's find button turns the top pager to page 2.
        panel.findViewById(R.id.iv_anchor_found).performClick();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.index_vp_fragment_list_top)).getCurrentItem());
        // Tapping the bookcase tab must mark it selected.
        home.findViewById(R.id.index_bottom_bar_bookcase).performClick();
        assertTrue(home.findViewById(R.id.index_bottom_bar_bookcase).isSelected());
    }
}
