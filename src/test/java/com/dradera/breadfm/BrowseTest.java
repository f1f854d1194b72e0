/*
 * Tests for the browsing screens: tag lists, newest albums, more-books lists, specials,
 * guess-you-like, hot anchors and rankings, checked against ApiServer's data. Each test reaches a
 * screen from the home feed, from launch() or from a direct intent. It taps one control, opens the
 * activity that tap started through HomeTest's helpers, and compares titles, order or extras.
 * Every test starts from HomeTest's reset of process state. The local helpers are shared with
 * other tests: feedMore() opens a feed row's more screen, titles() reads a list, scrollToEnd()
 * triggers the load-more step and anchor() finds a row by name.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dradera.breadfm.activity.AnchorHomeActivity;
import com.dradera.breadfm.activity.HomeActivity;
import com.dradera.breadfm.activity.HotAnchorActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.PlayerDetailActivity;
import com.dradera.breadfm.activity.ProduceDetailActivity;
import com.dradera.breadfm.activity.RankAblumActivity;
import com.dradera.breadfm.activity.RankAnchorActivity;
import com.dradera.breadfm.activity.RankRewardActivity;
import com.dradera.breadfm.fragment.AnchorHostFragment;
import com.dradera.breadfm.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.dradera.breadfm.HomeTest.next;
import static com.dradera.breadfm.HomeTest.open;
import static com.dradera.breadfm.HomeTest.row;
import static com.dradera.breadfm.HomeTest.texts;
import static com.dradera.breadfm.HomeTest.view;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Labels, latest, more books, specials, guess-you-like, hot anchors, rankings. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Reuses HomeTest's reset through a throwaway instance, so state such as a login left by an
     * earlier test does not leak into these.
     */
    @Before
    public void freshProcessState() throws Exception {
        new HomeTest().freshProcessState();
    }

    /**
     * Calls server() first so that the property is set before the activity is created.
     */
    static Intent intent(Class<?> cls) throws Exception {
        AppHost.server();
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The second home's feed: taps the row's "更多" and returns the screen it opens. */
    static Activity feedMore(int position) throws Exception {
        // The position is the adapter position of a home-feed row: these tests use 1 for tags, 3
        // for hot anchors, 4 and 7 for the rankings and 8 for newest albums.
        Activity home = open(intent(HomeActivity.class));
        row(view(home, HomeFragment.class).findViewById(R.id.recyclerView), position).findViewById(R.id.tv_hot_more).performClick();
        // next(home) is the intent the tap started; open() builds that screen.
        return open(next(home));
    }

    /** The first text of each row: the title of each book or anchor. */
    static List<String> titles(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        // Walks the adapter's full item count, not only the attached children. get(0) fails if a
        // row shows no text.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            out.add(texts(row(list, p)).get(0));
        }
        return out;
    }

    static String scrollToEnd(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Scrolls to the top and settles first, so the long scroll that follows is a real move to
        // the end.
        list.scrollToPosition(0);
        AppHost.settle(100);
        // A scroll of 100000 px lands on the last row whatever the list's length. That triggers
        // the next-page request, whose answer is reported as a toast.
        list.scrollBy(0, 100000);
        HomeTest.idle(200);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void allLabelsShowEachTagOnceAndATagOpensItsAlbums() throws Exception {
        Activity labels = feedMore(1);
        ViewGroup flow = labels.findViewById(R.id.flowlayout);
        List<String> shown = texts(flow);
        // The size check together with the set comparison proves that each of the seven tags
        // appears exactly once.
        assertEquals(7, shown.size());
        assertEquals(new TreeSet<>(asList("悬疑", "科幻", "仙侠", "明史", "三国", "童话", "国学启蒙")), new TreeSet<>(shown));
        // Assumes each tag view contributes exactly one text, in child order, so the text's index
        // is also the child's index.
        flow.getChildAt(shown.indexOf("明史")).performClick();
        Activity albums = open(next(labels));
        // The tapped tag's id travels as the int extra "tagId"; 0 is only the fallback when the
        // extra is missing.
        assertEquals(21, albums.getIntent().getIntExtra("tagId", 0));
        assertEquals(new TreeSet<>(asList("明朝那些事儿", "万历十五年")), new TreeSet<>(titles(albums)));
    }

    @Test
    public void labelBooksFollowTheChosenOrder() throws Exception {
        Activity main = AppHost.launch();
        // Home page 5 holds the more-books control.
        View other = HomeTest.homePage(main, 5);
        other.findViewById(R.id.tv_more_book).performClick(); // 有声小说
        Activity books = open(next(main));
        // The count label must show four books before the order is checked.
        assertTrue(AppHost.texts(books).contains("共4个"));
        assertEquals(asList("凡人修仙传", "夜读·城南旧事", "鬼吹灯之精绝古城", "三体·地球往事"), titles(books));
        books.findViewById(R.id.tv_label_2).performClick(); // 最热
        // Switching the order makes a new request; the wait lets its reply redraw the same list.
        AppHost.settle(1500);
        assertEquals(asList("三体·地球往事", "鬼吹灯之精绝古城", "凡人修仙传", "夜读·城南旧事"), titles(books));
    }

    @Test
    public void latestAlbumsComeNewestFirstUntilThereAreNoMore() throws Exception {
        Activity latest = feedMore(8);
        // Only the first four are pinned to the newest-first order. The whole list holds ten, and
        // then the end-of-data toast must appear.
        assertEquals(asList("凡人修仙传", "夜读·城南旧事", "鬼吹灯之精绝古城", "三体·地球往事"), titles(latest).subList(0, 4));
        assertEquals(10, titles(latest).size());
        assertEquals("暂无更多的数据啦", scrollToEnd(latest));
    }

    @Test
    public void moreBooksOfTheAnchorAndMoreBooksLikeThePlayingOne() throws Exception {
        Activity main = AppHost.launch();
        view(main, AnchorHostFragment.class).findViewById(R.id.more_anchor_book).performClick();
        // Compared as a set, because this list's order is not part of the check.
        assertEquals(new TreeSet<>(asList("三体·地球往事", "鬼吹灯之精绝古城", "夜读·城南旧事")), new TreeSet<>(titles(open(next(main)))));
        // The player gets book_id as a String extra.
        Activity player = open(intent(PlayerDetailActivity.class).putExtra("book_id", "3"));
        player.findViewById(R.id.tv_more_recommendbook).performClick();
        // Book 3 shares 悬疑 with 鬼吹灯 and 国学启蒙 with 三字经; then the rest of its channel.
        assertEquals(asList("鬼吹灯之精绝古城", "三字经", "三体·地球往事", "凡人修仙传"), titles(open(next(player))));
    }

    @Test
    public void specialsListAndASpecialShowsItsBooks() throws Exception {
        Activity main = AppHost.launch();
        // Home page 0 is the recommend list; its row 3 carries the specials more control.
        RecyclerView recommend = HomeTest.homePage(main, 0).findViewById(R.id.recyclerView);
        row(recommend, 3).findViewById(R.id.tv_more_special).performClick();
        Activity specials = open(next(main));
        assertEquals(asList("深夜悬疑馆", "读史明智", "宝贝睡前故事"), titles(specials));
        // Row 1 of the specials list is the second special.
        row(specials.findViewById(R.id.recyclerView), 1).performClick();
        Activity special = open(next(specials));
        assertTrue(AppHost.texts(special).contains("读史明智"));
        assertEquals(asList("明朝那些事儿", "三国演义"), titles(special));
    }

    @Test
    public void guessYouLikeShowsTheMostPlayedBooksToAGuest() throws Exception {
        // No login step runs in this test.
        Activity home = open(intent(HomeActivity.class));
        view(home, HomeFragment.class).findViewById(R.id.iv_guess_like).performClick();
        // Only the top three are pinned, in play-count order.
        assertEquals(asList("明朝那些事儿", "三体·地球往事", "鬼吹灯之精绝古城"), titles(open(next(home))).subList(0, 3));
    }

    @Test
    public void hotAnchorFollowNeedsALoginAndThenTogglesTheFollow() throws Exception {
        Activity anchors = feedMore(3);
        // Following an anchor while logged out must open LoginActivity instead.
        anchor(anchors, "糖糖姐姐").findViewById(R.id.tv_focus).performClick();
        HomeTest.next(anchors, LoginActivity.class);
        // AccountTest.freshUser() provides a logged-in user; the list is then reopened so that it
        // loads as that user.
        AccountTest.freshUser();
        anchors = open(intent(HotAnchorActivity.class));
        // The third text of the anchor's row is its fan count.
        int fans = Integer.parseInt(texts(anchor(anchors, "糖糖姐姐")).get(2));
        // Two taps: the first follows and the second unfollows. Each step gives the expected toast
        // and the label the button must then show.
        for (String[] step : new String[][]{{"关注成功", "已关注"}, {"取消关注", "+关注"}}) {
            anchor(anchors, "糖糖姐姐").findViewById(R.id.tv_focus).performClick();
            AppHost.settle(2000);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            // Follows add one fan and unfollows remove one. For example 5 becomes 6 and then 5
            // again, so the count ends where it started.
            fans += step[1].equals("已关注") ? 1 : -1;
            assertEquals(asList("糖糖姐姐", "0", String.valueOf(fans), step[1]), texts(anchor(anchors, "糖糖姐姐")));
        }
    }

    static View anchor(Activity anchors, String name) {
        RecyclerView list = anchors.findViewById(R.id.recyclerView);
        // The loop has no bound of its own, so the name must be in the list.
        for (int p = 0; ; p++) {
            if (texts(row(list, p)).contains(name)) {
                return row(list, p);
            }
        }
    }

    @Test
    public void rankingsOrderAlbumsByPlaysAndAnchorsByRewards() throws Exception {
        // Feed row 4 is the album ranking; its top three are ordered by plays.
        assertEquals(asList("明朝那些事儿", "三体·地球往事", "鬼吹灯之精绝古城"), titles(feedMore(4)).subList(0, 3));
        // Feed row 7 is the anchor ranking; only its leader is checked.
        assertEquals("面包", titles(feedMore(7)).get(0));
    }

    @Test
    public void rankPagesLoadTheirLinkAndTheirBridgeOpensTheTappedRow() throws Exception {
        // Each entry holds the rank screen, the server path it loads, the screen its bridge must
        // open and the extra key that carries the row's id.
        Object[][] pages = {{RankAblumActivity.class, "/newest", ProduceDetailActivity.class, "bid"},
                {RankAnchorActivity.class, "/rank", AnchorHomeActivity.class, "anchorid"},
                {RankRewardActivity.class, "/newest", ProduceDetailActivity.class, "bid"}};
        for (Object[] page : pages) {
            String link = AppHost.server().baseUrl() + page[1];
            Activity rank = open(intent((Class<?>) page[0]).putExtra("title", "排行").putExtra("link", link));
            HomeTest.idle(1000);
            WebView web = rank.findViewById(R.id.webView);
            // The web view must have loaded exactly the link passed in the intent.
            assertEquals(link, shadowOf(web).getLastLoadedUrl());
            // The first row of the page, tapped: its onclick calls the bridge with the row's JSON.
            String html;
            // Fetches the same page over HTTP. The "\A" delimiter makes the Scanner return the
            // whole stream as one token.
            try (InputStream in = new URL(link).openStream()) {
                html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            }
            // Captures the bridge method name and the JSON.stringify argument of the first such
            // call in the page. The lazy group stops at the first "))".
            Matcher m = Pattern.compile("android\\.(\\w+)\\(JSON\\.stringify\\((.*?)\\)\\)").matcher(html);
            assertTrue(m.find());
            Object bridge = shadowOf(web).getJavascriptInterface("android");
            // Inside an HTML attribute the quotes are written as &quot;, so they are restored
            // before the method is called with the JSON string, as the row's onclick would.
            bridge.getClass().getMethod(m.group(1), String.class).invoke(bridge, m.group(2).replace("&quot;", "\""));
            // The expected id is read from the same JSON, under the key this page's target screen
            // expects.
            String id = new org.json.JSONObject(m.group(2).replace("&quot;", "\"")).getString((String) page[3]);
            // The started screen must be of the expected class and carry that id as a String extra
            // under the same key.
            assertEquals(id, HomeTest.next(rank, (Class<?>) page[2]).getStringExtra((String) page[3]));
        }
    }
}
