/*
 * Drives the account screens end to end under Robolectric. Each test builds activities, types into
 * their fields and clicks, lets AppHost settle the looper, then reads toasts, text fields or the
 * login caches. The static helpers form a chain: tap follows the intent a click started and builds
 * that screen, askCode passes the picture captcha and takes the digits from the toast, and fill
 * submits a code-and-password form. back then returns a started screen's result to login, and
 * loggedIn reads the user id that a login stored. Several tests begin with freshUser, which
 * registers a number made from the clock, so each run works on an account of its own.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.breadfm.activity.DoTaskMakeBenefitsActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.NewSettingActivity;
import com.dradera.breadfm.activity.PublishLivingActivity;
import com.dradera.breadfm.activity.WithdrawalActivity;
import com.dradera.breadfm.storage.impl.UserInfoCache;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.widget.captcha.CaptchaShowUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration, password reset, SMS login, profile, settings, feedback, about, cancel, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** ButterKnife's click debounce is re-armed by a post that a previous test's looper may have dropped. */
    @Before
    public void armClicks() throws Exception {
        AppHost.clicksOn();
        AppHost.server();
    }

    @Test
    public void phoneRegistrationThenLoginShowsTheNicknameOnMineTab() throws Exception {
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_page_mine).performClick();
        View mine = mineTab(main);
        Activity login = tap(main, mine.findViewById(R.id.iv_user_avatar));
        // registerByPhone returns the new number, and the result handed back through back() must
        // have put it into the login screen's phone field.
        assertEquals(registerByPhone(login, "听友小周"), text(login, R.id.et_phone));
        // The login form is submitted as the registration result left it, with nothing typed by
        // hand.
        String userId = loggedIn(login);
        // The mine tab view was captured before logging in, so this checks that it is refreshed in
        // place.
        assertEquals("听友小周", ((TextView) mine.findViewById(R.id.iv_user_name)).getText().toString());
        // The other version's screens see the same login.
        assertEquals(userId, UserInfoCache.getUserInfoCache(main).getDataBean().getUser_id());
    }

    @Test
    public void phoneRegistrationRefusesMismatchWrongCodeAndTakenNumber() throws Exception {
        // The same form is submitted three times with one part wrong each time: first the
        // mismatched confirmation, then the wrong code, then a number that is already registered.
        Activity reg = tap(login(), R.id.tv_phone_regist);
        type(reg, R.id.userNickNameText, "重名");
        type(reg, R.id.phoneText, "13800000001");
        String code = askCode(reg, R.id.btnVerificateCode, true);
        fill(reg, code, "abc123", "abc124", R.id.btnRegist);
        assertEquals("密码两次输入不一致", ShadowToast.getTextOfLatestToast());
        fill(reg, "000000", "abc123", "abc123", R.id.btnRegist);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        fill(reg, code, "abc123", "abc123", R.id.btnRegist);
        assertEquals("该账号已注册", ShadowToast.getTextOfLatestToast());
        // All three attempts were refused, so the registration screen must still be open.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void mailRegistrationThenLogin() throws Exception {
        Activity login = login();
        Activity reg = tap(login, R.id.tv_mail_regist);
        String mail = "u" + System.nanoTime() % 100000000L + "@mail.example";
        type(reg, R.id.userNickNameText, "邮箱用户");
        type(reg, R.id.emailAddressText, mail);
        // The mail form passes false, so askCode does not look for a picture captcha.
        fill(reg, askCode(reg, R.id.btnVerificateCode, false), "abc123", "abc123", R.id.btnRegist);
        back(login, reg);
        assertEquals(mail, text(login, R.id.et_phone));
        assertTrue(loggedIn(login) != null);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        // freshUser leaves a new user with the password abc123, which the reset then replaces.
        String phone = freshUser();
        Activity login = login();
        Activity reset = tap(login, R.id.tv_forgot_password);
        type(reset, R.id.phoneText, phone);
        fill(reset, askCode(reset, R.id.btnVerificateCode, true), "new654", "new654", R.id.btnCommit);
        back(login, reset);
        // The reset screen's result must fill the new password into the login form, which the
        // login then uses.
        assertEquals("new654", text(login, R.id.et_password));
        assertTrue(loggedIn(login) != null);
    }

    @Test
    public void smsCodeLoginOpensAnAccountForANewNumber() throws Exception {
        Activity login = login();
        // Switches the login screen to the code mode that uses et_code and tv_get_code.
        login.findViewById(R.id.tv_switch_mode).performClick();
        type(login, R.id.et_phone, newPhone());
        type(login, R.id.et_code, askCode(login, R.id.tv_get_code, true));
        // A number that was never registered still logs in with a code, and the login screen
        // finishes.
        assertTrue(loggedIn(login) != null && login.isFinishing());
    }

    @Test
    public void profileSaveIsShownOnTheNextVisit() throws Exception {
        freshUser();
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_page_mine).performClick();
        View avatar = mineTab(main).findViewById(R.id.iv_user_avatar);
        Activity edit = tap(main, avatar);
        type(edit, R.id.editText_nickname, "新昵称");
        type(edit, R.id.editText_profile, "爱听悬疑");
        edit.findViewById(R.id.tv_right).performClick();
        AppHost.settle(1000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A new editor instance is built from the same avatar, so the typed values must have been
        // saved and are not just left over in the old screen's fields.
        edit = tap(main, avatar);
        assertEquals("新昵称", text(edit, R.id.editText_nickname));
        assertEquals("爱听悬疑", text(edit, R.id.editText_profile));
    }

    @Test
    public void settingsFeedbackAboutUpdateAndLogOut() throws Exception {
        freshUser();
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_page_mine).performClick();
        View mine = mineTab(main);
        Activity settings = tap(main, mine.findViewById(R.id.iv_user_setting));
        Activity feedback = tap(settings, R.id.rl_feed_back);
        // Submitting with the content field still empty gives the prompt toast.
        feedback.findViewById(R.id.tv_feedback).performClick();
        assertEquals("请输入意见反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.etKey, "希望多出科幻");
        // settle(0) runs any pending posts, including the re-arming of the click debounce, so the
        // second tap on tv_feedback is not swallowed.
        AppHost.settle(0);
        feedback.findViewById(R.id.tv_feedback).performClick();
        AppHost.settle(1000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The about page is opened from settings, and its texts must include the app name and
        // version line.
        assertTrue(AppHost.texts(tap(settings, R.id.rl_about_us)).contains("面包FM\n版本 1.0"));
        settings.findViewById(R.id.rl_update).performClick();
        AppHost.settle(1000);
        assertEquals("当前最新版", ShadowToast.getTextOfLatestToast());
        // Logging out must clear both the id/token cache and the user info cache, and reset the
        // name on the mine tab that was already built.
        settings.findViewById(R.id.ll_logOut).performClick();
        AppHost.settle(300);
        assertNull(UseridTokenCache.getUseridTokenCache(RuntimeEnvironment.getApplication()).getDataBean());
        assertNull(UserInfoCache.getUserInfoCache(main).getDataBean());
        assertEquals("未登录", ((TextView) mine.findViewById(R.id.iv_user_name)).getText().toString());
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() throws Exception {
        String phone = freshUser();
        // The settings screen is built on its own, without the main activity, to reach the cancel
        // page.
        Activity cancel = tap(Robolectric.buildActivity(NewSettingActivity.class).setup().get(), R.id.rl_cancel_account);
        cancel.findViewById(R.id.tv_cancel_account).performClick();
        AppHost.settle(1000);
        assertNull(UseridTokenCache.getUseridTokenCache(RuntimeEnvironment.getApplication()).getDataBean());
        // The cancelled number, with the password freshUser gave it, must now be refused.
        AppHost.login(phone, "abc123");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    /** Rules, the FAQ page (its PDF renderer is a stand-in: title only) and the live agreement, from their hosts. */
    @Test
    public void textPagesShowWhatTheirCallersName() throws Exception {
        AppHost.login("13900000399", "123456");
        Activity rules = tap(Robolectric.buildActivity(DoTaskMakeBenefitsActivity.class).setup().get(), R.id.iv_sign_about);
        assertEquals("活动规则", ((TextView) rules.findViewById(R.id.titleBar)).getText().toString());
        assertEquals(rules.getString(R.string.sign_rules_content), ((TextView) rules.findViewById(R.id.tv_rules_content)).getText().toString());
        // WithdrawalActivity is started with the anchor id as a string extra.
        Intent withdrawal = new Intent().putExtra("anchor_id", "399");
        Activity faq = tap(Robolectric.buildActivity(WithdrawalActivity.class, withdrawal).setup().get(), R.id.tv_account_guide);
        assertTrue(AppHost.texts(faq).contains("常见问题"));
        Activity agreement = tap(Robolectric.buildActivity(PublishLivingActivity.class).setup().get(), R.id.tv_live_agreement);
        assertTrue(((TextView) agreement.findViewById(R.id.tv_protocol)).getText().toString().startsWith("面包FM直播协议"));
    }

    static Activity login() {
        // setup() takes the login activity through create, start, resume and visible, so its views
        // can be clicked at once.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Hands what a screen started for a result returned back to the login screen. */
    static void back(Activity login, Activity started) {
        // Delivers the started screen's result to login as if it had returned. The request intent
        // names the started class, and the code and data are whatever that screen passed to
        // setResult.
        shadowOf(login).receiveResult(new Intent(login, started.getClass()), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** Taps 登录; the user id the login stored, or null. */
    static String loggedIn(Activity login) {
        // Lets the debounce re-arm before the click, then gives the login call time to store its
        // result.
        AppHost.settle(0);
        login.findViewById(R.id.tv_login).performClick();
        AppHost.settle(1500);
        UseridTokenCache.DataBean bean = UseridTokenCache.getUseridTokenCache(RuntimeEnvironment.getApplication()).getDataBean();
        // A null bean means no login was stored, and callers treat null as failure.
        return bean == null ? null : bean.getUserid();
    }

    /** Registers a new phone user (password abc123) and logs in; returns the phone number. */
    static String freshUser() throws Exception {
        Activity login = login();
        String phone = registerByPhone(login, "新用户");
        assertTrue(loggedIn(login) != null);
        return phone;
    }

    static String registerByPhone(Activity login, String nickname) throws Exception {
        Activity reg = tap(login, R.id.tv_phone_regist);
        String phone = newPhone();
        type(reg, R.id.userNickNameText, nickname);
        type(reg, R.id.phoneText, phone);
        fill(reg, askCode(reg, R.id.btnVerificateCode, true), "abc123", "abc123", R.id.btnRegist);
        back(login, reg);
        return phone;
    }

    static String newPhone() {
        // Builds 137 followed by the last eight digits of nanoTime, zero-padded, so the number
        // always has 11 digits. For example, a remainder of 42 gives 13700000042.
        return "137" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    static View mineTab(Activity main) {
        // The mine screen is item 3 of the main pager's adapter, and its fragment's view is what
        // the tests read.
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(3).getView();
    }

    static Activity tap(Activity from, int id) throws Exception {
        return tap(from, from.findViewById(id));
    }

    /** Taps the view and builds the screen it starts. */
    static Activity tap(Activity from, View view) throws Exception {
        AppHost.settle(0);
        view.performClick();
        // The intent the click started. A tap that starts no activity leaves this null, and the
        // next line then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Resolves the started class by name and builds it with the same intent, so the new screen
        // sees the extras the click put there.
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        AppHost.settle(1000);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the code, the password and its confirmation into the form, then taps the button. */
    static void fill(Activity a, String code, String password, String confirm, int button) {
        // Phone forms have phoneCodeText and mail forms have emailCodeText. findViewById returns
        // null when an id is absent, which selects the mail field.
        type(a, a.findViewById(R.id.phoneCodeText) != null ? R.id.phoneCodeText : R.id.emailCodeText, code);
        type(a, R.id.passwordText, password);
        type(a, R.id.confirmPasswordText, confirm);
        AppHost.settle(0);
        a.findViewById(button).performClick();
        AppHost.settle(1500);
    }

    /** Taps the code button (passing the picture captcha first where there is one); returns the code sent. */
    static String askCode(Activity a, int button, boolean captcha) throws Exception {
        a.findViewById(button).performClick();
        if (captcha) {
            // The characters the picture shows, as the user reads them.
            Field f = CaptchaShowUtils.class.getDeclaredField("code");
            f.setAccessible(true);
            // Takes the root of the captcha dialog's content by position: child 2 is used as the
            // input and child 3 as the confirm button.
            ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) box.getChildAt(2)).setText((String) f.get(CaptchaShowUtils.getInstatnce()));
            box.getChildAt(3).performClick();
        }
        AppHost.settle(1000);
        // Strips every non-digit from the latest toast; for example, a toast text "code 123456
        // sent" becomes "123456".
        return ShadowToast.getTextOfLatestToast().replaceAll("\\D", "");
    }
}
