/*
 * Exercises account features end to end against the test server from Screens. Sessions are made
 * outside the UI by posting to the server's register and login endpoints with OkHttp and storing
 * the token and user id in PreferenceUtils. Each test then opens Main through the splash and its
 * agreement dialog, and reaches Settings through the third tab. Taps are spaced by sleeps longer
 * than ClickUtil's 500 ms window, and the main looper is idled around clicks so that posted work
 * and started activities are visible to the checks.
 */
package com.velteno.auntservice.boot;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velteno.auntservice.R;
import com.velteno.auntservice.Screens;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.mvp.ui.activity.AboutActivity;
import com.velteno.auntservice.mvp.ui.activity.MainActivity;
import com.velteno.auntservice.mvp.ui.activity.WebViewActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.LoginActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.ResetPwdActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.SettingsActivity;
import com.velteno.auntservice.utils.PreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Session expiry and the token header, settings, change password, about and web page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Starting the server before any test sets the base-URL property the app reads when it starts.
     */
    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void tokenHeaderIsSentAndExpiredSessionOpensLogin() throws Exception {
        Activity main = main();
        logIn("13800000000", "123456");
        tapTab(main, 2);
        // Waiting for the user's name confirms the profile loaded with the valid token before the
        // token is spoiled.
        Screens.waitUntil(() -> Screens.shows(main, "李秀兰"));

        // Replacing the token and switching tabs away and back sends a new request; the server's
        // refusal must clear the token and start LoginActivity with INTENT_LOGIN set to 1.
        PreferenceUtils.setUserToken("stale-token");
        tapTab(main, 0);
        tapTab(main, 2);
        // peek instead of get leaves the intent queued, so Screens.follow can still start it
        // below.
        Screens.waitUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(main.getApplication()).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("INTENT_LOGIN", 0));
        assertEquals("", PreferenceUtils.getUserToken());
        Screens.follow(main);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowAndClearCacheOpenPagesAndLogOut() throws Exception {
        logIn("13800000000", "123456");
        // A 2048-byte file in Glide's cache folder gives the reported size a known part that isn't
        // zero.
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "x.0");
        Files.write(cached.toPath(), new byte[2048]);
        // Glide's singleton outlives Robolectric's per-test application; a fresh process has none.
        Glide.tearDown();
        Activity settings = openSettings();
        assertEquals("1.0.1", text(settings, R.id.tv_version));
        assertTrue(text(settings, R.id.tv_cache_num).matches("[1-9][0-9.]*KB")); // our 2 KB and the images Main loaded
        click(settings, R.id.ll_cache);
        // The label reads 0.0B right after the tap, and the wait below then checks that the file
        // itself is deleted.
        assertEquals("0.0B", text(settings, R.id.tv_cache_num));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        Screens.waitUntil(() -> !cached.exists());

        click(settings, R.id.ll_my_privacy_agreement);
        Activity web = Screens.follow(settings).get();
        assertTrue(web instanceof WebViewActivity && Screens.shows(web, "隐私协议"));
        // The log-off row is checked on Settings itself, through the text it shows there.
        click(settings, R.id.ll_my_log_off);
        assertTrue(Screens.shows(settings, "注销账号需拨打客服电话：13800000000"));

        // Logging out must clear the session, finish Settings and start MainActivity, as the next
        // three checks confirm.
        click(settings, R.id.btn_logout);
        assertFalse(PreferenceUtils.isLogin());
        assertTrue(settings.isFinishing());
        assertTrue(Screens.follow(settings).get() instanceof MainActivity);
    }

    @Test
    public void changedPasswordLogsOutAndTheNewOneLogsIn() throws Exception {
        // A separate number for each test keeps password changes away from the account the other
        // tests log in with.
        register("13700000008", "old123");
        logIn("13700000008", "old123");
        Activity settings = openSettings();
        click(settings, R.id.ll_setting_account);
        // The request intent is kept before follow consumes it, because receiveResult needs it to
        // deliver the reset screen's result back to Settings.
        Intent request = shadowOf(settings).peekNextStartedActivityForResult().intent;
        Activity reset = Screens.follow(settings).get();
        assertTrue(reset instanceof ResetPwdActivity);
        type(reset, R.id.et_reset_old_pwd, "old123");
        type(reset, R.id.et_reset_new_pwd, "new456");
        type(reset, R.id.et_reset_new_pwd_check, "new456");
        click(reset, R.id.btn_reset);
        Screens.waitUntil(reset::isFinishing);
        // RESET_PWD_SUCCESS is the result Settings acts on; receiveResult below hands it over
        // directly, since the two activities were built separately.
        assertEquals(CommonConstants.RESET_PWD_SUCCESS, shadowOf(reset).getResultCode());

        shadowOf(settings).receiveResult(request, shadowOf(reset).getResultCode(), null);
        assertFalse(PreferenceUtils.isLogin());
        assertTrue(settings.isFinishing());
        assertTrue(Screens.follow(settings).get() instanceof MainActivity);
        // Logging in with the new password works only if the server accepted the change, because
        // post asserts code 200.
        logIn("13700000008", "new456");
    }

    @Test
    public void changePasswordRefusesEmptyMismatchedAndWrongOld() throws Exception {
        register("13700000009", "old123");
        logIn("13700000009", "old123");
        Activity settings = openSettings();
        click(settings, R.id.ll_setting_account);
        Activity reset = Screens.follow(settings).get();
        // Empty and mismatched fields are each refused with their own toast, in the order old,
        // new, confirmation; only the last tap reaches the server.
        click(reset, R.id.btn_reset);
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_reset_old_pwd, "bad123");
        click(reset, R.id.btn_reset);
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_reset_new_pwd, "new456");
        type(reset, R.id.et_reset_new_pwd_check, "new457");
        click(reset, R.id.btn_reset);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_reset_new_pwd_check, "new456");
        click(reset, R.id.btn_reset);
        // The wrong-password answer comes from the server on another thread, so it is awaited
        // instead of being asserted at once.
        Screens.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        assertTrue(PreferenceUtils.isLogin());
    }

    @Test
    public void aboutPageAndAgreementWebPage() throws Exception {
        logIn("13800000000", "123456");
        Activity settings = openSettings();
        click(settings, R.id.ll_my_about_us);
        Activity about = Screens.follow(settings).get();
        assertTrue(about instanceof AboutActivity);
        assertTrue(Screens.shows(about, "关于我们") && Screens.shows(about, "家政服务人员在线学习、考证的培训平台"));

        Thread.sleep(600); // past ClickUtil's 500 ms window (wall clock)
        click(settings, R.id.ll_my_user_agreement);
        Activity web = Screens.follow(settings).get();
        assertTrue(Screens.shows(web, "用户协议"));
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("https://www.agreement.example/agreement/user-service-agreement-job.html",
                shadowOf(page).getLastLoadedUrl());
        // Back must finish the web activity.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    private static Activity main() throws Exception {
        Activity splash = Screens.launch().get();
        // Accepting the agreement and idling lets the splash start Main, which follow then picks
        // up.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.follow(splash).get();
    }

    /** Main, 我的 (logged in), 设置. */
    private static Activity openSettings() throws Exception {
        Activity main = main();
        tapTab(main, 2);
        // Waits past ClickUtil's window so the settings row tap isn't dropped right after the tab
        // tap.
        Thread.sleep(600);
        click(main, R.id.ll_setting);
        Activity settings = Screens.follow(main).get();
        assertTrue(settings instanceof SettingsActivity);
        Thread.sleep(600); // the next tap on a row is past ClickUtil's window
        return settings;
    }

    private static void tapTab(Activity activity, int index) throws InterruptedException {
        Thread.sleep(600); // past ClickUtil's 500 ms window (wall clock)
        // The tab layout's first child holds the tab views in order, so index 2 is the third tab.
        CommonTabLayout tabs = activity.findViewById(R.id.common_tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // Idling before the click runs pending posts; idling after it runs work the click posted,
        // such as toasts and activity starts.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in by password, storing the session as TabLoginPresenter does (LoginTest covers the screen). */
    private static void logIn(String mobile, String password) throws Exception {
        // The JSON is built by joining strings, so mobile and password must not contain quotes.
        JsonObject data = post("app/sys/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject("data");
        PreferenceUtils.setUserToken(data.get("token").getAsString());
        PreferenceUtils.setUserId(data.get("userId").getAsString());
    }

    private static void register(String mobile, String password) throws Exception {
        // Asking for a verification code first makes the server record one, which lastSmsCode
        // reads back for the register call.
        new OkHttpClient().newCall(new Request.Builder()
                .url(Screens.server().baseUrl() + "app/sys/verification-code?mobile=" + mobile).build()).execute().close();
        post("app/sys/register", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password
                + "\",\"verificationCode\":\"" + Screens.server().lastSmsCode(mobile) + "\"}");
    }

    private static JsonObject post(String path, String json) throws Exception {
        String answer = new OkHttpClient().newCall(new Request.Builder().url(Screens.server().baseUrl() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().body().string();
        JsonObject o = JsonParser.parseString(answer).getAsJsonObject();
        // Any answer whose code is not "200" fails the test, with the whole answer as the message.
        assertEquals(answer, "200", o.get("code").getAsString());
        return o;
    }
}
