/*
 * Exercises the course detail page end to end: layout and tab scrolling, combination courses,
 * playback with watch-record sync and resume, comment paging and writing, sharing and buying
 * through WeChat, and the login gates. Each test reaches the page from a fresh splash and Main
 * through open. When a gate starts LoginActivity for result, logIn completes it and hands the
 * result back to the page. Taps go through pause, which advances both the looper and the wall
 * clock so the app's debounce sees separate taps. The WeChat shadow records every request sent to
 * the SDK in a static list, and the QR helpers decode posters back to text to check the links.
 */
package com.velteno.auntservice.course;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velteno.auntservice.R;
import com.velteno.auntservice.Screens;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.LoginActivity;
import com.velteno.auntservice.stubserver.StubServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course detail, play and watch sync, comments, writing one, share and buy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = CourseDetailTest.WeChat.class)
public class CourseDetailTest {
    /**
     * Course names used by several tests; each must appear as a row on Main.
     */
    private static final String CERT_COURSE = "育婴师（初级）考证课程", COOKING = "家常菜烹饪基础";
    /**
     * Set by the one-argument open, so a test can reopen a course from the same Main without a new
     * splash.
     */
    private Activity main;
    /** The detail page opened last. */
    private static ActivityController<? extends Activity> detail;
    /**
     * Wall-clock time of the last tap. It is static so that pause spaces taps across all helpers.
     */
    private static long lastTap;

    @BeforeClass
    public static void server() {
        // Runs once for the class; later tests read the server's base URL and data through the
        // same call.
        Screens.server();
    }

    @Before
    public void reset() {
        // The list is static and outlives each test, so it is emptied first; indices such as
        // get(2) depend on this.
        WeChat.sent.clear();
    }

