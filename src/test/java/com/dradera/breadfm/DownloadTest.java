/*
 * Tests for downloads. Chapters are chosen from the batch screen, the player or a web page. The
 * mobile-network dialog is confirmed, and the app's download manager fetches the files from
 * ApiServer. The tests then check the states in the downloading list, the files under the audio
 * directory and the size label against the file's length. They also delete and play from the
 * downloaded list. home() sets up every test the same way: animations off, storage granted, logged
 * in, app launched. AudioPlayer is a single process-wide object, so it is reset after each test.
 * The qualifiers fix one screen size and density for all of them.
 */
package com.dradera.breadfm;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.activity.MyDownLoadActivity;
import com.dradera.breadfm.activity.PlayerDetailActivity;
import com.dradera.breadfm.activity.ProduceDetailActivity;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.fragment.BookCaseLoadFragment;
import com.dradera.breadfm.fragment.DownIngFragment;
import com.dradera.breadfm.fragment.DownOverFragment;
import com.dradera.breadfm.fragment.DownloadedFragment;
import com.dradera.breadfm.fragment.InDownLoadFragment;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.service.xutilsdownload.DownloadInfo;
import com.dradera.breadfm.utils.FileUtils;
import com.lidroid.xutils.http.HttpHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import androidx.test.platform.app.InstrumentationRegistry;

