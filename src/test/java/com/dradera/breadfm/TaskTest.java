/*
 * Robolectric tests of points, tasks and gifting. They drive screens through explicit intents and
 * clicks, then check texts, dialogs and toasts against balances the server keeps. open builds any
 * activity named by an intent's component and waits for its data, and tap clicks a view and opens
 * whatever screen that click started, so chains of screens follow the app's own intents. texts
 * collects the text of every TextView in a tree, hidden or not. The tests sign in as different
 * seeded accounts, and the numbers they check depend on those accounts' starting balances.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dradera.breadfm.activity.AnchorHomePageActivity;
import com.dradera.breadfm.activity.AnchorRewardRankActivity;
import com.dradera.breadfm.activity.AnchorUserRewardActivity;
import com.dradera.breadfm.activity.DailySignInActivity;
import com.dradera.breadfm.activity.GiftGivingActivity;
import com.dradera.breadfm.activity.MyGiftActivity;
import com.dradera.breadfm.activity.UserRewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, tasks, points mall, exchange card, gifts and rewards (fresh users of the data file). */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    static Activity open(Intent intent) throws Exception {
        // The intent must name a component, as those from intent() do; otherwise getComponent is
        // null and this throws.
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        AppHost.settle(1500);
        return a;
    }

    static Intent intent(Class<? extends Activity> cls) {
        // Builds an explicit intent on the application context, so open can build the activity
        // from its component name.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Taps the view and opens the screen the tap starts. */
    static Activity tap(Activity from, View view) throws Exception {
        view.performClick();
        // Fails if the click started nothing, because open then receives a null intent.
        return open(shadowOf(from).getNextStartedActivity());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts in a view tree (a dialog's window, say). */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Unlike SocialTest's shown, this keeps hidden views and adds no separators. A TextView's
        // children are still visited, and the order is depth-first.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static List<String> dialogTexts() {
        // Fails if no dialog has been shown, because getLatestDialog then gives null.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void signInAddsPointsOnceADay() throws Exception {
        AppHost.login("13800000140", "123456");
        Activity sign = open(intent(DailySignInActivity.class));
        // The account has no points before its first sign-in.
        assertEquals("0", text(sign, R.id.tv_my_core));
        sign.findViewById(R.id.iv_immediately_sign_in).performClick();
        AppHost.settle(1500);
        assertTrue(dialogTexts().contains("恭喜您获得 5 积分奖励"));
        // A second, fresh instance reads the balance anew, so 5 and one running day come from the
        // server.
        Activity later = open(intent(DailySignInActivity.class));
        assertEquals("5", text(later, R.id.tv_my_core));
        assertEquals("1天", text(later, R.id.tv_running_days));
        // Signing in a second time on the same day is refused with a toast; a 100 ms wait is
        // enough for it.
        later.findViewById(R.id.iv_immediately_sign_in).performClick();
        AppHost.settle(100);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsMallExchangesGiftsForPoints() throws Exception {
        AppHost.login("13800000141", "123456");
        Activity sign = open(intent(DailySignInActivity.class));
        Activity mall = tap(sign, sign.findViewById(R.id.iv_integral_mall));
        // Starting balance is 150 points. Exchanging the gift in grid slot 1, which costs 100,
        // leaves 50. The second try needs 100 more than the 50 left, so it is refused.
        assertEquals("150", text(mall, R.id.tv_my_core));
        View flowers = ((GridView) mall.findViewById(R.id.gift_grid)).getChildAt(1).findViewById(R.id.iv_exchange); // 鲜花, 100积分
        flowers.performClick();
        AppHost.settle(1500);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("50", text(mall, R.id.tv_my_core));
        flowers.performClick();
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        Activity log = tap(mall, mall.findViewById(R.id.tv_gift_record));
        // The exchange appears in the record with its cost, and in MyGiftActivity as a count of
        // one.
        assertTrue(AppHost.texts(log).containsAll(Arrays.asList("鲜花", "100积分")));
        assertTrue(AppHost.texts(open(intent(MyGiftActivity.class))).containsAll(Arrays.asList("鲜花", "1个")));
    }

    /** MainActivity on its mine tab, whose first page is the wallet. */
    static Activity wallet() throws Exception {
        // Opens a fresh MainActivity, so balances shown on the mine tab are read anew from the
        // server.
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_page_mine).performClick();
        AppHost.settle(1000);
        return main;
    }

    @Test
    public void exchangeCardAddsFenbeiOnce() throws Exception {
        AppHost.login("13800000140", "123456");
        Activity main = wallet();
        Activity card = tap(main, main.findViewById(R.id.ll_exchange_mail));
        // Runs three attempts with one card number. A wrong password is refused, the right one
        // succeeds with a dialog offering 去书架, and reusing the card is refused, so the card
        // redeems only once.
        for (String[] t : new String[][]{{"000000", "卡号或密码错误"}, {"914014", "去书架"}, {"914014", "该卡已被使用"}}) {
            ((EditText) card.findViewById(R.id.edit_cardNum)).setText("BF20249140");
            ((EditText) card.findViewById(R.id.edit_cardPassword)).setText(t[0]);
            card.findViewById(R.id.tv_go_convert).performClick();
            AppHost.settle(1500);
            assertTrue(dialogTexts().contains(t[1]));
        }
        // A new wallet() reads the balance after the single successful redemption.
        assertEquals("50", text(wallet(), R.id.tv_price_bread));
    }

    @Test
    public void tasksShowListeningGoalsAndLeadHome() throws Exception {
        AppHost.login("13800000145", "123456");
        Activity main = wallet();
        Activity task = tap(main, main.findViewById(R.id.ll_do_task));
        // A new account has met no daily listening goal, so every counter reads 0.
        assertTrue(AppHost.texts(task).containsAll(Arrays.asList("本周已完成0天（每天听满5分钟）",
                "本季度已达标0天，满60天可领季度VIP", "今年已达标0天，满240天可领年度VIP", "去完成")));
        // The view with id tv_season_status is the 去完成 button.
        task.findViewById(R.id.tv_season_status).performClick(); // 去完成: to the home tab
        AppHost.settle(500);
        // Instead of opening another screen, the tap finishes the task screen and leaves
        // MainActivity's pager on item 0.
        assertTrue(task.isFinishing());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** Picks the gift at the position and taps 赠送. */
    static void give(Activity a, int position) {
        GridView grid = a.findViewById(R.id.gift_grid);
        // Passes the position as both the position and the id of the item click.
        grid.performItemClick(grid.getChildAt(position), position, position);
        a.findViewById(R.id.tv_give).performClick();
        AppHost.settle(1500);
    }

    @Test
    public void giftsToAPostAndAnAnchorArePaidAndShownInRewards() throws Exception {
        AppHost.login("13800000142", "123456");
        Activity page = open(intent(AnchorHomePageActivity.class).putExtra("anchor_id", "668").putExtra("anchor_user_id", "10668"));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Scrolls to the last item so the post's reward view is bound before the find call below
        // looks for it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle(500);
        // Gives gift 0, worth 1 fenbei, which leaves 24. Coffee at 20 then leaves 4, and flowers
        // at 10 exceed those 4 and are refused.
        give(tap(page, AnchorTest.find(list, R.id.layout_reward)), 0); // the post's 打赏: 棒棒糖, 1分贝
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        // The anchorReward type sends the gift to the anchor by anchor_id, not to a post.
        Intent toAnchor = intent(GiftGivingActivity.class).putExtra("type", "anchorReward").putExtra("anchor_id", "668"); // as GroupChatInfoActivity
        Activity a = open(toAnchor);
        assertEquals("24", text(a, R.id.tv_bread_count));
        give(a, 2); // 咖啡, 20分贝
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        Activity b = open(toAnchor);
        // Each new instance re-reads the balance, so 4 here is 24 minus the 20 just given.
        assertEquals("4", text(b, R.id.tv_bread_count));
        give(b, 1); // 鲜花, 10分贝
        assertEquals("账户分贝不足，请充值！", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(open(intent(UserRewardActivity.class))).containsAll(Arrays.asList("咖啡", "20分贝", "棒棒糖", "1分贝")));
        Activity rank = open(intent(AnchorRewardRankActivity.class).putExtra("anchorId", "668"));
        // The rank shows the giver with 21 in total, the 1 of the first gift plus the 20 of the
        // second.
        assertTrue(AppHost.texts(rank).containsAll(Arrays.asList("打赏的阿明", "21")));
        // Signs in as the anchor, so the list of rewards received is read from the other side.
        AppHost.login("13900000668", "123456"); // the anchor's side: 我收到的
        assertTrue(AppHost.texts(open(intent(AnchorUserRewardActivity.class))).containsAll(Arrays.asList("打赏的阿明", "咖啡", "20分贝")));
    }
}
