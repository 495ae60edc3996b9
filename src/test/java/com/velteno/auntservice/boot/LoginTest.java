/*
 * Exercises the login screen reached from Main's third tab: SMS-code login, password login,
 * registration, and the refusals for bad input. Each test starts from a fresh splash whose
 * agreement is accepted. Helpers tap Main's tabs after a wall-clock pause, switch the login
 * screen's own tab and return that tab's fragment page. They also type into fields and click with
 * the main looper drained before and after. Results are read from the login's result code, the
 * session in PreferenceUtils, toasts, and the SMS codes and user ids the shared server recorded.
 */
package com.velteno.auntservice.boot;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.CommonTabLayout;
import com.velteno.auntservice.R;
import com.velteno.auntservice.Screens;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.mvp.ui.activity.mine.LoginActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.RegisterActivity;
import com.velteno.auntservice.mvp.ui.fragment.mine.TabLoginFragment;
import com.velteno.auntservice.utils.PreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS-code login, password login, register, from 我的 on Main. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs once, so every test reaches the same server, whose recorded SMS codes and user ids are
     * read back later.
     */
    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void smsCodeLoginStoresSessionAndMineShowsUser() throws Exception {
        Activity main = main();
        Activity login = openLogin(main);
        View sms = tab(login, 0);
        type(sms, R.id.et_login_tel, "13800000000");
        // Waiting until the button disables gives the code request time to complete before the
        // code is read back from the server.
        click(sms, R.id.btn_get_code);
        Button getCode = sms.findViewById(R.id.btn_get_code);
        Screens.waitUntil(() -> !getCode.isEnabled());
        // While counting down, the label ends with "秒后重试".
        assertTrue(getCode.getText().toString().endsWith("秒后重试"));
        // The code is taken from what the server recorded for this number, so the test never needs
        // to know how codes are made.
        type(sms, R.id.et_login_code, Screens.server().lastSmsCode("13800000000"));
        click(sms, R.id.btn_login);
        Screens.waitUntil(login::isFinishing);
        // A successful login hands CommonConstants.LOGIN_SUCCESS back to its caller and stores the
        // seed user's id "10001".
        assertEquals(CommonConstants.LOGIN_SUCCESS, shadowOf(login).getResultCode());
        assertEquals("10001", PreferenceUtils.getUserId());
        assertTrue(PreferenceUtils.isLogin());

        // Now logged in, the third tab shows the user's name instead of opening login.
        tapTab(main, 2);
        Screens.waitUntil(() -> Screens.shows(main, "李秀兰"));
    }

    @Test
    public void passwordLoginRefusesEmptyPassword() throws Exception {
        Activity login = openLogin(main());
        View pwd = tab(login, 1);
        // The password tab hides the code button and reuses et_login_code for the password, as the
        // typing below shows.
        assertEquals(View.GONE, pwd.findViewById(R.id.btn_get_code).getVisibility());
        type(pwd, R.id.et_login_tel, "13800000000");
        // An empty password is refused locally with a toast, before any request.
        click(pwd, R.id.btn_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // "123456" is the password the server accepts for the seed number.
        type(pwd, R.id.et_login_code, "123456");
        click(pwd, R.id.btn_login);
        Screens.waitUntil(login::isFinishing);
        assertEquals(CommonConstants.LOGIN_SUCCESS, shadowOf(login).getResultCode());
        assertTrue(PreferenceUtils.isLogin());
    }

    @Test
    public void registerThenLogInWithTheNewPassword() throws Exception {
        Activity login = openLogin(main());
        // The register link starts RegisterActivity from login; login stays open underneath for
        // the second half of the test.
        login.findViewById(R.id.tv_login_register).performClick();
        Activity register = Screens.follow(login).get();
        assertTrue(register instanceof RegisterActivity);
        View form = register.getWindow().getDecorView();
        type(form, R.id.et_register_tel, "13900000005");
        click(form, R.id.btn_register_get_code);
        Screens.waitUntil(() -> !register.findViewById(R.id.btn_register_get_code).isEnabled());
        // Uses the same recorded-code lookup as the SMS tab, here for the new number.
        type(form, R.id.et_register_code, Screens.server().lastSmsCode("13900000005"));
        type(form, R.id.et_register_pwd, "abc123");
        click(form, R.id.btn_register);
        Screens.waitUntil(register::isFinishing);
        // Registering finishes the page with a toast, and the new number comes back prefilled on
        // login's password tab.
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());

        View pwd = tab(login, 1);
        assertEquals("13900000005", ((EditText) pwd.findViewById(R.id.et_login_tel)).getText().toString());
        type(pwd, R.id.et_login_code, "abc123");
        click(pwd, R.id.btn_login);
        Screens.waitUntil(login::isFinishing);
        // The stored id must be the one the server assigned to the new number, not the seed
        // user's.
        assertEquals(Screens.server().data().userId("13900000005"), PreferenceUtils.getUserId());
    }

    @Test
    public void badInputIsRefusedAndServerMessagesShown() throws Exception {
        Activity login = openLogin(main());
        View sms = tab(login, 0);
        // An empty number is refused first, then a malformed one; the null below shows that no
        // code was requested for it.
        click(sms, R.id.btn_get_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.et_login_tel, "2380000000");
        click(sms, R.id.btn_get_code);
        assertEquals("手机号格式有误", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.server().lastSmsCode("2380000000"));
        type(sms, R.id.et_login_tel, "13800000001");
        // With a valid number but no code, the login button refuses before asking the server.
        click(sms, R.id.btn_login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // A code the server never sent is rejected by the server; its message arrives later as a
        // toast, hence the wait.
        type(sms, R.id.et_login_code, "000000");
        click(sms, R.id.btn_login);
        Screens.waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        View pwd = tab(login, 1);
        type(pwd, R.id.et_login_tel, "13800000000");
        // A wrong password for the seed number shows the server's message, leaves login open and
        // stores no session.
        type(pwd, R.id.et_login_code, "654321");
        click(pwd, R.id.btn_login);
        Screens.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(PreferenceUtils.isLogin());
    }

    @Test
    public void codeButtonCountsDownSixtySeconds() throws Exception {
        View sms = tab(openLogin(main()), 0);
        type(sms, R.id.et_login_tel, "13800000002");
        click(sms, R.id.btn_get_code);
        Button getCode = sms.findViewById(R.id.btn_get_code);
        // The countdown starts only once the request returns, so timing is measured from the
        // moment the button disables.
        Screens.waitUntil(() -> !getCode.isEnabled());
        long started = SystemClock.uptimeMillis();
        // Stepped, as Bugly's upload thread may also move Robolectric's clock (SystemClock.sleep).
        for (int i = 0; i < 70 && !getCode.isEnabled(); i++) {
            // Up to 70 one-second steps, more than the 60 s count; the loop ends as soon as the
            // button is enabled again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(getCode.isEnabled());
        // The bound is 59 s rather than 60 because the countdown had already begun when started
        // was read.
        assertTrue(SystemClock.uptimeMillis() - started >= 59000);
        // After the count, the label returns to its original text.
        assertEquals("获取验证码", getCode.getText().toString());
    }

    /**
     * Fresh splash, agreement accepted and the looper drained, so Main is the next started
     * activity.
     */
    private static Activity main() throws Exception {
        Activity splash = Screens.launch().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.follow(splash).get();
    }

    /** Taps 我的 while logged out: Main opens the login screen. */
    private static Activity openLogin(Activity main) throws Exception {
        // While logged out, this tap starts LoginActivity from Main instead of switching tabs.
        tapTab(main, 2);
        Activity login = Screens.follow(main).get();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    private static void tapTab(Activity activity, int index) throws InterruptedException {
        // A tap inside that window would not count, so each call to tapTab waits this long.
        Thread.sleep(600); // past ClickUtil's 500 ms window (wall clock)
        // The tab layout's first child holds one view per tab, so getChildAt(index) is the tab at
        // that position.
        CommonTabLayout tabs = activity.findViewById(R.id.common_tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
    }

    /** Switches the login screen to a tab and returns that tab's page. */
    private static View tab(Activity login, int index) {
        // Same layout structure as Main's tab bar: the first child holds one view per tab.
        CommonTabLayout tabs = login.findViewById(R.id.tab_login);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        // Idling lets the tab switch's fragment work run before the fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> pages = new ArrayList<>();
        // Pages are collected in the fragment manager's order and indexed by tab, so the fragments
        // must have been added in tab order.
        for (Fragment f : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (f instanceof TabLoginFragment) {
                pages.add(f.getView());
            }
        }
        // An index past the collected pages throws IndexOutOfBoundsException.
        return pages.get(index);
    }

    /**
     * Sets the text directly, without key events or idling.
     */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static void click(View page, int id) {
        // Idling first lets earlier posted work settle; idling after runs whatever the click
        // posted, such as toasts and request callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
