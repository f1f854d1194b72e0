/*
 * Robolectric tests of money flows, each checked against a second screen that shows the same sums.
 * Every test reaches its screen through the app's own taps and reads amounts from views. It
 * borrows MineTest's next, shown and text helpers: here shown yields a list of visible strings and
 * text reads a view by id under a given root. earnings signs in as the anchor and opens the
 * earnings screen afresh each time, so values read after an action come from the server and not
 * from the old screen. pickPicture picks a picture for a view, and tick toggles a month's
 * checkbox.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dradera.breadfm.activity.IntegralMallActivity;
import com.dradera.breadfm.adapter.FenbeiDetailAdapter;
import com.dradera.breadfm.bean.FenbeiDetailBean;
import com.dradera.breadfm.fragment.MineFragment;
import com.dradera.breadfm.fragment.MyFragment;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import static com.dradera.breadfm.MineTest.next;
import static com.dradera.breadfm.MineTest.shown;
import static com.dradera.breadfm.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet: balance, recharge (the order stays unpaid), the anchor's earnings, details, withdrawal
 * and the record of gifts exchanged for points. The anchor is the data file's 13900000399, whose
 * rewards of past months (100, 50 and 30 fenbei in 2024-10/11/12) are only withdrawn here.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Test
    public void rechargeOrderOfTheChosenAmountStaysUnpaid() throws Exception {
        AppHost.login(MineTest.SHELF_USER, "123456");
        Activity main = AppHost.launch();
        View wallet = MineTest.tab(main, R.id.ll_page_mine, MineFragment.class).getView();
        // The shelf user's balance before any recharge is 320.
        assertEquals("320", text(wallet, R.id.tv_price_bread));
        wallet.findViewById(R.id.tv_recharge).performClick();
        Activity recharge = next(main);
        assertEquals("余额 | 320 分贝", text(recharge.getWindow().getDecorView(), R.id.tv_balance_value));
        GridView amounts = recharge.findViewById(R.id.fenbei_grid);
        // The grid offers eight amounts, and item 1 is the one whose order is checked below.
        assertEquals(8, amounts.getCount());
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        // No way of paying chosen yet: nothing is ordered.
        recharge.findViewById(R.id.tv_pay).performClick();
        AppHost.settle(500);
        // Without a payment method, tapping pay writes nothing to the AliPay log, so no order was
        // built.
        assertTrue(ShadowLog.getLogsForTag("AliPay").isEmpty());
        recharge.findViewById(R.id.btn_pay_alipay).performClick();
        AppHost.settle(100);
        recharge.findViewById(R.id.tv_pay).performClick();
        AppHost.settle(1000);
        String order = ShadowLog.getLogsForTag("AliPay").get(0).msg;
        // The order text holds subject 180 fenbei at 18.00, 10 fenbei per unit, with the status
        // WAIT_BUYER_PAY.
        assertTrue(order, order.contains("subject=180分贝") && order.contains("total_amount=18.00") && order.contains("WAIT_BUYER_PAY"));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // A fresh instance of the recharge screen reads the balance again, and the unpaid order
        // added nothing to it.
        Activity again = Robolectric.buildActivity(recharge.getClass()).setup().get();
        AppHost.settle(1000);
        assertEquals("余额 | 320 分贝", text(again.getWindow().getDecorView(), R.id.tv_balance_value));
    }

    @Test
    public void earningsTotalsMatchTheDetailsAndTheMonthFilter() throws Exception {
        Activity earnings = earnings();
        earnings.findViewById(R.id.tv_check_details).performClick();
        Activity fenbei = next(earnings);
        // The balance on the fenbei screen must equal the sum of the detail rows.
        int total = Integer.parseInt(text(fenbei.getWindow().getDecorView(), R.id.tv_account_balance));
        fenbei.findViewById(R.id.rl_fenbei_detail).performClick();
        Activity details = next(fenbei);
        int sum = 0;
        RecyclerView list = details.findViewById(R.id.recyclerView);
        for (FenbeiDetailBean.ResultBean row : ((FenbeiDetailAdapter) list.getAdapter()).getData()) {
            // substring(1) drops each row's first character, so "+100" counts as 100.
            sum += Integer.parseInt(row.getFenbei_str().substring(1));
        }
        assertEquals(total, sum);
        details.findViewById(R.id.ll_choose_time).performClick();
        AppHost.settle(300);
        // The month picker is a PopupWindow, reached through the application shadow's latest
        // popup.
        RecyclerView months = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        for (int i = 0; i < months.getAdapter().getItemCount(); i++) {
            // Clicks every row of the popup whose text contains that month's label.
            if (shown(months.findViewHolderForAdapterPosition(i).itemView).contains("2024年10月")) {
                months.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        AppHost.settle(1500);
        List<String> rows = shown(details.findViewById(R.id.recyclerView));
        // With the filter set, only the 100 fenbei reward row remains, and the rows of 50 and 30
        // are gone.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("蛋糕", "+100")) && !rows.contains("+50") && !rows.contains("+30"));
    }

    @Test
    public void withdrawalOfConsecutiveMonthsIsStoredAndListed() throws Exception {
        Activity earnings = earnings();
        earnings.findViewById(R.id.rl_cash_account).performClick();
        Activity account = next(earnings);
        account.findViewById(R.id.tv_commit).performClick();
        // Committing an empty form is refused with a toast asking for the name before anything is
        // saved.
        assertEquals("请填写身份证姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) account.findViewById(R.id.editText_realname)).setText("王面包");
        ((EditText) account.findViewById(R.id.editText_idnumber)).setText("110101199001011234");
        ((EditText) account.findViewById(R.id.editText_bank)).setText("招商银行北京分行");
        // Picks pictures for both sides of the identity card; the form is saved only with both.
        pickPicture(account, R.id.iv_front);
        pickPicture(account, R.id.iv_reverse);
        account.findViewById(R.id.tv_commit).performClick();
        AppHost.settle(1000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        earnings = earnings();
        earnings.findViewById(R.id.tv_withdrawal).performClick();
        Activity withdraw = next(earnings);
        withdraw.findViewById(R.id.ll_select_month).performClick();
        AppHost.settle(300);
        RecyclerView months = withdraw.findViewById(R.id.recyclerView);
        // Months are listed newest first. The amounts are the rewards divided by 20: 30 gives
        // 1.50, 50 gives 2.50, 100 gives 5.00.
        assertEquals(Arrays.asList("2024年12月", "1.50", "2024年11月", "2.50", "2024年10月", "5.00"), shown(months));
        tick(months, 2);
        withdraw.findViewById(R.id.tv_confirm_deposit).performClick();
        // Ticking only the oldest row is refused.
        assertEquals("请勾选连续月份", ShadowToast.getTextOfLatestToast());
        tick(months, 2);
        tick(months, 1);
        // 4.0 is 2.50 plus 1.50, so after these taps the two newest months are the ones counted.
        assertEquals("4.0", text(withdraw.getWindow().getDecorView(), R.id.tv_total_deposit));
        withdraw.findViewById(R.id.tv_confirm_deposit).performClick();
        AppHost.settle(1000);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        earnings = earnings();
        assertEquals("4.00", text(earnings.getWindow().getDecorView(), R.id.tv_settled_money));
        // The oldest month's 5.00 stays unsettled because it was not withdrawn.
        assertEquals("5.00", text(earnings.getWindow().getDecorView(), R.id.tv_user_unsettled));
        earnings.findViewById(R.id.rl_payment_details).performClick();
        Activity record = next(earnings);
        assertEquals("4.00", text(record.getWindow().getDecorView(), R.id.tv_total_revenue));
        // The withdrawal record lists its months oldest first, the reverse of the selection list.
        assertEquals(Arrays.asList("2024年11月", "2.50", "2024年12月", "1.50"), shown(record.findViewById(R.id.recyclerView)));
    }

    @Test
    public void giftExchangedForPointsHeadsTheExchangeRecord() throws Exception {
        AppHost.login(MineTest.SHELF_USER, "123456");
        // as many refused requests to the mall's server as run at once for one host: each gives its thread back
        for (int i = 0; i < 5; i++) {
            InterfaceManager.executeHttpGetRequest(new Handler(Looper.getMainLooper()), "http://api.service.example/api/no_such_endpoint", 0);
        }
        // The wait lets those failed requests finish before the mall starts its own.
        AppHost.settle(500);
        Activity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        AppHost.settle(1500);
        int points = Integer.parseInt(text(mall.getWindow().getDecorView(), R.id.tv_my_core));
        GridView gifts = mall.findViewById(R.id.gift_grid);
        gifts.getChildAt(0).findViewById(R.id.iv_exchange).performClick();
        AppHost.settle(1000);
        // The first gift in the grid costs 10 points, so the balance drops by exactly 10.
        assertEquals(String.valueOf(points - 10), text(mall.getWindow().getDecorView(), R.id.tv_my_core));
        mall.findViewById(R.id.tv_gift_record).performClick();
        List<String> rows = shown(next(mall).findViewById(R.id.recyclerView));
        // Items 0 and 2 of the record's visible strings are the newest entry's name and cost, so
        // the new exchange heads the list.
        assertEquals(Arrays.asList("棒棒糖", "10积分"), Arrays.asList(rows.get(0), rows.get(2)));
        // The earlier exchange of flowers for 100 points is still in the record.
        assertTrue(rows.containsAll(Arrays.asList("鲜花", "100积分")));
    }

    /** The anchor's 我的收益, reached from the user centre's 当前分贝. */
    private static Activity earnings() throws Exception {
        AppHost.login("13900000399", "123456");
        // Home is reached through MineTest.secondHome; its My tab holds the 当前分贝 entry tapped
        // next.
        Activity home = MineTest.secondHome();
        MineTest.tab(home, R.id.index_bottom_bar_me, MyFragment.class).getView().findViewById(R.id.ll_reward_count).performClick();
        return next(home);
    }

    private static void tick(RecyclerView list, int row) {
        // Clicks the checkbox inside the row's view, not the row itself.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_deposit).performClick();
        AppHost.settle(100);
    }

    /** Taps the picture view and picks a picture from the gallery, as the picker hands it back. */
    private static void pickPicture(Activity activity, int view) throws Exception {
        // Uses DCIM and a separate 40x30 file, because the picker here lists the gallery.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "card.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(view).performClick();
        // The tap on the picture view started the picker for a result, and this takes that
        // request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        // Hands the picker's result to the activity's onActivityResult, as the system would after
        // the picker closes.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