import static com.dradera.breadfm.PlayerTest.click;
import static com.dradera.breadfm.PlayerTest.fragment;
import static com.dradera.breadfm.PlayerTest.open;
import static com.dradera.breadfm.PlayerTest.tap;
import static com.dradera.breadfm.PlayerTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloads: chapters to files from the server stand-in, the downloading and downloaded lists, play and delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DownloadTest {

    /** The player is one for the whole process: each test leaves it stopped, with an empty list. */
    @After
    public void stopPlayer() {
        // Stops playback before clearing the list, so the next test starts with nothing playing
        // and an empty queue.
        AudioPlayer.get().stopPlayer();
        AudioPlayer.get().getMusicList().clear();
    }

    /** Logged in, storage allowed, animations off; the app started. */
    private static Activity home() throws Exception {
        // A duration scale of 0 makes every animator finish at once, so no test waits on an
        // animation.
        ValueAnimator.setDurationScale(0f);
        // Granting storage up front keeps the app from asking for it, so launch() has no
        // permission screen in its chain.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The login runs before launch(), so the launched screens start after the login reply has
        // come back.
        AppHost.login("13800000001", "123456");
        return AppHost.launch();
    }

    @Test
    public void chosenChaptersDownloadToFilesThenDeleteAndPlay() throws Exception {
        // Opens the album from home, then its download screen.
        Activity batch = tap(tap(home(), "夜读·城南旧事"), "下载");
        // With nothing ticked, the download button only shows a prompt toast.
        click(batch, R.id.ll_down_book);
        assertEquals("请选择要下载的章节", ShadowToast.getTextOfLatestToast());
        for (String chapter : Arrays.asList("惠安馆", "兰姨娘")) {
            row(batch.getWindow().getDecorView(), chapter).findViewById(R.id.checkbox).performClick();
            // Each tick gets time to update the row before the next one.
            AppHost.settle(600);
        }
        // The size label is read before downloading so that it can later be compared with the real
        // file's length.
        String size = ((TextView) row(batch.getWindow().getDecorView(), "惠安馆").findViewById(R.id.tv_album_size)).getText().toString();
        click(batch, R.id.ll_down_book);
        // the network here is a mobile one: the app asks first
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续下载");
        assertEquals("已添加到下载任务", ShadowToast.getTextOfLatestToast());
        // The intent is kept and opened twice: first the downloading page, later the downloaded
        // page.
        Intent downloads = shadowOf(batch).getNextStartedActivity();
        // pause all stops what still runs; resume all brings every chapter in
        View loading = fragment(open(downloads), DownIngFragment.class);
        // The first tap pauses everything, so each task is either cancelled or already finished.
        click(loading, R.id.ll_down_play);
        for (DownloadInfo info : FMApplication.downloadManager.getDownloadInfoList()) {
            assertTrue(info.getState() == HttpHandler.State.CANCELLED || info.getState() == HttpHandler.State.SUCCESS);
        }
        // The second tap resumes all tasks, and the wait lets both files arrive.
        click(loading, R.id.ll_down_play);
        AppHost.settle(1500);
        File file = new File(Constants.AUDIO_DIR + "夜读·城南旧事/惠安馆.mp3");
        // Shown as KB with one decimal: a 10240-byte file gives "10.0KB".
        assertEquals(size, String.format("%.1fKB", file.length() / 1024.0));
        // back on the download screen: delete one chapter (edit, tick, delete, confirm), play the other
        FragmentActivity down = (FragmentActivity) open(downloads);
        View loaded = fragment(down, DownOverFragment.class);
        assertTrue(texts(loaded).containsAll(Arrays.asList("惠安馆", "兰姨娘")));
        click(loaded, R.id.iv_down_edit);
        row(loaded, "惠安馆").findViewById(R.id.checkbox).performClick();
        // Edit mode and one tick come first; the delete only takes effect after its dialog is
        // confirmed.
        click(loaded, R.id.ll_down_del);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertFalse(file.exists());
        // Tapping the remaining chapter sets the player's current audio path to its file in the
        // same folder and starts the player screen.
        click(loaded, "兰姨娘");
        assertEquals(file.getParent() + "/兰姨娘.mp3", AudioPlayer.get().getPlayMusic().getAudioPath());
        assertEquals(PlayerDetailActivity.class.getName(), shadowOf(down).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumBatchDownloadShowsInMyDownloads() throws Exception {
        Activity main = home();
        // Here book_id is an int extra, where the player screens get a String.
        Activity batch = open(open(new Intent(main, AlbumDetailActivity.class).putExtra("book_id", 7)), R.id.iv_download);
        // Select all ticks every chapter of the album.
        PlayerTest.shown(batch.getWindow().getDecorView(), "全选").performClick();
        click(batch, R.id.download);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续下载");
        AppHost.settle(1500);
        // the main screen again: 我的 > 下载 lists the album, which opens its downloaded chapters
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        click(main, R.id.ll_page_mine);
        // The downloaded-books page sits inside another fragment, so each top fragment's children
        // are searched. get() throws if none is a BookCaseLoadFragment.
        View albums = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof BookCaseLoadFragment).findFirst().get().getView();
        click(albums, "安徒生童话");
        View loaded = fragment((FragmentActivity) open(shadowOf(main).getNextStartedActivity()), DownloadedFragment.class);
        assertTrue(texts(loaded).contains("丑小鸭"));
        // The album's downloaded list holds four chapters.
        assertEquals(4, ((AdapterView) loaded.findViewById(R.id.download_list)).getCount());
        assertTrue(new File(Constants.AUDIO_DIR + "安徒生童话/皇帝的新装.mp3").length() > 0);
    }

    @Test
    public void playerDownloadsThePlayingChapter() throws Exception {
        // Opens the album, then chapter 2 in the player.
        Activity player = tap(tap(home(), "三体·地球往事"), "第2集");
        click(player, R.id.iv_player_download_book);
        assertEquals("已添加到下载", ShadowToast.getTextOfLatestToast());
        AppHost.settle(1500);
        // Only the playing chapter is fetched; the next chapter has no file.
        assertTrue(new File(Constants.AUDIO_DIR + "三体·地球往事/第2集.mp3").length() > 0);
        assertFalse(new File(Constants.AUDIO_DIR + "三体·地球往事/第3集.mp3").exists());
        // another album's player while this chapter plays: its download button finds no chapter to fetch
        Activity other = open(new Intent(player, PlayerDetailActivity.class).putExtra("book_id", "3"));
        int toasts = ShadowToast.shownToastCount();
        click(other, R.id.iv_player_download_book);
        // An unchanged toast count shows that the tap gave no feedback at all.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void otherVersionDownloadsAChapterFromTheAlbumPage() throws Exception {
        home();
        Activity page = open(new Intent(RuntimeEnvironment.getApplication(), ProduceDetailActivity.class)
                .putExtra("bid", "3").putExtra("bname", "夜读·城南旧事"));
        // the page's script asks for chapter 2; on a mobile network the app asks first
        Object js = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("android");
        js.getClass().getMethod("downloadsection", String.class).invoke(js, "{\"album_id\":\"3\",\"section_index\":2}");
        // The request is handled first; only then does the network dialog appear to be confirmed.
        AppHost.settle(1500);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续下载");
        AppHost.settle(1500);
        // This path's file lands in FileUtils.getMusicDir() and is named after the chapter, not
        // under the album folder used by the other tests.
        File file = new File(FileUtils.getMusicDir(), "我们看海去.mp3");
        // its downloads screen, opened with what the downloaded-albums page passes
        Activity mine = open(new Intent(RuntimeEnvironment.getApplication(), MyDownLoadActivity.class)
                .putExtra("album", "夜读·城南旧事").putExtra("albumId", 3L).putExtra("artist", "林海音&面包"));
        assertTrue(texts(fragment(mine, InDownLoadFragment.class)).containsAll(Arrays.asList("我们看海去",
                String.format("%.1fKB", file.length() / 1024.0))));
    }

    /** The list row that shows text. */
    static View row(View root, String text) {
        // Climbs from the shown text view until its parent is a list, so the returned view is the
        // whole row. The text must sit inside a ListView-type or RecyclerView list.
        View v = PlayerTest.shown(root, text);
        while (!(v.getParent() instanceof AdapterView || v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