    /** Info, price, chapters, certificate section, five comments, recommendations; tabs scroll. */
    @Test
    public void detailShowsTheCourseAndTabsScrollToSections() throws Exception {
        Activity d = open(CERT_COURSE);
        // Waits for the asynchronous loads: the certificate section, a chapter row,
        // recommendations, and exactly five comments.
        Screens.waitUntil(() -> Screens.shows(d, "育婴师（初级）证书") && Screens.shows(d, "3.1 动作与语言训练")
                && rows(d, R.id.rv_course_recommend) > 0 && rows(d, R.id.rv_course_comment) == 5);
        // Each string is passed as the assertion message, so a failure names the missing text.
        for (String s : new String[]{"童心育婴中心", "￥299.00", "￥399.00", "共5课时", "考试时长", "(23)", "试看", "为你推荐"}) {
            assertTrue(s, Screens.shows(d, s));
        }
        TabLayout tabs = d.findViewById(R.id.tb_course_menu);
        NestedScrollView page = d.findViewById(R.id.nsv_course_detail);
        // Section views in tab order: tab i must scroll to sections[i].
        int[] sections = {R.id.ll_course_menu_detail, R.id.tv_course_menu_catalogue, R.id.tv_course_menu_exam, R.id.tv_course_menu_comment};
        assertEquals(4, tabs.getTabCount());
        // The order 1, 2, 3, 0 ends back at the top, where tab 0 may leave the scroll at zero,
        // hence the i == 0 exception.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.getTabAt(i).view.performClick();
            idle(Duration.ofMillis(100));
            // end is the furthest the scroll view can move, so a section too low to reach the top
            // stops there.
            int end = page.getChildAt(0).getHeight() - page.getHeight();
            assertTrue(i == 0 || page.getScrollY() > 0);
            // For example, content 3000 px tall in a 1600 px view with the section at 2400 gives
            // min(1400, 2400) = 1400 as the expected scroll.
            assertEquals(tabs.getTabAt(i).getText().toString(), Math.min(end, d.findViewById(sections[i]).getTop()), page.getScrollY());
        }
    }

    /** Combination course: its courses instead of chapters, each opening its own detail. */
    @Test
    public void combinationCourseListsItsCourses() throws Exception {
        Activity d = open("月嫂全能组合课");
        View list = d.findViewById(R.id.rv_combination_course_catalogue);
        Screens.waitUntil(() -> Screens.texts(list).contains("婴幼儿辅食添加"));
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("产妇月子餐制作", "产后康复护理")));
        // A combination course has no start button of its own; it is INVISIBLE rather than gone.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.bn_course_start).getVisibility());
        tap(list, "产后康复护理");
        Activity sub = Screens.follow(d).get();
        // The sub-course's detail receives its id through the "courseId" extra.
        assertEquals("c03", sub.getIntent().getStringExtra("courseId"));
        Screens.waitUntil(() -> Screens.shows(sub, "产后康复护理") && Screens.shows(sub, "目录"));
    }

    /** Login gate, the chosen chapter plays, locked chapter refused, watch sync, a later open resumes. */
    @Test
    public void playSyncsTheWatchRecordAndALaterOpenResumes() throws Exception {
        Activity d = open(COOKING);
        // Logged out, the first tap starts login, which logIn completes; the second tap then
        // plays.
        tap(d, "开始学习");
        logIn(d);
        tap(d, "开始学习");
        SuperPlayerView player = d.findViewById(R.id.spv_course);
        Screens.waitUntil(() -> player.getCurrentPlayVideoURL() != null);
        // The course's first chapter plays first.
        assertTrue(player.getCurrentPlayVideoURL().endsWith("/c19-1-1.mp4"));
        tap(d, "1.2 火候掌握");
        // Chapter 1.2 is not unlocked for this unpaid course, so it is refused with a toast.
        assertEquals("未解锁该课程", ShadowToast.getTextOfLatestToast());
        // The looper's 20 s pass at once: requests run in turn, so the two syncs land in order as 5 s apart.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        // RxJava's io scheduler is replaced so that requests run on the thread that idles the
        // looper.
        int paused;
        try {
            idle(Duration.ofSeconds(19));                 // playing: a sync at 15 s
            paused = (int) player.getCurrentPlayTime();
            player.getControllerWindow().togglePlayState(); // the player's pause: a sync at 20 s
            idle(Duration.ZERO);
        } finally {
            // Restored in finally, so a failure does not leave later tests on the trampoline
            // scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Back closes the detail page.
        d.onBackPressed();

        // Reopens from the same Main, with no new splash.
        Activity again = open(main, COOKING);
        // SystemClock.sleep on library threads moves the looper's clock too: the pause may come a little after 20 s.
        assertTrue(String.valueOf(paused), paused >= 20);
        // Integer division: for example, paused 21 gives 21 * 100 / 420 = 5, so the page must show
        // "已学5%".
        String learnt = "已学" + paused * 100 / 420 + "%"; // of the 420 s chapter
        Screens.waitUntil(() -> Screens.shows(again, learnt) && Screens.shows(again, "继续学习"));
        assertTrue(Screens.shows(again, "上次学到"));
        tap(again, "继续学习");
        SuperPlayerView resumed = again.findViewById(R.id.spv_course);
        Screens.waitUntil(() -> resumed.getCurrentPlayVideoURL() != null);
        assertTrue(resumed.getCurrentPlayVideoURL().endsWith("/c19-1-1.mp4"));
        // The resumed position must be at least 16 s, so playback does not restart from zero.
        assertTrue(String.valueOf(resumed.getCurrentPlayTime()), resumed.getCurrentPlayTime() >= 16);
    }

    /** The chapter watched last plays again before an earlier chapter left unfinished. */
    @Test
    public void theLastWatchedChapterResumesBeforeAnEarlierOne() throws Exception {
        Activity d = open("新生儿护理入门");
        tap(d, "开始学习");
        logIn(d);
        // Choosing 1.2 directly makes it the last watched chapter while 1.1 stays unwatched.
        tap(d, "1.2 洗澡与脐带护理");
        SuperPlayerView player = d.findViewById(R.id.spv_course);
        Screens.waitUntil(() -> player.getCurrentPlayVideoURL() != null && player.getCurrentPlayVideoURL().endsWith("/c01-1-2.mp4"));
        // Three seconds of play before the pause.
        idle(Duration.ofSeconds(3));
        player.getControllerWindow().togglePlayState(); // the pause syncs the watch record
        idle(Duration.ZERO);
        d.onBackPressed();

        Activity again = open(main, "新生儿护理入门");
        Screens.waitUntil(() -> Screens.shows(again, "上次学到"));
        tap(again, "开始学习");                             // 3 s of the course's 18 min is still 0 %
        SuperPlayerView resumed = again.findViewById(R.id.spv_course);
        Screens.waitUntil(() -> resumed.getCurrentPlayVideoURL() != null);
        // Chapter 1.2 resumes, not 1.1.
        assertTrue(resumed.getCurrentPlayVideoURL().endsWith("/c01-1-2.mp4"));
    }

    /** The full list pages through every comment and stops at the total. */
    @Test
    @Config(qualifiers = "h640dp")
    public void commentListPagesToTheTotal() throws Exception {
        Activity d = open(CERT_COURSE);
        tap(d, "查看全部");
        logIn(d);
        tap(d, "查看全部");
        Activity list = Screens.follow(d).get();
        RecyclerView rv = list.findViewById(R.id.rv_comment);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page holds 20 of the 23 comments the header counts.
        Screens.waitUntil(() -> adapter.getData().size() == 20);
        assertTrue(Screens.shows(list, "(23)"));
        // A second of looper time before scrolling to the last row, which leads the adapter to ask
        // for the next page.
        idle(Duration.ofSeconds(1));
        rv.scrollToPosition(adapter.getItemCount() - 1);
        idle(Duration.ofMillis(100));
        // The second page adds the remaining 3, reaching the total.
        Screens.waitUntil(() -> adapter.getData().size() == 23);
        // Scrolling to the end again must not load more: the status is End and the count stays 23.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        idle(Duration.ofMillis(100));
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(23, adapter.getData().size());
    }

    /** Stars and at most 50 characters; the detail page and the list then show the comment. */
    @Test
    public void aWrittenCommentShowsOnTheDetailAndTheList() throws Exception {
        Activity d = open("新生儿护理入门");
        tap(d, "写评论");
        logIn(d);
        tap(d, "写评论");
        Activity write = Screens.follow(d).get();
        // Submitting with no text is refused.
        tap(write, "发表评论");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((RatingBar) write.findViewById(R.id.rb_new_comment)).setRating(4);
        String text = "宝宝洗澡的步骤讲得很清楚，水温和室温的要求都说到了，跟着视频练了一遍，手法熟练多了，推荐给刚入行的姐妹们一起学习。";
        EditText field = write.findViewById(R.id.et_new_comment);
        field.setText(text);
        // The typed text is longer than 50 characters; the field keeps only the first 50 and the
        // counter shows 50/50.
        String kept = text.substring(0, 50);
        assertEquals(kept, field.getText().toString());
        assertTrue(Screens.shows(write, "50/50"));
        tap(write, "发表评论");
        Screens.waitUntil(write::isFinishing);
        // Once the write page finishes, the detail page shows the new comment.
        Screens.waitUntil(() -> Screens.shows(d, kept));
        // getChildAt(0) is the first visible comment row, which must be the new comment with its 4
        // stars.
        RatingBar stars = ((RecyclerView) d.findViewById(R.id.rv_course_comment)).getChildAt(0).findViewById(R.id.rb_comment);
        assertEquals(4f, stars.getRating(), 0f);
        tap(d, "查看全部");
        Activity list = Screens.follow(d).get();
        Screens.waitUntil(() -> Screens.shows(list, kept));
    }

    /** The poster's QR code holds the promotion link; image to chat or moments, or a link card. */
    @Test
    @Config(qualifiers = "xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareHandsThePosterOrALinkCardToWeChat() throws Exception {
        Activity d = open(CERT_COURSE);
        // The menu click is a tap too, so it is spaced like the others.
        pause();
        shadowOf(d).clickMenuItem(R.id.menu_share);
        logIn(d);
        readyToShare();
        // The expected link carries the seed user 10001 as sharer and c10 as this course's id.
        String link = Screens.server().baseUrl() + "share/course?sharerId=10001&sharerType=2&shareSource=3&courseId=c10";
        // Indexed by scene: 0 sends to a chat, 1 to moments, and each is matched below against
        // req.scene.
        int[] targets = {R.id.iv_img_friends, R.id.iv_img_time_line};
        for (int scene = 0; scene < 2; scene++) {
            View poster = openShare(d);
            // The poster's QR code is decoded back to text and must equal the link.
            assertEquals(link, qr(poster.findViewById(R.id.iv_share_content_code)));
            assertTrue(Screens.texts(poster).containsAll(Arrays.asList(CERT_COURSE, "￥299.00", "￥399.00")));
            poster.findViewById(targets[scene]).performClick();
            int n = scene + 1;
            // n is copied to a final local for the lambda; each loop sends exactly one request.
            Screens.waitUntil(() -> WeChat.sent.size() == n);
            SendMessageToWX.Req req = (SendMessageToWX.Req) WeChat.sent.get(scene);
            assertEquals(scene, req.scene);
            // The image goes as a file path, which is read back as JPEG and decoded.
            String image = ((WXImageObject) req.message.mediaObject).imagePath;
            assertEquals(link, qr(jpeg(image)));
            // Sending closes the poster.
            assertFalse(poster.isShown());
        }
        // The text icon sends a webpage card instead of an image.
        openShare(d).findViewById(R.id.iv_text_friends).performClick();
        SendMessageToWX.Req card = (SendMessageToWX.Req) WeChat.sent.get(2);
        assertEquals(link, ((WXWebpageObject) card.message.mediaObject).webpageUrl);
        assertEquals(CERT_COURSE, card.message.title);
        // The thumbnail must be non-empty and at most 32 * 1024 bytes.
        assertTrue(card.message.thumbData.length > 0 && card.message.thumbData.length <= 32 * 1024);
    }

    /** 购买 posts the order; its pay URL becomes the QR poster; unpaid, the course stays locked. */
    @Test
    public void buyShowsThePayQrAndTheCourseStaysLocked() throws Exception {
        Activity d = open(COOKING);
        tap(d, "立即购买");
        logIn(d);
        readyToShare();
        tap(d, "立即购买");
        // Buying posts an order, and the pay poster appears when the answer arrives.
        Screens.waitUntil(() -> popup(d, R.id.card_popup_share) != null);
        View poster = popup(d, R.id.card_popup_share);
        // The QR code holds the server's pay URL with an order number.
        assertTrue(qr(poster.findViewById(R.id.iv_share_code)).startsWith(Screens.server().baseUrl() + "pay/order?orderNo="));
        assertTrue(Screens.texts(poster).containsAll(Arrays.asList(COOKING, "￥39.00", "扫码购买课程")));
        // The button is found by its text under the page's decor view, where the popup also lies.
        tap(d.getWindow().getDecorView(), "分享到微信");
        Screens.waitUntil(() -> WeChat.sent.size() == 1);
        assertEquals(0, ((SendMessageToWX.Req) WeChat.sent.get(0)).scene);
        // The controller drives the lifecycle of coming back from WeChat, and the restart reloads
        // the page.
        detail.pause().stop().restart().resume();  // back from WeChat: the detail reloads
        idle(Duration.ofSeconds(1));
        // Still unpaid, so the buy button remains and chapter 1.2 stays locked.
        Screens.waitUntil(() -> Screens.shows(d, "立即购买"));
        tap(d, "1.2 火候掌握");
        assertEquals("未解锁该课程", ShadowToast.getTextOfLatestToast());
    }

    // ---- rules and error paths ---------------------------------------------------------------

    /** Logged out, every gate on the page opens login for result 1001, once for a double tap, and nothing plays or shares. */
    @Test
    public void gatesOpenLoginForResult() throws Exception {
        Activity d = open(COOKING);
        SuperPlayerView player = d.findViewById(R.id.spv_course);
        // Seven gates; the null entry means the player's own play control.
        Runnable[] gates = {
                () -> click(d, "写评论"), () -> click(d, "查看全部"), () -> click(d, "立即购买"), () -> click(d, "开始学习"),
                () -> click(d, "1.1 刀工练习"), () -> shadowOf(d).clickMenuItem(R.id.menu_share), null};
        for (int i = 0; i < gates.length; i++) {
            Runnable gate = gates[i];
            pause();
            if (gate == null) {  // the player's own play control, before any video
                player.getControllerWindow().togglePlayState();
            } else {  // a double tap
                // Two runs with no pause between them make a double tap, which may start only one
                // login.
                gate.run();
                gate.run();
            }
            idle(Duration.ZERO);
            // Each read consumes one entry, so an extra login from a double tap would shift every
            // later check.
            ShadowActivity.IntentForResult started = shadowOf(d).getNextStartedActivityForResult();
            assertEquals("gate " + i, LoginActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(CommonConstants.LOGIN_ACTIVITY, started.requestCode);
        }
        // Any extra login left over would be read here instead of the detail page, failing the
        // check.
        assertEquals(CourseDetailActivity.class.getName(), shadowOf(d).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Nothing played and no share poster opened.
        assertEquals(null, player.getCurrentPlayVideoURL());
        assertEquals(null, popup(d, R.id.cl_share_content));
    }

    /** A login returning 2001 reloads the page; a bought course (marked paid here) drops the buy bar and plays any chapter. */
    @Test
    public void loginReloadsAndABoughtCourseUnlocks() throws Exception {
        StubServer server = Screens.server();
        // The seed user is marked as paid for c02 before the page opens, so only the login can
        // reveal it.
        server.data().markPaid(server.data().userId("13800000000"), "c02");
        Activity d = open("产妇月子餐制作");
        // Before login, the page still offers to buy.
        Screens.waitUntil(() -> Screens.shows(d, "立即购买"));
        tap(d, "开始学习");
        logIn(d);
        // After logIn hands back the result, the page reloads and the buy bar goes.
        Screens.waitUntil(() -> !Screens.shows(d, "立即购买"));
        String locked = "2.1 下奶汤品制作";
        tap(d, locked);
        SuperPlayerView player = d.findViewById(R.id.spv_course);
        // The URL is the assertion message, so a null or a different path shows in the failure.
        assertTrue(String.valueOf(player.getCurrentPlayVideoURL()), player.getCurrentPlayVideoURL().endsWith("/c02-2-1.mp4"));
    }

    /** With no chapter it may play (not bought, no trial), 开始学习 asks to buy and nothing plays. */
    @Test
    public void nothingPlayableAsksToBuy() throws Exception {
        Activity combination = open("月嫂全能组合课");
        View list = combination.findViewById(R.id.rv_combination_course_catalogue);
        Screens.waitUntil(() -> Screens.texts(list).contains("产后康复护理"));
        tap(list, "产后康复护理");
        Activity d = Screens.follow(combination).get();
        // 0 % is shown before login.
        Screens.waitUntil(() -> Screens.shows(d, "已学0%"));
        tap(d, "开始学习");
        logIn(d);
        tap(d, "开始学习");
        // The toast follows the page's request, so the test waits for it.
        Screens.waitUntil(() -> "请先购买课程".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((SuperPlayerView) d.findViewById(R.id.spv_course)).getCurrentPlayVideoURL());
    }

    /** Buying a course gone offline (90011) shows the server's message and closes the page. */
    @Test
    public void buyingAnOfflineCourseClosesThePage() throws Exception {
        Activity d = open(COOKING);
        tap(d, "立即购买");
        logIn(d);
        // Marked offline only after login, so only the buy request sees it.
        Screens.server().data().setOffline("c19", true);
        try {
            tap(d, "立即购买");
            Screens.waitUntil(d::isFinishing);
            // endsWith allows text before the server's message in the toast.
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith("该课程已下架"));
        } finally {
            // Restored in finally because the server's data is shared by every test in the class.
            Screens.server().data().setOffline("c19", false);
        }
    }

    /** Sharing needs the storage permission and an installed WeChat; otherwise nothing reaches the SDK. */
    @Test
    public void shareNeedsStoragePermissionAndWeChat() throws Exception {
        Activity d = open(CERT_COURSE);
        pause();
        shadowOf(d).clickMenuItem(R.id.menu_share);
        logIn(d);
        // The permission is denied before the poster opens, so the first send fails with the
        // permission toast.
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View poster = openShare(d);
        poster.findViewById(R.id.iv_img_friends).performClick();
        Screens.waitUntil(() -> "请求权限失败".equals(ShadowToast.getTextOfLatestToast()));
        // Cancel closes the poster before the retry.
        tap(poster, "取消");
        readyToShare();
        // readyToShare installs WeChat, which is then removed, so only the install check fails.
        weChatInstalled(false);
        openShare(d).findViewById(R.id.iv_img_friends).performClick();
        Screens.waitUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt reached the recording proxy.
        assertTrue(WeChat.sent.isEmpty());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Launcher -> Splash -> 同意 -> Main, then the course row. */
    private Activity open(String course) throws Exception {
        Activity splash = Screens.launch().get();
        // Accepts the agreement on the fresh splash; Main is kept in the field for later reopens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main = Screens.follow(splash).get();
        return open(main, course);
    }

    private static Activity open(Activity main, String course) throws Exception {
        // Waits until Main's list shows the row before tapping it.
        Screens.waitUntil(() -> Screens.shows(main, course));
        tap(main, course);
        // Kept in the static field, so tests can drive this page's lifecycle.
        detail = Screens.follow(main);
        Activity d = detail.get();
        assertTrue(d instanceof CourseDetailActivity);
        // The page counts as loaded once the title, the comments header and the catalogue are
        // shown.
        Screens.waitUntil(() -> Screens.shows(d, course) && Screens.shows(d, "课程评论") && Screens.shows(d, "目录"));
        return d;
    }

    /** The login a gate opened: password login with the seed user, its result handed back. */
    private static void logIn(Activity from) {
        // Reads the login request the gate started; it must carry the login request code.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CommonConstants.LOGIN_ACTIVITY, asked.requestCode);
        // Robolectric does not start the activity on its own, so the login is built from the same
        // intent.
        Activity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();
        // Switches to the password tab.
        tap(login, "密码登录");
        ((EditText) Screens.shown(login.getWindow().getDecorView(), R.id.et_login_tel)).setText("13800000000");
        ((EditText) Screens.shown(login.getWindow().getDecorView(), R.id.et_login_code)).setText("123456");
        Screens.shown(login.getWindow().getDecorView(), R.id.btn_login).performClick();
        Screens.waitUntil(login::isFinishing);
        // Delivers the login's result code and data to the page, as a real return from login
        // would.
        shadowOf(from).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // A second of looper time for the page to react to the result.
        idle(Duration.ofSeconds(1));
    }

    private static View openShare(Activity d) {
        pause();
        shadowOf(d).clickMenuItem(R.id.menu_share);
        idle(Duration.ZERO);
        View poster = popup(d, R.id.cl_share_content);
        assertTrue(poster != null);
        // Returns the parent, where the send icons are looked up.
        return (View) poster.getParent();
    }

    private static View popup(Activity a, int id) {
        // Returns null when no shown view has the id, which the gates test relies on.
        return Screens.shown(a.getWindow().getDecorView(), id);
    }

    /** The phone: storage mounted and its permission granted, WeChat installed. */
    private static void readyToShare() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        weChatInstalled(true);
    }

    private static void weChatInstalled(boolean installed) {
        // A PackageInfo holding only the WeChat package name is enough for the shadow package
        // manager to list it or remove it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        if (installed) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        } else {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(weChat.packageName);
        }
    }

    /** The text held by the QR code an ImageView shows. */
    private static String qr(ImageView view) throws Exception {
        // The drawable must be a BitmapDrawable, or the cast throws.
        return qr(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    private static Bitmap jpeg(String path) throws Exception {
        // Reads back the file at the path the app handed to the SDK.
        byte[] bytes = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static String qr(Bitmap b) throws Exception {
        // All pixels of the bitmap, row by row, with the width as stride.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns luminance into black and white, and the reader throws if it finds
        // no QR code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    private static int rows(Activity a, int recycler) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(recycler)).getAdapter();
        // Returns 0 before an adapter is set, so the wait can poll before the list is ready.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** A tap a user makes: after a second (taps are debounced), on the view showing the text. */
    private static void tap(Activity a, String text) {
        // Searches from the decor view, so popups attached there are found too.
        tap(a.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        // Spaces the tap from the last one, clicks, then runs whatever the click posted.
        pause();
        click(root, text);
        idle(Duration.ZERO);
    }

    /** Half a second and more between taps, on the wall clock and the looper's: quicker taps count as one. */
    private static void pause() {
        // A second of looper time first, then the wall clock is made up to 700 ms after the last
        // tap: with 300 ms already passed it sleeps 400 ms, and past 700 ms max gives 0.
        idle(Duration.ofSeconds(1));
        try {
            Thread.sleep(Math.max(0, lastTap + 700 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            // Rethrown as an AssertionError, so callers need no checked exception.
            throw new AssertionError(e);
        }
        // Recorded after the wait, so the next pause measures from this tap.
        lastTap = System.currentTimeMillis();
    }

    private static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    private static void click(View root, String text) {
        // Finds the first shown TextView with exactly this text, depth first.
        View v = find(root, text);
        assertTrue(text, v != null);
        // Climbs to the nearest ancestor with a click listener, since the text view of a row often
        // has none.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        // contentEquals compares against any CharSequence, spanned or not, and isShown skips
        // hidden copies of the text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        // Null when nothing under v matches.
        return null;
    }

    private static void idle(Duration d) {
        // Runs the main-looper tasks due within d; ZERO runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Stands in for WeChat behind the SDK's factory: a client that keeps the requests handed to it. */
    @Implements(WXAPIFactory.class)
    public static class WeChat {
        /**
         * Static because the shadow method is static; cleared before each test by reset.
         */
        static final List<BaseReq> sent = new ArrayList<>();

        @Implementation
        public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            // A dynamic proxy implements every IWXAPI method through one handler.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "sendReq":
                        // Records the request and reports success.
                        sent.add((BaseReq) args[0]);
                        return true;
                    default:  // not registered, reports no API level: image paths go as plain files
                        // Other methods get false, 0 or null by return type, since returning null
                        // for a boolean or int would fail on unboxing.
                        return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
                }
            });
        }
    }
}
