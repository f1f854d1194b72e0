/*
 * Robolectric tests for the anchor screens: the anchor tab on the main screen, the client home
 * dialog, the anchor home page, the other anchor home, anchor info, message reminders and the
 * personal and organisation certification forms. Each test opens a screen through the TaskTest and
 * AppHost helpers, clicks views and waits through AppHost.settle. It then checks shown texts, the
 * latest toast or the intent of the next started activity. Persistence is checked by reopening the
 * same screen in the same test, after a follow, an unfollow or a submitted form. find,
 * pickIdPhotos and commit are static helpers shared by the tests.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dradera.breadfm.activity.AnchorCertificateActivity;
import com.dradera.breadfm.activity.AnchorHomeActivity;
import com.dradera.breadfm.activity.AnchorHomePageActivity;
import com.dradera.breadfm.activity.AnchorInfoActivity;
import com.dradera.breadfm.activity.AnchorMessageRemindActivity;
import com.dradera.breadfm.fragment.AnchorClientHomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.dradera.breadfm.TaskTest.intent;
import static com.dradera.breadfm.TaskTest.open;
import static com.dradera.breadfm.TaskTest.tap;
import static com.dradera.breadfm.TaskTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The anchor tab, anchor pages, follows and likes, certification. */
@RunWith(RobolectricTestRunner.class)
public class AnchorTest {
    /**
     * The anchor's about text, expected on the anchor tab, the client home dialog and the other
     * anchor home, so all three checks match the same string.
     */
    private static final String ABOUT = "面包FM当家主播，声音温暖，专注悬疑与科幻有声书。";

