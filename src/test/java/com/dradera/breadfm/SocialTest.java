/*
 * Robolectric tests that walk the app's social screens the way a user would. Each test builds real
 * activities, clicks their views and checks visible text, toasts and what the server returns. open
 * takes an activity through setup and keeps its controller in SCREENS, so back can later pause and
 * resume that same screen to make it reload. next follows the intent that the previous click
 * started. shown flattens the visible TextViews of a tree into one '|'-joined string, which row
 * and the assertions match against. api posts forms straight to the server at
 * AppHost.server().baseUrl(), so tests can create users and read server state without the UI.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradera.breadfm.EntityBean.PersonalInfoBean;
import com.dradera.breadfm.activity.AnchorHomePageActivity;
import com.dradera.breadfm.activity.HomeActivity;
import com.dradera.breadfm.activity.MoreFocusActivity;
import com.dradera.breadfm.activity.MoreTipActivity;
import com.dradera.breadfm.activity.PublishDynamicActivity;
import com.dradera.breadfm.activity.UserFocusActivity;
import com.dradera.breadfm.activity.UserMessageRemindActivity;
import com.dradera.breadfm.fragment.DiscoverFragment;
import com.dradera.breadfm.storage.impl.UserInfoCache;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discover tabs, dynamics (publish, praise, comments, delete), follows and message reminders. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    /**
     * Holds the controller of every activity built by open, keyed by that activity; back looks the
     * controller up here because an Activity cannot reach its own controller. Entries are never
     * removed.
     */
    static final Map<Activity, ActivityController<? extends Activity>> SCREENS = new HashMap<>();

    static Activity open(Class<? extends Activity> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are attached before anyone reads them.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        SCREENS.put(c.get(), c);
        // 1500 is the same wait used after every click that calls the server, so data requested
        // while the screen starts has time to arrive.
        AppHost.settle(1500);
        return c.get();
    }

    /** Opens the screen that from started, with the intent it was given. */
    static Activity next(Activity from) throws Exception {
        // Takes the most recent start the shadow recorded and has not yet handed out; if the click
        // started nothing this is null and the next line throws a NullPointerException.
        Intent i = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component name, so the new screen gets exactly the
        // extras the app put in; asSubclass throws ClassCastException if the class is not an
        // Activity.
        return open(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
    }

    /** The user leaves the screen and comes back to it. */
    static void back(Activity a) {
        // Works only for activities built by open; for any other, SCREENS gives null. Pausing and
        // then resuming reruns onResume, which the publish test needs so that Home re-reads the
        // user's role.
        SCREENS.get(a).pause().resume();
        AppHost.settle(1500);
    }

    static String shown(View v) {
        // Hidden and gone subtrees contribute nothing, so text that is present but not visible
        // never matches.
        if (v.getVisibility() != View.VISIBLE) return "";
        // A TextView ends the recursion and yields its text plus '|'. A comment "好" followed by a
        // count "1" gives "好|1|", so a contains check on "X|1|" also checks the order of the two
        // views.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        // Because the instanceof test sits in the loop condition, a view that is not a group
        // returns an empty string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(shown(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** The row of list showing text. */
    static View row(RecyclerView list, String text) {
        // Takes the width from the list's current layout, so the list must already have been laid
        // out once.
        int width = list.getWidth();
        // A height of 50000 px gives RecyclerView room to bind every adapter position, so
        // findViewHolderForAdapterPosition returns a holder even for rows that would normally be
        // off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 50000); // every row laid out
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // The first row whose shown text contains the given text wins; positions without a
            // holder are skipped.
            if (h != null && shown(h.itemView).contains(text)) return h.itemView;
        }
        // null means no row shows the text, which the delete test relies on to prove the dynamic
        // is gone.
        return null;
    }

    /** Taps 确定 on the dialog shown last. */
    static void confirm() {
        // Looks only at the touchable views of the most recent dialog and clicks every one that
        // reads 确定. With no dialog shown, getLatestDialog gives null and this line throws.
        for (View v : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        AppHost.settle(1500);
    }

    /** Picks a picture of the device's Pictures folder through the picker the caller opened. */
    static void pickPicture(Activity caller) throws Exception {
        // Writes a 40x40 PNG into the public Pictures folder first, so the picker's list has at
        // least one entry.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The caller must already have been tapped into starting the picker for a result; this
        // takes that pending request and builds the picker from the same intent.
        Intent pick = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        // Relies on the picker's view tree: the first child of the content frame is its root, the
        // root's last child is the list of images and its first child is the confirm control.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) root.getChildAt(root.getChildCount() - 1);
        files.performItemClick(files.getChildAt(0), 0, 0);
        // isFinishing tells the two modes apart, because a single-choice picker finishes on the
        // item click and already holds its result.
        if (!picker.isFinishing()) root.getChildAt(0).performClick(); // 完成 when several may be picked
        // Delivers the picker's result code and data to the caller's onActivityResult, as the
        // system would after the picker closes.
        shadowOf(caller).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A call to the server stand-in, for setting up fresh data and reading what the app left there. */
    static JsonObject api(String path, String... kv) throws Exception {
        // kv alternates keys and values, and each value is URL-encoded: api("x", "user_id", "7")
        // sends "user_id=7&". An odd count throws ArrayIndexOutOfBoundsException on kv[i + 1].
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "/api/" + path).openConnection();
        // setDoOutput(true) makes HttpURLConnection send the body as a POST.
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // The delimiter "\\A" matches only at the start of the input, so next() returns the whole
        // response. The body must be a JSON object, or getAsJsonObject throws.
        return JsonParser.parseString(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
    }

    /** Registers a new listener and logs in with it. */
    static void newUser() throws Exception {
        // Builds an eleven-digit number that is new on each run. System.nanoTime() % 100000000 is
        // padded to eight digits, so 123456789012 gives 56789012 after the prefix, and
        // registration does not clash with an earlier account.
        String phone = String.format("137%08d", System.nanoTime() % 100000000L);
        // The reply to the code request carries the code as the last six characters of msg, and
        // the next call sends that code back.
        String sent = api("app_checkcode", "username", phone).get("msg").getAsString();
        api("app_registersms", "username", phone, "password", "123456", "checkcode", sent.substring(sent.length() - 6));
        // Registration alone does not sign in; AppHost.login makes the new account the one the
        // screens use.
        AppHost.login(phone, "123456");
    }

    /**
     * Returns the signed-in user's id and token as the login stored them, for api calls that need
     * user_id and apptoken.
     */
    static UseridTokenCache.DataBean me() {
        return UseridTokenCache.getUseridTokenCache(RuntimeEnvironment.getApplication()).getDataBean();
    }

    /** The other version's screens read the signed-in user from their own cache, which its missing login wrote. */
    static void otherVersionUser(String userId) {
        // Replaces whatever UserInfoCache held with a bean that carries only this user id, then
        // saves it, so screens that read UserInfoCache act for that user. Every other field keeps
        // its default.
        UserInfoCache cache = UserInfoCache.getUserInfoCache(RuntimeEnvironment.getApplication());
        cache.setDataBean(new PersonalInfoBean.UserInfoBean());
        cache.getDataBean().setUser_id(userId);
        cache.save();
    }

    /** The page of HomeActivity's Discover tab (0 lives, 1 dynamics, 2 groups). */
    static View discover(Activity home, int page) {
        // Taps the bottom bar first, so that DiscoverFragment is among the fragment manager's
        // fragments and has a view.
        home.findViewById(R.id.index_bottom_bar_discover).performClick();
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment) {
                ViewPager pager = f.getView().findViewById(R.id.viewPager);
                // setCurrentItem followed by settle lets the chosen page load its data before its
                // view is read.
                pager.setCurrentItem(page);
                AppHost.settle(500);
                return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
            }
        }
        // Returns null when no DiscoverFragment is found, so the caller fails on its next call.
        return null;
    }

    @Test
    public void discoverTabsShowLivesDynamicsAndGroups() throws Exception {
        AppHost.login("13800000001", "123456");
        Activity home = open(HomeActivity.class, null);
        assertTrue(shown(discover(home, 0)).contains("深夜电台：聊聊三体"));
        assertTrue(shown(discover(home, 1)).contains("今晚八点直播讲朱元璋，不见不散。"));
        // This is one exact run: each group shows its name, its owner and its join button text, so
        // the check covers both their order and each group's join state.
        assertTrue(shown(discover(home, 2)).contains("面包的书友会|面包|申请加群|悬疑推理小组|面包|此群已满|"));
    }

    @Test
    public void anchorPublishesDynamicWithPictureThenPraisesIt() throws Exception {
        AppHost.login("13900000399", "123456");
        Activity home = open(HomeActivity.class, null);
        back(home); // the publish button shows for anchors once the Mine tab has read the user's role
        View send = discover(home, 1).findViewById(R.id.iv_send_dynamic);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        Activity publish = next(home);
        // Publishing with no text is refused by a toast before any picture is chosen.
        publish.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast());
        // The nanoTime suffix makes the text unique, so row finds this post and not one left by an
        // earlier run.
        String text = "录音棚新设备到了" + System.nanoTime();
        ((EditText) publish.findViewById(R.id.edit_title)).setText(text);
        ((RecyclerView) publish.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        // Taking the first image slot of the picture grid started the picker that this call
        // answers.
        pickPicture(publish);
        publish.findViewById(R.id.tv_right).performClick();
        AppHost.settle(1500);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        back(home);
        View post = row((RecyclerView) discover(home, 1).findViewById(R.id.recyclerView), text);
        // The post's inner list holds its pictures, exactly the one that was picked.
        assertEquals(1, ((RecyclerView) post.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        post.findViewById(R.id.layout_zan).performClick();
        AppHost.settle(1500);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // Looked up again so the count is read from the row as it is bound now, not from the
        // holder used for the click.
        post = row((RecyclerView) discover(home, 1).findViewById(R.id.recyclerView), text);
        assertEquals("1", ((TextView) post.findViewById(R.id.tv_praise_num)).getText().toString());
        // A second praise of the same post is refused. No settle comes before this check, so the
        // toast must appear during the click itself.
        post.findViewById(R.id.layout_zan).performClick();
        assertEquals("已点赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myDynamicTakesCommentsShownAgainThenIsDeleted() throws Exception {
        AppHost.login("13900000399", "123456");
        // Publishes text only, straight from PublishDynamicActivity with no picture, so the list
        // below has something of this user's to show.
        Activity publish = open(PublishDynamicActivity.class, null);
        String text = "下周录《球状闪电》" + System.nanoTime();
        ((EditText) publish.findViewById(R.id.edit_title)).setText(text);
        publish.findViewById(R.id.tv_right).performClick();
        AppHost.settle(1500);
        Activity home = open(HomeActivity.class, null);
        home.findViewById(R.id.index_bottom_bar_me).performClick();
        // The Me tab's entry starts the list of the user's own dynamics, which next opens.
        home.findViewById(R.id.layout_my_dynamic).performClick();
        Activity mine = next(home);
        row((RecyclerView) mine.findViewById(R.id.recyclerView), text).findViewById(R.id.layout_comment).performClick();
        Activity details = next(mine);
        ((EditText) details.findViewById(R.id.editText)).setText("期待！");
        details.findViewById(R.id.tv_send).performClick();
        AppHost.settle(1500);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) details.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_zan).performClick();
        AppHost.settle(1500);
        // Details are opened again from the list, so what they show comes from the server: the
        // comment followed by its praise count of 1.
        row((RecyclerView) mine.findViewById(R.id.recyclerView), text).findViewById(R.id.layout_comment).performClick();
        details = next(mine);
        assertTrue(shown(details.findViewById(R.id.recyclerView)).contains("期待！|1|"));
        // Deleting asks for confirmation, and confirm taps 确定 in that dialog.
        row((RecyclerView) mine.findViewById(R.id.recyclerView), text).findViewById(R.id.iv_del_dynamic).performClick();
        confirm();
        assertEquals(null, row((RecyclerView) mine.findViewById(R.id.recyclerView), text));
    }

    @Test
    public void followedAnchorShowsInFollowLists() throws Exception {
        // Uses a fresh account so that the follow list starts empty.
        newUser();
        Activity anchor = open(AnchorHomePageActivity.class, new Intent().putExtra("anchor_id", "399").putExtra("anchor_user_id", "10399"));
        anchor.findViewById(R.id.tv_focus).performClick();
        AppHost.settle(1500);
        Activity focus = open(UserFocusActivity.class, null);
        RecyclerView list = focus.findViewById(R.id.recyclerView);
        // assertEquals on the whole list text means exactly one followed anchor, showing one
        // visible text.
        assertEquals("面包|", shown(list));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A click on the row starts the anchor page with that anchor's id.
        assertEquals("399", shadowOf(focus).getNextStartedActivity().getStringExtra("anchor_id"));
        // MoreFocusActivity reads its user from UserInfoCache, so the new account's id is written
        // there first.
        otherVersionUser(me().getUserid());
        assertTrue(shown(open(MoreFocusActivity.class, null).getWindow().getDecorView()).contains("面包|"));
    }

    @Test
    public void otherVersionTipListShowsRewardsGiven() throws Exception {
        // Called before any screen opens; its return value is unused.
        AppHost.server();
        otherVersionUser("10001");
        assertTrue(shown(open(MoreTipActivity.class, null).getWindow().getDecorView()).contains("面包|"));
    }

    @Test
    public void messageRemindersListAndMarkRead() throws Exception {
        newUser();
        // A new account starts with unread messages on the server.
        assertTrue(api("my_unread_msg_num", "user_id", me().getUserid(), "apptoken", me().getApptoken()).get("msg_num").getAsInt() > 0);
        Activity remind = open(UserMessageRemindActivity.class, null);
        RecyclerView list = remind.findViewById(R.id.recyclerView);
        assertTrue(shown(list).contains("新书上架|《凡人修仙传》已上线，快去收听吧。|"));
        // Opening the reminder list is enough to bring the server's unread count down to 0.
        assertEquals(0, api("my_unread_msg_num", "user_id", me().getUserid(), "apptoken", me().getApptoken()).get("msg_num").getAsInt());
        row(list, "新书上架").findViewById(R.id.itemView).performClick();
        // Tapping the new-book reminder starts a screen for the book with id 6.
        assertEquals(6, shadowOf(remind).getNextStartedActivity().getIntExtra("book_id", 0));
        assertFalse(shown(list).contains("同意"));
    }

    @Test
    public void otherVersionDiscoverPageOpensAlbumsItShows() throws Exception {
        AppHost.server();
        // This MainActivity belongs to com.dradera.breadfm, not to its activity package.
        Activity main = open(com.dradera.breadfm.MainActivity.class, null);
        // Runs the main looper two seconds ahead, so that delayed posts made during start have
        // run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Drops the starts made during launch, so the getNextStartedActivity checks below see only
        // what showalbum starts.
        shadowOf(main).clearNextStartedActivities();
        android.webkit.WebView web = main.findViewById(R.id.webView);
        assertEquals("http://wx.radio.example/discover", shadowOf(web).getLastLoadedUrl());
        // Gets the object the page registered under the name "android"; it is called by reflection
        // because its type is not visible here.
        Object page = shadowOf(web).getJavascriptInterface("android");
        java.lang.reflect.Method showalbum = page.getClass().getMethod("showalbum", String.class);
        // The client is told that a foreign page has started, and after that showalbum starts
        // nothing.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/x", null);
        showalbum.invoke(page, "{\"bid\":\"3\",\"bname\":\"三体\"}");
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Once the discover page itself has started again, the same call starts a screen whose bid
        // extra is 3.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://wx.radio.example/discover", null);
        showalbum.invoke(page, "{\"bid\":\"3\",\"bname\":\"三体\"}");
        assertEquals("3", shadowOf(main).getNextStartedActivity().getStringExtra("bid"));
    }
}
