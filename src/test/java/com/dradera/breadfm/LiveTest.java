/*
 * Exercises the live rooms under Robolectric: the live list and a replay, an anchor going live,
 * ending and deleting the record, a viewer chatting and paying for gifts, and the anchor panel's
 * live shortcut. Nothing is followed automatically. Each screen is built by hand from the intent
 * that started returns for the class expected, so every step names the screen it waits for. Views
 * are found by walking trees with find, by class and exact text, and clicks go through tap, which
 * runs the main looper's pending work at once. HomeActivity is built after a login so the discover
 * tab shows that account's view, and clicks are re-enabled before each test.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dradera.breadfm.activity.HomeActivity;
import com.dradera.breadfm.activity.LiveOverActivity;
import com.dradera.breadfm.activity.LiveRecordActivity;
import com.dradera.breadfm.activity.PublishLivingActivity;
import com.dradera.breadfm.activity.WatchLivingActivity;
import com.dradera.breadfm.fragment.AnchorClientHomePageFragment;
import com.dradera.breadfm.fragment.DiscoverLiveFragment;
import com.dradera.breadfm.fragment.GiftFragment;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live rooms: the live list, going live and ending it, watching with chat and gifts, records, the anchor's live status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class LiveTest {

    @Before
    public void clicksEnabled() throws Exception {
        // Each test starts with clicks enabled, whatever the previous test in the JVM left.
        AppHost.clicksOn();
    }

    private static void tap(View v) {
        v.performClick();
        // Running the main looper makes the click's posted work take effect before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** HomeActivity (nothing in the program starts it; it holds the discover tab) logged in as phone. */
    private static FragmentActivity home(String phone) throws Exception {
        AppHost.login(phone, "123456");
        // Built directly, after the login, so the activity starts as that account.
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.settle(1500);
        return home;
    }

    private static View liveTab(FragmentActivity home) {
        tap(home.findViewById(R.id.index_bottom_bar_discover));
        AppHost.settle(1500);
        // Looks only one level down, among the child fragments of each top-level fragment; a live
        // fragment nested deeper fails with "no live tab".
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof DiscoverLiveFragment) {
                    return c.getView();
                }
            }
        }
        throw new AssertionError("no live tab");
    }

    /** The next activity the app started of the given class (skipping the system's). */
    private static Intent started(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Intents without a component, or of another class, are taken off the queue and lost. The
        // result is null once the queue is empty.
        while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()))) {
            i = shadowOf(a).getNextStartedActivity();
        }
        return i;
    }

    /** Taps the row of a list that shows text; returns the activity it starts. */
    private static Intent tapRow(Activity a, RecyclerView list, String text, Class<?> cls) {
        // Only attached children are scanned, so the row must already be laid out. A row matches
        // if any TextView in it has exactly the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), TextView.class, text) != null) {
                tap(list.getChildAt(i));
                return started(a, cls);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static <T extends View> T find(View v, Class<T> cls, String text) {
        // A null text matches the first view of the class in tree order. Passing text casts to
        // TextView, so cls must then be a TextView type.
        if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), cls, text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static void tapInDialog(String text) {
        // Always uses the most recently shown dialog, so it must be the one holding the button.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text));
        AppHost.settle(1500);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // Settles longer than the home helper, giving a screen's first requests time to finish
        // before it is read.
        AppHost.settle(2000);
        return a;
    }

    @Test
    public void liveListShowsRoomsAndOpensReplay() throws Exception {
        FragmentActivity home = home("13800000001");
        RecyclerView list = liveTab(home).findViewById(R.id.recyclerView);
        assertTrue(AppHost.texts(home).containsAll(Arrays.asList("小满讲明史：朱元璋", "深夜电台：聊聊三体", "鬼吹灯连播回放")));
        // not an anchor: no start-live bar
        assertFalse(AppHost.texts(home).contains("直播历史"));
        Intent replay = tapRow(home, list, "鬼吹灯连播回放", LiveOverActivity.class);
        // The replay row carries live 2 and a video URL ending in that live's mp4 file.
        assertEquals(2, replay.getIntExtra("liveId", 0));
        assertTrue(replay.getStringExtra("video_url").endsWith("/live/2.mp4"));
        Activity over = open(LiveOverActivity.class, replay);
        assertTrue(AppHost.texts(over).containsAll(Arrays.asList("面包", "观看回放")));
    }

    @Test
    public void anchorStartsLiveStopsItAndDeletesTheRecord() throws Exception {
        // This account is an anchor, so the tab offers the go-live and history buttons.
        FragmentActivity home = home("13900000401");
        View tab = liveTab(home);
        tap(tab.findViewById(R.id.iv_goto_live));
        Activity pub = open(PublishLivingActivity.class, started(home, PublishLivingActivity.class));
        // Start checks the title first, then the cover; the test meets each refusal in that order.
        tap(pub.findViewById(R.id.tv_start_live));
        assertEquals("请填写直播标题", ShadowToast.getTextOfLatestToast());
        ((EditText) pub.findViewById(R.id.edit_title)).setText("阿树的夜读直播");
        tap(pub.findViewById(R.id.tv_start_live));
        assertEquals("请选择一张封面图", ShadowToast.getTextOfLatestToast());
        // the cover: a picture on the device, picked in the gallery
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // An 8 by 8 PNG in the public DCIM folder gives the gallery exactly one picture to pick.
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "cover.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(pub.findViewById(R.id.iv_cover));
        // The cover tap may start other screens for result first, so the queue is drained until
        // the picture selector's intent comes up.
        ShadowActivity.IntentForResult pick = shadowOf(pub).getNextStartedActivityForResult();
        while (!pick.intent.getComponent().getClassName().equals(PictureSelectorActivity.class.getName())) {
            pick = shadowOf(pub).getNextStartedActivityForResult();
        }
        Activity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        // Clicking item 0 of the gallery's first ListView picks the one picture and sets the
        // gallery's result.
        find(gallery.getWindow().getDecorView(), ListView.class, null).performItemClick(null, 0, 0);
        // The gallery's result is handed back to the publish screen by hand, as the system would
        // on return.
        shadowOf(pub).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        tap(pub.findViewById(R.id.tv_start_live));
        // The extra wait covers creating the live and its chat room before the room view is
        // checked.
        AppHost.settle(2000);
        // created, chat room made and bound, anchor's room shown in place of the form
        assertEquals(View.GONE, pub.findViewById(R.id.ll_add_living).getVisibility());
        assertEquals("阿树", ((TextView) pub.findViewById(R.id.tv_anchor_name)).getText().toString());
        assertEquals("0", ((TextView) pub.findViewById(R.id.tv_live_people)).getText().toString());
        // Back asks first, and the live ends on 确定
        pub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back alone does not finish the screen; only confirming the dialog ends the live.
        assertFalse(pub.isFinishing());
        tapInDialog("确定");
        assertTrue(pub.isFinishing());
        // The end screen is started by the publish screen, so its intent is read from that
        // activity.
        Activity over = open(LiveOverActivity.class, started(pub, LiveOverActivity.class));
        assertTrue(AppHost.texts(over).containsAll(Arrays.asList("阿树", "0", "关闭")));
        // the record, then its deletion
        tap(tab.findViewById(R.id.iv_live_history));
        Activity records = open(LiveRecordActivity.class, started(home, LiveRecordActivity.class));
        assertTrue(AppHost.texts(records).contains("阿树的夜读直播"));
        tap(records.findViewById(R.id.iv_del_live));
        tapInDialog("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting removes the row from the open list without reopening it.
        assertFalse(AppHost.texts(records).contains("阿树的夜读直播"));
    }

    @Test
    public void viewerChatsAndSendsGiftsPaidFromBalance() throws Exception {
        FragmentActivity home = home("13800000180");
        Intent room = tapRow(home, (RecyclerView) liveTab(home).findViewById(R.id.recyclerView), "小满讲明史：朱元璋", WatchLivingActivity.class);
        FragmentActivity watch = open(WatchLivingActivity.class, room);
        assertEquals("小满", ((TextView) watch.findViewById(R.id.tv_anchor_name)).getText().toString());
        // Tapping the content area opens an input dialog, which is the latest dialog from here on.
        tap(watch.findViewById(R.id.tv_content));
        View bar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(bar, EditText.class, null).setText("主播讲得真好");
        tap(find(bar, TextView.class, "发送"));
        assertTrue(AppHost.texts(watch).containsAll(Arrays.asList("爱看直播的小吴", "主播讲得真好")));
        tap(watch.findViewById(R.id.live_liwu));
        AppHost.settle(1500);
        // The gift picker is a GiftFragment added under the tag "DF".
        View picker = ((GiftFragment) watch.getSupportFragmentManager().findFragmentByTag("DF")).getView();
        // The balance starts at 300: the 1000 gift is refused, and the 1 gift goes through and
        // leaves 299.
        assertEquals("300", ((TextView) picker.findViewById(R.id.tv_bread_count)).getText().toString());
        GridView gifts = picker.findViewById(R.id.gift_grid);
        tap(picker.findViewById(R.id.tv_give));
        assertEquals("请先选择要赠送的礼物", ShadowToast.getTextOfLatestToast());
        gifts.performItemClick(null, 7, 7);   // 城堡, 1000
        tap(picker.findViewById(R.id.tv_give));
        assertEquals("账户分贝不足，请充值！", ShadowToast.getTextOfLatestToast());
        gifts.performItemClick(null, 0, 0);   // 棒棒糖, 1
        tap(picker.findViewById(R.id.tv_give));
        AppHost.settle(1500);
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(watch).contains("赠送了一个棒棒糖"));
        tap(watch.findViewById(R.id.live_liwu));
        AppHost.settle(1500);
        picker = ((GiftFragment) watch.getSupportFragmentManager().findFragmentByTag("DF")).getView();
        // The picker is fetched again after reopening, and it shows the balance less the gift's
        // price.
        assertEquals("299", ((TextView) picker.findViewById(R.id.tv_bread_count)).getText().toString());
        tap(watch.findViewById(R.id.iv_close));
        AppHost.settle(1500);
        // Closing the room finishes the watch screen.
        assertTrue(watch.isFinishing());
    }

    @Test
    public void anchorLiveStatusOpensStartOrTheRunningRoom() throws Exception {
        // the anchor client's own anchor is 399 (面包), whose room 1 is running
        for (String phone : new String[] {"13900000399", "13800000001"}) {
            FragmentActivity home = home(phone);
            // The panel is shown as a dialog fragment under a tag, so its view can be fetched
            // through the fragment manager.
            new AnchorClientHomePageFragment().show(home.getSupportFragmentManager(), "ACHPF");
            AppHost.settle(1500);
            tap(home.getSupportFragmentManager().findFragmentByTag("ACHPF").getView().findViewById(R.id.iv_anchor_live_room));
            AppHost.settle(1500);
            // The panel's own anchor is sent to the publish screen, while any other account joins
            // the running room 1 with its chat group id.
            if (phone.equals("13900000399")) {
                assertTrue(started(home, PublishLivingActivity.class) != null);
            } else {
                Intent room = started(home, WatchLivingActivity.class);
                assertEquals(1, room.getIntExtra("liveId", 0));
                assertEquals("@TGS#L1", room.getStringExtra("tim_group_id"));
            }
        }
    }
}