    /** The first view with the id in the laid-out tree. */
    static View find(View v, int id) {
        // Depth-first, pre-order search that starts with v itself; null when no view in the tree
        // has the id. For a root whose children are A (holding a match B) and then C (a match), B
        // is returned because A's subtree is searched before C.
        View found = v.getId() == id ? v : null;
        // The found == null test stops the scan at the first hit, and views that are not
        // ViewGroups contribute no children.
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), id);
        }
        return found;
    }

    @Test
    public void anchorTabAndThePagesItOpens() throws Exception {
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_page_zjl).performClick();
        AppHost.settle(1500);
        ViewPager tabs = main.findViewById(R.id.viewPager);
        // Reads the texts of the fragment the pager's adapter gives for position 1, the anchor tab
        // just selected.
        List<String> shown = TaskTest.texts(((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView());
        assertTrue(shown.containsAll(Arrays.asList("面包", ABOUT, "面包的录音棚日常", "三体·地球往事", "凡人修仙传")));
        assertTrue(AppHost.texts(tap(main, main.findViewById(R.id.tv_about_anchor))).contains(ABOUT));
        Activity trivia = tap(main, main.findViewById(R.id.more_anchor_trivia));
        assertTrue(AppHost.texts(trivia).containsAll(Arrays.asList("面包的录音棚日常", "一本书是怎样录成的", "听友见面会花絮")));
        WebView member = tap(main, main.findViewById(R.id.ll_member)).findViewById(R.id.webView);
        // Only the URL is checked, because Robolectric's WebView shadow records the last loaded
        // URL rather than rendering the page.
        assertTrue(shadowOf(member).getLastLoadedUrl().endsWith("/img/member-page.png"));
    }

    @Test
    public void clientHomeDialogShowsTheAnchorAndOpensItsBooks() throws Exception {
        AppHost.server();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnchorClientHomePageFragment dialog = new AnchorClientHomePageFragment();
        dialog.show(host.getSupportFragmentManager(), "ACHPF"); // as HomeActivity does for the anchor client
        // Runs the show transaction at once, so getDialog returns the dialog on the next lines.
        host.getSupportFragmentManager().executePendingTransactions();
        AppHost.clicksOn();
        dialog.getDialog().findViewById(R.id.iv_avatar).performClick(); // before the anchor's reply: ignored
        AppHost.clicksOn();
        dialog.getDialog().findViewById(R.id.iv_anchor_chat_room).performClick();
        // Neither the avatar tap nor the chat-room tap, both made before the data arrived, may
        // have started an activity.
        assertNull(shadowOf(host).getNextStartedActivity());
        AppHost.settle(1500);
        assertTrue(TaskTest.texts(dialog.getDialog().getWindow().getDecorView()).containsAll(Arrays.asList("面包", ABOUT)));
        Activity works = tap(host, dialog.getDialog().findViewById(R.id.iv_anchor_audio));
        assertTrue(AppHost.texts(works).containsAll(Arrays.asList("作品列表", "夜读·城南旧事", "鬼吹灯之精绝古城")));
        Activity recommend = tap(host, dialog.getDialog().findViewById(R.id.iv_anchor_recommend));
        assertTrue(AppHost.texts(recommend).containsAll(Arrays.asList("推荐书单", "三体·地球往事")));
        AnchorClientHomePageFragment closed = new AnchorClientHomePageFragment();
        closed.show(host.getSupportFragmentManager(), "ACHPF2");
        host.getSupportFragmentManager().executePendingTransactions();
        // Dismissed while its requests are pending; the settle that follows lets those replies
        // arrive, and the test passes as long as handling them raises nothing.
        closed.dismiss(); // closed before its replies: they come to no screen
        host.getSupportFragmentManager().executePendingTransactions();
        AppHost.settle(1500);
    }

    @Test
    public void followShownOnLaterReadAndUnfollow() throws Exception {
        AppHost.login("13800000145", "123456");
        Intent page = intent(AnchorHomePageActivity.class).putExtra("anchor_id", "399").putExtra("anchor_user_id", "10399");
        Activity a = open(page);
        // The starting count is read from the page, so the later checks are relative: if it shows
        // 12, the reopened page must show 13 after following and 12 again after unfollowing.
        int fans = Integer.parseInt(text(a, R.id.tv_fans_count));
        assertEquals("+ 关注", text(a, R.id.tv_focus));
        a.findViewById(R.id.tv_focus).performClick();
        AppHost.settle(1500);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A fresh activity reads the follow state anew, so the label and the count prove the
        // follow was stored and not only drawn on the first page.
        Activity later = open(page);
        assertEquals("已关注", text(later, R.id.tv_focus));
        assertEquals(String.valueOf(fans + 1), text(later, R.id.tv_fans_count));
        later.findViewById(R.id.tv_focus).performClick();
        AppHost.settle(1500);
        assertEquals("+ 关注", text(later, R.id.tv_focus));
        assertEquals(String.valueOf(fans), text(later, R.id.tv_fans_count));
    }

    @Test
    public void anchorHomePageTapAndRepliesBeforeAndAfterItsData() throws Exception {
        AppHost.server();
        Intent page = intent(AnchorHomePageActivity.class).putExtra("anchor_id", "668").putExtra("anchor_user_id", "10668");
        // The lifecycle is driven by hand so the activity can be finished and destroyed before
        // settle delivers its replies.
        ActivityController<AnchorHomePageActivity> c = Robolectric.buildActivity(AnchorHomePageActivity.class, page).create().start().visible();
        c.get().findViewById(R.id.tv_about_anchor).performClick(); // before the anchor's reply: nothing opens
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        c.resume().get().finish(); // back before the replies: they come to no screen
        c.pause().stop().destroy();
        AppHost.settle(1500);
    }

    @Test
    public void anchorHomePageAdRewardRankAndLike() throws Exception {
        AppHost.login("13800000145", "123456");
        Activity a = open(intent(AnchorHomePageActivity.class).putExtra("anchor_id", "668").putExtra("anchor_user_id", "10668"));
        Activity album = tap(a, a.findViewById(R.id.iv_to_reward)); // the data file's anchor ad: book 1
        // Compared through String.valueOf so the check holds whatever type the book_id extra is
        // stored as.
        assertEquals("1", String.valueOf(album.getIntent().getExtras().get("book_id")));
        assertEquals("668", tap(a, a.findViewById(R.id.rl_anchor_reward)).getIntent().getStringExtra("anchorId"));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Scrolling to the last position lays out the later rows so find can reach them; find
        // returns views from the first laid-out row holding the ids.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle(500);
        assertTrue(AppHost.texts(a).contains("今晚八点直播讲朱元璋，不见不散。"));
        int praises = Integer.parseInt(((TextView) find(list, R.id.tv_praise_num)).getText().toString());
        find(list, R.id.layout_zan).performClick();
        AppHost.settle(1500);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The count is read back from the same row after the reply, one above the value read
        // before the tap.
        assertEquals(String.valueOf(praises + 1), ((TextView) find(list, R.id.tv_praise_num)).getText().toString());
        find(list, R.id.layout_zan).performClick();
        AppHost.settle(100);
        // A second like on the same row gets the already-liked toast after a short wait; the count
        // is not checked again.
        assertEquals("已点赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherVersionAnchorHomeShowsTheAnchor() throws Exception {
        SocialTest.newUser(); // no fenbei: every tip is more than the balance
        Activity a = Robolectric.buildActivity(AnchorHomeActivity.class, intent(AnchorHomeActivity.class).putExtra("anchorid", "399")).setup().get();
        // The screen starts its refresh one second after setup, so the main looper is advanced by
        // that second before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its refresh starts after 1 s
        AppHost.settle(1500);
        assertTrue(AppHost.texts(a).containsAll(Arrays.asList("面包", ABOUT, "夜读·城南旧事")));
        a.findViewById(R.id.tv_tip).performClick();
        LinearLayout tip = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The last child of the popup's content is the tip button, clicked with the first amount
        // still selected.
        tip.getChildAt(tip.getChildCount() - 1).performClick(); // 打赏 with the first amount
        AppHost.settle(1500);
        assertEquals("账户分贝不足，请充值！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anchorInfoListsBooksAndOpensOne() throws Exception {
        Activity a = open(intent(AnchorInfoActivity.class).putExtra("anchor_id", "668").putExtra("isPlayerCome", false));
        assertTrue(AppHost.texts(a).containsAll(Arrays.asList("小满", "明朝那些事儿")));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The first row of the book list opens book 4.
        assertEquals("4", tap(a, list.findViewHolderForAdapterPosition(0).itemView).getIntent().getStringExtra("book_id"));
        AppHost.clicksOn();
        assertTrue(AppHost.texts(tap(a, a.findViewById(R.id.iv_description))).contains("讲历史的小满，爱读明史和三国。"));
    }

    @Test
    public void messageRemindShowsItsRows() throws Exception {
        Activity a = open(intent(AnchorMessageRemindActivity.class));
        assertTrue(AppHost.texts(a).contains("主播消息提醒"));
        // The reminder list must hold exactly five rows.
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Picks the three ID photos through the app's picker, from a picture on the device. */
    static void pickIdPhotos(Activity form) throws Exception {
        // A 40 by 30 PNG is written to the public pictures directory, so the picker has at least
        // one file to list.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "id.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each slot's click must start a picker; the picker is opened, its first row chosen, and
        // its result code and intent fed back to the form through receiveResult.
        for (int slot : new int[]{R.id.iv_front, R.id.iv_reverse, R.id.iv_handheld}) {
            form.findViewById(slot).performClick();
            AppHost.settle(100);
            Intent request = shadowOf(form).getNextStartedActivity();
            Activity picker = open(request);
            ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            // The file list is taken as the last child of the picker's content root.
            ListView files = (ListView) root.getChildAt(root.getChildCount() - 1);
            files.performItemClick(files.getChildAt(0), 0, 0);
            shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            AppHost.settle(100);
        }
    }

    /** Types the values into the fields, taps 提交 and returns the toast shown. */
    static String commit(Activity form, int[] fields, String... values) {
        // values is indexed by position in fields, so it needs at least fields.length entries; an
        // empty fields array just taps submit with whatever the form already holds.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        form.findViewById(R.id.tv_commit).performClick();
        // The result is the latest toast after a 2000 ms settle, so callers that ignore it rely on
        // dialog texts instead.
        AppHost.settle(2000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void personalCertificationStaysInReview() throws Exception {
        AppHost.login("13800000143", "123456");
        Activity cert = open(intent(AnchorCertificateActivity.class));
        Activity form = tap(cert, cert.findViewById(R.id.tv_anchor_edit));
        // Only the real name is filled, so submission stops at the ID-number check.
        assertEquals("请填写身份证号", commit(form, new int[]{R.id.editText_realname}, "周小舟"));
        pickIdPhotos(form);
        // The name typed in the first commit stays in its field, so only the ID number and mobile
        // are added once the photos are picked.
        commit(form, new int[]{R.id.editText_idnumber, R.id.editText_mobile}, "110101199003071234", "13800000143");
        assertTrue(TaskTest.dialogTexts().contains("提交成功，请等待审核"));
        Activity later = open(intent(AnchorCertificateActivity.class));
        assertEquals("审核中", text(later, R.id.tv_anchor_edit));
        // While in review the same button opens no second form.
        later.findViewById(R.id.tv_anchor_edit).performClick(); // in review: no second form
        AppHost.settle(100);
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void organisationCertificationStaysInReview() throws Exception {
        AppHost.login("13800000144", "123456");
        Activity cert = open(intent(AnchorCertificateActivity.class));
        Activity form = tap(cert, cert.findViewById(R.id.tv_organize_edit));
        List<String> values = Arrays.asList("有声工作室", "北京市朝阳区", "13800000144", "吴有声", "110101198801011234", "专注有声书制作");
        // Every text field is filled but no photo is picked yet, so submission stops at the front
        // ID photo check.
        assertEquals("请上传身份证正面照", commit(form, new int[]{R.id.editText_orgname, R.id.editText_orgaddress, R.id.editText_mobile,
                R.id.editText_realname, R.id.editText_idnumber, R.id.editText_orginfo}, values.toArray(new String[0])));
        pickIdPhotos(form);
        // No fields are typed again: the six values from the first commit stay, and only the
        // photos are new.
        commit(form, new int[0]);
        assertTrue(TaskTest.dialogTexts().contains("提交成功，请等待审核"));
        assertEquals("审核中", text(open(intent(AnchorCertificateActivity.class)), R.id.tv_organize_edit));
    }
}
