/*
 * Exercises the audio player from the UI: each test builds screens with Robolectric, taps through
 * them with the static click, tap and open helpers, and then reads the process-wide AudioPlayer's
 * state and the screens' texts. ShadowMediaPlayer is given a media info provider so that every
 * source reports 600000 ms with no preparation delay. click always settles 300 ms after a tap and
 * open settles 1500 ms after building, so assertions see posted work and server replies.
 * stopPlayer resets the shared player after every test, because the next test would otherwise
 * start with this one's queue.
 */
package com.dradera.breadfm;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.activity.CountDownTimerActivity;
import com.dradera.breadfm.activity.ProduceDetailActivity;
import com.dradera.breadfm.activity.VideoPlayerActivity;
import com.dradera.breadfm.fragment.ListenHistoryFragment;
import com.dradera.breadfm.fragment.PlayFragment;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.utils.SharedPreferenceUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player: an album's chapter played from the start of the app, its controls, timers, history and videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PlayerTest {
    /**
     * Set by player() and videoScreensOpen and kept so a test can return to the main screen after
     * the player has opened on top of it.
     */
    private Activity main;

    /** The player is one for the whole process: each test leaves it stopped, with an empty list. */
    @After
    public void stopPlayer() {
        AudioPlayer.get().stopPlayer();
        AudioPlayer.get().getMusicList().clear();
    }

    /**
     * Logged in, from the start: home, the album 夜读·城南旧事, its chapter 我们看海去. Animations are
     * off (as in the developer options), so time passes only when a test lets it; tracks last 10 min.
     */
    private Activity player() throws Exception {
        ValueAnimator.setDurationScale(0f);
        AppHost.login("13800000001", "123456");
        main = AppHost.launch();
        // The provider is set before the chapter is opened, so the media player prepared for it
        // reports a 600000 ms length straight away.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The first tap opens the album from the home screen, and the second opens the player on
        // the chapter.
        return tap(tap(main, "夜读·城南旧事"), "我们看海去");
    }

    @Test
    public void chapterPlaysPausesSkipsAndShowsInMiniPlayerAndHistory() throws Exception {
        Activity player = player();
        assertEquals("我们看海去", text(player, R.id.tv_section_title));
        // Opening a chapter starts playback with no further tap.
        assertTrue(AudioPlayer.get().isPlaying());
        click(player, R.id.iv_player_play);
        assertTrue(AudioPlayer.get().isPausing());
        // The play button is selected while playing and deselected while paused, so its selection
        // mirrors the player's state.
        assertFalse(player.findViewById(R.id.iv_player_play).isSelected());
        click(player, R.id.iv_player_play);
        assertTrue(AudioPlayer.get().isPlaying());
        click(player, R.id.iv_player_next);
        assertEquals("兰姨娘", text(player, R.id.tv_section_title));
        // Going to the next chapter and then back returns to the first title, which shows the two
        // buttons move through the same list.
        click(player, R.id.iv_player_last);
        assertEquals("我们看海去", text(player, R.id.tv_section_title));
        // the chapter sheet plays the chapter tapped
        click(player, R.id.iv_player_zhangjie);
        // The chapter sheet is a dialog, so its texts are searched under the latest dialog's decor
        // view instead of the player's.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "惠安馆");
        assertEquals("惠安馆", text(player, R.id.tv_section_title));
        // the sheet shows several chapters, and 历史播放 puts the history list in their place
        click(player, R.id.iv_player_zhangjie);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The chapter texts are taken before tapping 历史播放, because that tap hides the chapter
        // list.
        List<String> chapters = texts(sheet);
        click(sheet, "历史播放");
        assertTrue(chapters.containsAll(Arrays.asList("惠安馆", "我们看海去", "兰姨娘"))
                && !sheet.findViewById(R.id.recyclerView).isShown() && sheet.findViewById(R.id.hisRecyclerView).isShown());
        // the turning cover at the bottom of the main screen opens this album's player
        click(main, R.id.ll_page_player);
        // The cover passes the playing album's id as the string "3".
        assertEquals("3", shadowOf(main).getNextStartedActivity().getStringExtra("book_id"));
        // back on the main screen, the third tab lists the album with the chapter last played
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // The pause and resume pair takes the main screen through onResume again before its third
        // tab is read.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        click(main, R.id.ll_page_special);
        assertTrue(texts(fragment(main, ListenHistoryFragment.class)).containsAll(Arrays.asList("夜读·城南旧事", "第1章", "惠安馆")));
    }

    @Test
    public void speedIsPickedAndTheSleepTimerPausesAtTheEndOfTheChapter() throws Exception {
        Activity player = player();
        click(player, R.id.iv_player_times_speed);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Step 1 taps the row below the selected speed; here that saves 1.25, and step -1 below
        // moves back to 1.0.
        pick(sheet.findViewById(R.id.pickerView), 1);
        click(sheet, "确定");
        // The default of 0 makes a missing key fail the check instead of matching a stored speed.
        assertEquals(1.25f, SharedPreferenceUtils.getFloatData("speedValueArr", 0f), 0f);
        click(player, R.id.iv_player_times_speed);
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pick(sheet.findViewById(R.id.pickerView), -1);
        click(sheet, "确定");
        assertEquals(1.0f, SharedPreferenceUtils.getFloatData("speedValueArr", 0f), 0f);
        // "播完当前声音": the rest of the 4 s chapter
        click(player, R.id.ll_dingshi_close);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("00:04", text(player, R.id.tv_stop_time));
        // idleFor moves the main looper's clock 4.5 s on and runs everything due in that time,
        // which is past the 4 s shown on the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertTrue(AudioPlayer.get().isPausing());
        // When the timer fires, the player pauses and the countdown text is hidden but keeps its
        // space.
        assertEquals(View.INVISIBLE, player.findViewById(R.id.tv_stop_time).getVisibility());
        click(player, R.id.ll_dingshi_close);
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Step 1 picks the option just below the selected one, which the screen then shows as
        // 10:00.
        pick(sheet.findViewById(R.id.pickerView), 1);
        click(sheet, "确定");
        assertEquals("10:00", text(player, R.id.tv_stop_time));
    }

    @Test
    public void albumPlayerShowsThePlayingChapterPausesAndSkips() throws Exception {
        ValueAnimator.setDurationScale(0f);
        AppHost.server();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The album is built directly with an int book_id of 3, without logging in; the server is
        // started first so its reply can arrive.
        Activity album = Robolectric.buildActivity(AlbumDetailActivity.class, new Intent().putExtra("book_id", 3)).setup().get();
        AppHost.settle(1500);
        Activity player = tap(album, "播放全部");
        assertEquals("夜读·城南旧事", text(player, R.id.tv_album_name));
        assertEquals("惠安馆", text(player, R.id.tv_chapter_name));
        click(player, R.id.iv_play);
        assertTrue(AudioPlayer.get().isPausing());
        assertFalse(player.findViewById(R.id.iv_play).isSelected());
        // the album page puts the album's chapters in the player's list; the screen follows the next one
        click(player, R.id.iv_next);
        assertTrue(AudioPlayer.get().isPlaying());
        // Objects.toString turns a null chapter name into "", so it can match an empty label; the
        // expected value is read from the player, not written out.
        assertEquals(Objects.toString(AudioPlayer.get().getPlayMusic().getChapterName(), ""), text(player, R.id.tv_chapter_name));
    }

    @Test
    public void countDownScreenCountsPausesAndStops() throws Exception {
        Activity timer = Robolectric.buildActivity(CountDownTimerActivity.class).setup().get();
        // Stopping first puts the screen in its known start state of one minute.
        click(timer, R.id.btn_stop2);
        assertEquals("00:01:00", text(timer, R.id.tv_time2));
        click(timer, R.id.btn_start2);
        assertEquals("暂停", text(timer, R.id.btn_start2));
        click(timer, R.id.btn_start2);
        assertEquals("继续", text(timer, R.id.btn_start2));
        // Each click settles 300 ms, so while the timer was running it counted below one minute
        // before it was paused.
        assertNotEquals("00:01:00", text(timer, R.id.tv_time2));
        click(timer, R.id.btn_stop2);
        // Stopping resets both the button label and the time, whether the timer was running or
        // paused.
        assertEquals(Arrays.asList("开始", "00:01:00"), Arrays.asList(text(timer, R.id.btn_start2), text(timer, R.id.tv_time2)));
    }

    @Test
    public void videoScreensOpen() throws Exception {
        main = AppHost.launch();
        // ll_page_zjl switches the main screen to the tab that holds more_anchor_trivia.
        click(main, R.id.ll_page_zjl);
        Activity trivia = open(main, R.id.more_anchor_trivia);
        assertTrue(AppHost.texts(tap(trivia, "面包的录音棚日常")).contains("面包的录音棚日常"));
        // The replay screen is built directly, with a video URL on the test server and a title
        // that it must show.
        Activity replay = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent()
                .putExtra("video_url", AppHost.server().baseUrl() + "/live/2.mp4").putExtra("liveTitle", "鬼吹灯连播回放")).setup().get();
        assertTrue(AppHost.texts(replay).contains("鬼吹灯连播回放"));
    }

    @Test
    public void otherVersionMainScreenTurnsThePlayingCover() throws Exception {
        AppHost.server();
        // MainActivity is built directly rather than through AppHost.launch, and the server is
        // started first so its requests get replies.
        Activity home = Robolectric.buildActivity(com.dradera.breadfm.MainActivity.class).setup().get();
        // The cover is taken before the detail page opens, so its rotation can be read after the
        // web page starts playback.
        View cover = home.findViewById(R.id.homeImageView);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        Activity page = open(new Intent(home, ProduceDetailActivity.class).putExtra("bid", "3").putExtra("bname", "夜读·城南旧事"));
        // Robolectric's shadow WebView keeps the objects passed to addJavascriptInterface;
        // "android" is the name under which the page registered its bridge.
        Object js = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("android");
        // The bridge is called by reflection, in the same way page script would call it, with the
        // album and section ids as a JSON string.
        js.getClass().getMethod("playalbum", String.class).invoke(js, "{\"album_id\":\"3\",\"section_id\":\"3002\"}");
        AppHost.settle(2000);
        assertTrue(AudioPlayer.get().isPlaying());
        // A nonzero rotation shows that the cover began turning once playback started.
        assertNotEquals(0f, cover.getRotation(), 0f);
        // the cover opens the play panel on the playing chapter
        click(home, R.id.homeImageView);
        assertTrue(texts(fragment(home, PlayFragment.class)).contains("我们看海去"));
        // back closes the panel and the web page keeps one press; then the first press only warns
        // and a second one within 2 s leaves
        home.onBackPressed();
        home.onBackPressed();
        // Idling 2.5 s puts the next press outside any 2 s window opened by the presses before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        home.onBackPressed();
        // This press only warns; the next one, with no time passing between them, finishes the
        // screen.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The view of the fragment of this class that the activity shows. */
    static View fragment(Activity a, Class<? extends Fragment> cls) {
        // The first fragment of the class wins; its view is null if the fragment has not created
        // one yet.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls + " not shown");
    }

    /** Taps the middle of the item step rows below (above, when negative) the selected one of a picker. */
    static void pick(View picker, int step) {
        // Rows are taken as a fifth of the picker's height: for a height of 500, step 1 gives y =
        // 250 + 100 = 350, and step -1 gives 150.
        float y = picker.getHeight() / 2f + step * picker.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same time and point make a tap, not a drag, so the picker selects the
        // row under y.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, picker.getWidth() / 2f, y, 0));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown texts under root. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        find(root, null, out);
        return out;
    }

    /** The first shown view with this text under root. */
    static View shown(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        // get(0) throws IndexOutOfBoundsException when no shown view has the text.
        return found.get(0);
    }

    /**
     * The list is raw so that one walk can fill either a List<String> or a List<View>, depending
     * on whether a text is given.
     */
    private static void find(View root, String text, List out) {
        // A view that is not VISIBLE ends the walk for its whole subtree.
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            String shown = ((TextView) root).getText().toString();
            // A null text matches every non-empty TextView; otherwise the shown text must be equal
            // to it exactly.
            if (text == null || text.equals(shown)) {
                out.add(text == null ? shown : root);
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            find(((ViewGroup) root).getChildAt(i), text, out);
        }
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // The 300 ms settle lets the click's posted work, dialogs and toasts run before the caller
        // reads the screen.
        AppHost.settle(300);
    }

    /** Taps the first shown text under root (the nearest view that hears a click). */
    static void click(View root, String text) {
        View v = shown(root, text);
        // The climb goes up to the nearest ancestor with a click listener, since labels inside
        // rows usually have none. It stops at the root, where the parent is no longer a View, and
        // clicks whatever view it reached.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppHost.settle(300);
    }

    /** Taps a text of the screen that opens another one, and opens that with the intent it was given. */
    static Activity tap(Activity from, String text) throws Exception {
        List<View> found = new ArrayList<>();
        find(from.getWindow().getDecorView(), text, found);
        // Every matching view is tried in turn until one starts an activity; a text whose click
        // starts nothing gives a null intent, and the loop moves on.
        for (View v : found) {
            // click(v, text) searches under v itself, so it taps v or the nearest listening view
            // above v.
            click(v, text);
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return open(next);
            }
        }
        throw new AssertionError("nothing opens from " + text);
    }

    static Activity open(Activity from, int id) throws Exception {
        click(from, id);
        // If the click starts nothing, the intent is null and open fails on it.
        return open(shadowOf(from).getNextStartedActivity());
    }

    static Activity open(Intent intent) throws Exception {
        // The screen is built with the recorded intent, so it receives the extras it was started
        // with.
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        AppHost.settle(1500);
        return a;
    }
}
