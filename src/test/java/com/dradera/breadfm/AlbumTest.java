/*
 * Exercises the book and album screens under Robolectric. Tests open activities through
 * SearchTest's open and force RecyclerViews to lay out every row with layoutAll. They then click
 * rows, sheets and dialogs and check toasts, texts and AudioPlayer's current track. tab finds a
 * screen's fragment by class, texts flattens a view tree into its non-empty strings in depth-first
 * order, later advances the main looper, and comment drives the floating comment editor. Tests
 * that change something then reopen the screen, to check the change was kept and not only drawn,
 * and ShadowMediaPlayer's media info provider sets how long the played tracks last.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.breadfm.activity.AlbumCommentActivity;
import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.activity.BookInfoActivity;
import com.dradera.breadfm.activity.CriticismActivity;
import com.dradera.breadfm.activity.PlayAlbumActivity;
import com.dradera.breadfm.activity.PlayerDetailActivity;
import com.dradera.breadfm.activity.ProduceDetailActivity;
import com.dradera.breadfm.activity.WriteCommentActivity;
import com.dradera.breadfm.bean.AlbumDetailBean;
import com.dradera.breadfm.bean.BookInfoData;
import com.dradera.breadfm.bounced.ShareDialog;
import com.dradera.breadfm.fragment.AlbumIntroductionFragment;
import com.dradera.breadfm.fragment.AlbumWorksFragment;
import com.dradera.breadfm.fragment.BookInfoIntroduceFragment;
import com.dradera.breadfm.fragment.BookInfoListFragment;
import com.dradera.breadfm.fragment.BookInfoSimilarFragment;
import com.dradera.breadfm.service.AudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dradera.breadfm.SearchTest.layoutAll;
import static com.dradera.breadfm.SearchTest.open;
import static com.dradera.breadfm.SearchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book and album detail, chapters, purchases, comments and likes, share, the other version's album page. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /** The view of the activity's tab fragment of the given class. */
    static View tab(Activity a, Class<? extends Fragment> cls) {
        // Walks every fragment the support manager holds; the first instance of cls wins, so a
        // subclass also matches.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        // A missing tab fails the test instead of returning a null view.
        throw new AssertionError("no tab " + cls);
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Pre-order: a TextView's own text comes before its children's, and empty texts are
        // skipped. For example, a row with a title and an empty subtitle yields just the title.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a leaf view simply ends the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Lets a second of the looper's time pass, so posts delayed by the pages run. */
    static void later() {
        // Advances the main looper's clock by just over a second, so tasks posted with a
        // one-second delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Writes a comment in the floating editor that tv_write_comment opens. */
    static void comment(Activity a, String note) {
        // This tap is SearchTest's, imported statically.
        tap(a, R.id.tv_write_comment);
        // The editor dialog's content root, read by position: child 0 is the text input and child
        // 1 the send button.
        ViewGroup editor = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) editor.getChildAt(0)).setText(note);
        editor.getChildAt(1).performClick();
        AppHost.settle(1500);
    }

    @Test
    public void bookInfoShowsChaptersSimilarBooksAndKeepsTheSubscription() throws Exception {
        AppHost.login("13800000001", "123456");
        Activity a = open(BookInfoActivity.class, new Intent().putExtra("book_id", "1"));
        assertTrue(AppHost.texts(a).containsAll(Arrays.asList("三体·地球往事", "作者: 刘慈欣", "共25集")));
        // All 25 chapters, matching the header's 共25集, are in the chapter list's data.
        assertEquals(25, ((BaseQuickAdapter) layoutAll(tab(a, BookInfoListFragment.class), R.id.recyclerView).getAdapter()).getData().size());
        assertTrue(texts(tab(a, BookInfoIntroduceFragment.class)).contains("面包FM当家主播，声音温暖，专注悬疑与科幻有声书。"));
        assertTrue(texts(layoutAll(tab(a, BookInfoSimilarFragment.class), R.id.recyclerView)).contains("鬼吹灯之精绝古城"));
        // The subscribe label toggles. It is read before and after the tap, then on a freshly
        // opened screen, to check that the toggle was stored.
        String before = ((TextView) a.findViewById(R.id.tv_subscribe)).getText().toString();
        tap(a, R.id.tv_subscribe);
        String after = ((TextView) a.findViewById(R.id.tv_subscribe)).getText().toString();
        assertNotEquals(before, after);
        assertEquals(after, ((TextView) open(BookInfoActivity.class, new Intent().putExtra("book_id", "1"))
                .findViewById(R.id.tv_subscribe)).getText().toString());
    }

    @Test
    public void buyingAChapterChecksTheBalanceAndOpensIt() throws Exception {
        // The same steps run for two accounts: the first, with a zero balance, must be refused,
        // and the second must buy.
        for (String phone : new String[]{"13900000668", "13800000001"}) {   // balance 0, then 500
            AppHost.login(phone, "123456");
            Activity a = open(BookInfoActivity.class, new Intent().putExtra("book_id", "1"));
            RecyclerView list = layoutAll(tab(a, BookInfoListFragment.class), R.id.recyclerView);
            // Scans for the first chapter whose pay_status is "unpay". If there is none, get()
            // throws past the end of the data.
            int pos = 0;
            while (!"unpay".equals(((BookInfoData.ResultsBean.BookArticlesBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(pos)).pay_status)) {
                pos++;
            }
            list.findViewHolderForAdapterPosition(pos).itemView.performClick();
            AppHost.settle(1500);
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The sheet counts chapters from 1 while pos is zero-based; for example, pos 5 gives
            // "第 6章".
            assertTrue(texts(sheet).contains("您将从 第 " + (pos + 1) + "章 开始购买"));
            sheet.findViewById(R.id.tv_buy).performClick();
            AppHost.settle(1500);
            // In this loop, the 139 prefix marks the zero-balance account.
            if (phone.startsWith("139")) {
                assertTrue(texts(sheet).contains("余额: 0.0 分贝"));
                assertEquals("余额不足,请先充值！", ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
                // After reopening the book, the bought chapter's row has its pay icon hidden.
                list = layoutAll(tab(open(BookInfoActivity.class, new Intent().putExtra("book_id", "1")), BookInfoListFragment.class), R.id.recyclerView);
                assertEquals(View.GONE, list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_pay_status).getVisibility());
            }
        }
    }

    @Test
    public void albumDetailPagesChaptersByTwentyAndPlaysAll() throws Exception {
        // AlbumDetailActivity gets book_id as an int here, while BookInfoActivity gets a string.
        Activity a = open(AlbumDetailActivity.class, new Intent().putExtra("book_id", 1));
        assertTrue(AppHost.texts(a).containsAll(Arrays.asList("三体·地球往事", "面包")));
        assertTrue(texts(tab(a, AlbumIntroductionFragment.class)).contains("文化大革命中，一个秘密军事工程向宇宙发出了地球的信号……"));
        View works = tab(a, AlbumWorksFragment.class);
        works.findViewById(R.id.ll_pos_index).performClick();
        RecyclerView pages = layoutAll(works, R.id.selectPoiView);
        assertEquals(View.VISIBLE, pages.getVisibility());
        // Pages of twenty over 25 chapters give two ranges, 1 ~ 20 and 21 ~ 25.
        assertEquals(Arrays.asList("1 ~ 20", "21 ~ 25"), texts(pages));
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.settle(300);
        assertEquals(View.GONE, pages.getVisibility());
        RecyclerView chapters = works.findViewById(R.id.recyclerView);
        // Choosing the second page scrolls the chapter list to index 20, which is chapter 21.
        assertEquals(20, ((LinearLayoutManager) chapters.getLayoutManager()).findFirstVisibleItemPosition());
        // a long track: the test is over before it ends and the player goes on to another
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        works.findViewById(R.id.ll_play_all).performClick();
        // Waits until 播放全部 has started the player screen before reading the current track.
        AppHost.settleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("第1集", AudioPlayer.get().getPlayMusic().getChapterName());
        assertEquals(1L, (long) AudioPlayer.get().getPlayMusic().getAlbumId());
        assertEquals(PlayAlbumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // after that book, another album's 播放全部: its player's sheet plays the fourth chapter, and next the fifth
        Activity album = open(AlbumDetailActivity.class, new Intent().putExtra("book_id", 3));
        tab(album, AlbumWorksFragment.class).findViewById(R.id.ll_play_all).performClick();
        AppHost.settleUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        Activity player = open(PlayAlbumActivity.class, shadowOf(album).getNextStartedActivity());
        tap(player, R.id.iv_chapter);
        // Row 3 of the chapter sheet is the fourth chapter.
        layoutAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.recyclerView).findViewHolderForAdapterPosition(3).itemView.performClick();
        String fourth = AudioPlayer.get().getPlayMusic().getChapterName();
        tap(player, R.id.iv_next);
        assertEquals(Arrays.asList("驴打滚儿", "爸爸的花儿落了"), Arrays.asList(fourth, AudioPlayer.get().getPlayMusic().getChapterName()));
    }

    @Test
    public void writtenCommentShowsOnALaterRead() throws Exception {
        AppHost.login("13800000001", "123456");
        Activity a = open(WriteCommentActivity.class, new Intent().putExtra("book_id", "3"));
        // The comment count before posting, used to check the header afterwards.
        int count = ((BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.commentsrecy)).getAdapter()).getData().size();
        // A note of a single space is refused like an empty one.
        comment(a, " ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // The nanoTime suffix makes the note unique, so the reopen check cannot match a comment
        // left by an earlier run.
        String note = "城南旧事真好听" + System.nanoTime();
        comment(a, note);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The header grows by exactly one; for example, 4 comments before gives 全部评论( 5 ).
        assertTrue(AppHost.texts(a).contains("全部评论( " + (count + 1) + " )"));
        assertTrue(AppHost.texts(open(WriteCommentActivity.class, new Intent().putExtra("book_id", "3"))).contains(note));
    }

    @Test
    public void albumCommentIsPostedAndLiked() throws Exception {
        AppHost.login("13800000001", "123456");
        // The comment screen takes a BookInfoBean extra, with only book id 2 set.
        AlbumDetailBean.BookInfoBean book = new AlbumDetailBean.BookInfoBean();
        book.setBook_id(2);
        Intent intent = new Intent().putExtra("bookInfoBean", book);
        Activity a = open(AlbumCommentActivity.class, intent);
        String note = "胡八一" + System.nanoTime();
        comment(a, note);
        RecyclerView list = layoutAll(a.getWindow().getDecorView(), R.id.commentsrecy);
        // The note just posted must be the first row.
        assertEquals(note, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_zan).performClick();
        AppHost.settle(1500);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        list = layoutAll(open(AlbumCommentActivity.class, intent).getWindow().getDecorView(), R.id.commentsrecy);
        // The reopened screen must show the new comment's single like, as 1.
        assertEquals("1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_praise_num)).getText().toString());
    }

    @Test
    public void shareSheetHearsTheCancel() {
        Activity host = Robolectric.setupActivity(Activity.class);
        ShareDialog sheet = new ShareDialog(host, "三体", "地球往事", "http://127.0.0.1/album/1/0", "http://127.0.0.1/img/book1.png");
        sheet.show();
        // The first share target is not installed under Robolectric, so the sheet reports that
        // with a toast.
        sheet.findViewById(R.id.iv_share_wechat).performClick();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The sheet is shown again before the second share is tried.
        sheet.show();
        AppHost.settle(100);
        sheet.findViewById(R.id.iv_share_sina).performClick();
        AppHost.settle(100);
        // The second share ends as cancelled, and the sheet shows that as a toast.
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherVersionPagesLoadTheAlbumAndPlayWhatThePageAsks() throws Exception {
        Activity c = open(CriticismActivity.class, new Intent().putExtra("album_id", "1"));
        later();
        // later() runs first because the page loads its URL from a delayed post.
        assertEquals("http://comments.example/bpcmt/1/0", shadowOf((WebView) c.findViewById(R.id.webView)).getLastLoadedUrl());
        Activity p = open(ProduceDetailActivity.class, new Intent().putExtra("bid", "3").putExtra("bname", "夜读·城南旧事"));
        later();
        WebView page = p.findViewById(R.id.webView);
        assertEquals("http://wx.audio.example/album/3/0", shadowOf(page).getLastLoadedUrl());
        // A 3 s track is long enough for the requested section to start and become the current
        // track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Fetches the object the page registered under the JavaScript name "android" and calls its
        // playalbum method by reflection with a JSON string, as the page's script would.
        Object js = shadowOf(page).getJavascriptInterface("android");
        js.getClass().getMethod("playalbum", String.class).invoke(js, "{\"album_id\":\"3\",\"section_id\":\"3002\"}");
        AppHost.settle(2000);
        // Section 3002 of album 3 must now be the track AudioPlayer holds.
        assertEquals("我们看海去", AudioPlayer.get().getPlayMusic().getTitle());
    }
}
