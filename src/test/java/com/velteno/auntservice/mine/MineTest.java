/*
 * Drives the 我的 tab and the screens it opens under Robolectric, logging in through the splash,
 * main and login screens before each test and comparing what the UI shows with what the server
 * from Screens.server() answers. Expected values come from call and api, which use the token the
 * app stored at login, so assertions follow server state that carries over from one test to the
 * next; name order fixes which test sees which state. Every tap goes through click(View, long),
 * which idles the main looper and spaces taps by wall-clock gaps so the app's debounce and the
 * picker's reopen guard accept them. pick feeds picker results back, passExam hands in the seed
 * answer key, and find and tap locate views by text across a whole window.
 */
package com.velteno.auntservice.mine;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.velteno.auntservice.R;
import com.velteno.auntservice.Screens;
import com.velteno.auntservice.app.TrainApplication;
import com.velteno.auntservice.channels.CommonNativeChannel;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.mvp.ui.activity.MyFlutterActivity;
import com.velteno.auntservice.mvp.ui.activity.cert.CertInfoActivity;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;
import com.velteno.auntservice.mvp.ui.activity.exam.ExaminationActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.AuthentificationActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.MyInfoActivity;
import com.velteno.auntservice.mvp.ui.activity.practice.PracticeActivity;
import com.velteno.auntservice.mvp.ui.fragment.mine.TabLoginFragment;
import com.velteno.auntservice.mvp.ui.widget.SharePopupView;
import com.velteno.auntservice.utils.PreferenceUtils;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.StringCodec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的 and the screens it opens, from the app's start, logged in as the seed user. The stand-in
 * server keeps its state for the whole run, so what a screen should show is read from the server;
 * the certificate test runs first, while course c10 is not bought and exam 701 not passed.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Wall-clock time of the last performed tap, shared by every click so the gap is measured
     * across helpers and tests alike.
     */
    private static long lastTap;
    /**
     * Flat pairs of status code then label; stateText steps through it two at a time, so entries
     * must stay paired.
     */
    private static final String[] STATES = {"1", "待岗-随时到岗", "5", "请假-暂不考虑", "7", "在户-考虑机会"};

    @BeforeClass
    public static void startServer() {
        // The returned server is dropped; the call is made only so the server exists before the
        // first test runs.
        Screens.server();
    }

    /** 我的 shows name, real-name state, membership, worker state and counts. */
    @Test
    public void mineShowsTheUser() throws Exception {
        String userId = Screens.server().data().userId("13800000000");
        // Thirty days of membership makes the 剩余30天 tip and the 立即续费 button checkable; the finally
        // block sets it back to 0, which membershipStaysUnpaid relies on.
        Screens.server().data().markMember(userId, 30);
        try {
            ActivityController<? extends Activity> mainCtl = loginAndOpenMine();
            Activity main = mainCtl.get();
            // Read after login, because call sends the token that login stored.
            JsonObject user = api("GET", "app/mine/user/info", null);
            // The name appearing shows the user info has loaded, so the other fields read from the
            // same response can then be compared.
            Screens.waitUntil(() -> text(main, R.id.tv_user_name).equals(user.get("username").getAsString()));
            // lessons of two courses watched today; 我的 counts again when it comes back
            for (String plan : new String[]{"c01-1-1", "c04-1-1"}) {
                call("POST", "app/mine/watch-record/sync", "{\"coursePlanId\":\"" + plan + "\",\"watchDuration\":60}");
            }
            // The server counts are fetched only after both syncs and the resume, so they already
            // include the two watched lessons.
            mainCtl.pause().resume();
            JsonObject learned = api("GET", "app/mine/course-learned", null);
            JsonObject certs = api("GET", "app/mine/cert-summary", null);
            // Both counts refresh asynchronously after the resume, so the test waits for both
            // before the remaining fields are read directly.
            Screens.waitUntil(() -> text(main, R.id.user_learn_course_num).equals(learned.get("totalStudyCourseNum").getAsString())
                    && text(main, R.id.tv_user_get_cert_num).equals(certs.get("obtainCertNum").getAsString()));
            assertEquals(learned.get("totalStudyDays").getAsString(), text(main, R.id.user_learn_day_num));
            assertEquals(certs.get("passExamNum").getAsString(), text(main, R.id.tv_user_all_cert_num));
            // Only hasAuthenticated equal to 1 reads 已认证; any other value reads 未认证.
            assertEquals(user.get("hasAuthenticated").getAsInt() == 1 ? "已认证" : "未认证", text(main, R.id.tv_user_auth));
            // The screen shows a label, not the server's code, so the code is mapped through
            // stateText first.
            assertEquals(stateText(user.get("status").getAsString()), text(main, R.id.tv_worker_state));
            assertTrue(text(main, R.id.tv_vip_tip).contains("剩余30天"));
            assertEquals("立即续费", text(main, R.id.btn_open_vip));
        } finally {
            Screens.server().data().markMember(userId, 0);
        }
    }

    /** Photos picked and uploaded, name and address saved; 我的 and the exam gate read them. */
    @Test
    public void myInfoSavesTheProfile() throws Exception {
        ActivityController<? extends Activity> mainCtl = loginAndOpenMine();
        Activity main = mainCtl.get();
        // Tests that need user info wait for the name not to start with 未 before doing anything
        // else.
        Screens.waitUntil(() -> !text(main, R.id.tv_user_name).startsWith("未"));
        // Kept so the finally block can put the server back to this name.
        String name = text(main, R.id.tv_user_name);
        click(main.findViewById(R.id.tv_user_name));
        Activity info = Screens.follow(main).get();
        assertTrue(info instanceof MyInfoActivity);
        Screens.waitUntil(() -> Screens.shows(info, "13800000000"));
        // Without these grants the screen asks for permission instead of opening the picker, as
        // realNameRefusals shows.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Snapshot of the stored avatar URL; a changed value shows that the upload finished.
        String avatar = PreferenceUtils.getUserImg();
        try {
            // openPicker waits 900 ms since the last tap, because the picker refuses to reopen
            // within 800 ms.
            openPicker(info.findViewById(R.id.iv_avatar));
            pick(info, "avatar.jpg");
            Screens.waitUntil(() -> !PreferenceUtils.getUserImg().equals(avatar));
            openPicker(info.findViewById(R.id.iv_cert_img));
            pick(info, "cert.jpg");
            Screens.waitUntil(() -> !PreferenceUtils.getUserCerImg().isEmpty());
            ((EditText) info.findViewById(R.id.et_name)).setText("王秀英");
            ((EditText) info.findViewById(R.id.et_address)).setText("北京市朝阳区建国路1号");
            // Saving updates the stored name once the server accepts it, and the test waits on
            // that.
            click(info.findViewById(R.id.btn_save));
            Screens.waitUntil(() -> "王秀英".equals(PreferenceUtils.getUserName()));
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            JsonObject user = api("GET", "app/mine/user/info", null);
            assertEquals("北京市朝阳区建国路1号", user.get("certificateEmailAddress").getAsString());
            // The stored image URLs must equal the ones the server now returns, so the app stored
            // what the server saved.
            assertEquals(user.get("certificateImageUrl").getAsString(), PreferenceUtils.getUserCerImg());
            assertEquals(user.get("headImageUrl").getAsString(), PreferenceUtils.getUserImg());
            // The saved URL keeps the extension of the picked file cert.jpg.
            assertTrue(PreferenceUtils.getUserCerImg().endsWith(".jpg"));

            // Finishing my info and resuming Main makes 我的 read the saved name again; it is
            // asserted at once, with no wait.
            info.finish();
            mainCtl.pause().resume();
            assertEquals("王秀英", text(main, R.id.tv_user_name));
        } finally {
            // Puts back the earlier name and empties the certificate image on the server, so later
            // tests start from the earlier profile.
            call("POST", "app/mine/update-user-info", "{\"username\":\"" + name + "\",\"certificateImageUrl\":\"\"}");
        }
    }

    /** Front and back photos, recognition, submit; 我的 then shows 已认证. */
    @Test
    public void realNameCheck() throws Exception {
        ActivityController<? extends Activity> mainCtl = loginAndOpenMine();
        Activity main = mainCtl.get();
        Screens.waitUntil(() -> !text(main, R.id.tv_user_name).startsWith("未"));
        // Holds only while the user is unverified; in name order this runs before
        // realNameRefusals, and no earlier test submits.
        assertEquals("未认证", text(main, R.id.tv_user_auth));
        click(main.findViewById(R.id.iv_auth));
        Activity auth = Screens.follow(main).get();
        assertTrue(auth instanceof AuthentificationActivity);
        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        openPicker(auth.findViewById(R.id.rel_positive_layout));
        pick(auth, "front.png");
        // The front photo's delete icon appears once that photo is accepted.
        Screens.waitUntil(() -> auth.findViewById(R.id.iv_delete_positive).getVisibility() == View.VISIBLE);
        openPicker(auth.findViewById(R.id.rel_negative_layout));
        pick(auth, "back.jpg");
        // The confirm block appears after both photos, filled with the recognised card data.
        Screens.waitUntil(() -> auth.findViewById(R.id.ll_confirm_info).getVisibility() == View.VISIBLE);
        // An ID number of 18 characters: 17 digits, then a digit or X.
        assertTrue(text(auth, R.id.tv_id_card).matches("\\d{17}[\\dX]"));
        assertEquals(text(main, R.id.tv_user_name), text(auth, R.id.tv_user_name));
        click(auth.findViewById(R.id.tv_authentication));
        // Submitting finishes the screen with AUTH_SUCCESS as its result code.
        Screens.waitUntil(auth::isFinishing);
        assertEquals(CommonConstants.AUTH_SUCCESS, shadowOf(auth).getResultCode());
        // A POST with null JSON goes out with an empty body, as call sends it.
        JsonObject card = api("POST", "app/mine/user/get-id-card-image", null);
        // The extensions follow the picked files front.png and back.jpg.
        assertTrue(card.get("positiveImg").getAsString().endsWith(".png"));
        assertTrue(card.get("oppositeImg").getAsString().endsWith(".jpg"));

        mainCtl.pause().resume();
        Screens.waitUntil(() -> "已认证".equals(text(main, R.id.tv_user_auth)));
        // Once verified, 我的 hides the verify entry.
        assertEquals(View.GONE, main.findViewById(R.id.iv_auth).getVisibility());
    }

    /** Learned and bought tabs, their recommendations with load more, rows open the course. */
    @Test
    public void studyCenter() throws Exception {
        // Marking c10 paid gives the 买过的课 tab a row, even when this test runs without
        // certificateDetailModes before it.
        Screens.server().data().markPaid(Screens.server().data().userId("13800000000"), "c10");
        Activity main = loginAndOpenMine().get();
        click(main.findViewById(R.id.cv_center));
        Activity center = Screens.follow(main).get();
        RecyclerView recommend = center.findViewById(R.id.rv_center_recommend);
        // A page size of 100 is used only to read totalCount, which picks the heading asserted
        // below.
        int learned = api("GET", "app/mine/study-course?pageNo=1&pageSize=100", null).get("totalCount").getAsInt();
        BaseQuickAdapter<?, ?> recommended = (BaseQuickAdapter<?, ?>) recommend.getAdapter();
        // The first recommendation page holds 10 items.
        Screens.waitUntil(() -> recommended.getData().size() == 10);
        // No learned course gives 还没有学习记录，为你推荐; one or more gives 学过这些课的人也在学.
        assertEquals(learned == 0 ? "还没有学习记录，为你推荐" : "学过这些课的人也在学", text(center, R.id.tv_center_recommend));
        // totalCount is the number of items the list must reach once every page has loaded.
        int people = api("GET", "app/mine/user-interested-study-course?pageNo=1&pageSize=10", null).get("totalCount").getAsInt();
        // scrolling to the end loads the next page, until none is left
        Screens.waitUntil(() -> {
            // Each round scrolls to the last loaded row and idles 100 ms so load-more can fire;
            // with 23 items the list grows 10, 20, 23 and then stops.
            recommend.scrollToPosition(recommend.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return recommended.getData().size() == people;
        });

        recommend.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(center, "买过的课");
        RecyclerView content = center.findViewById(R.id.rv_center_content);
        // The tab's rows load asynchronously; the course title confirms the bought course c10 is
        // listed.
        Screens.waitUntil(() -> content.getAdapter().getItemCount() > 0 && Screens.shows(center, "育婴师（初级）考证课程"));
        assertEquals("继续发现好课", text(center, R.id.tv_center_recommend));
        // The first row's click is checked through the started intent instead of following the new
        // screen.
        click(content.getLayoutManager().findViewByPosition(0));
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c10", next.getStringExtra("courseId"));
    }

    /** The outcome centre's counts and hot certificates; the obtaining and obtained lists. */
    @Test
    public void learningOutcomes() throws Exception {
        Activity main = loginAndOpenMine().get();
        JsonObject summary = api("GET", "app/mine/cert-summary", null);
        // Waiting on 我的's count makes sure the summary it shows matches the one fetched above.
        Screens.waitUntil(() -> text(main, R.id.tv_user_get_cert_num).equals(summary.get("obtainCertNum").getAsString()));
        click(main.findViewById(R.id.cv_cert));
        Activity center = Screens.follow(main).get();
        // The centre shows needExamCertNum as obtaining and obtainCertNum as obtained.
        assertEquals(summary.get("needExamCertNum").getAsString(), text(center, R.id.tv_cert_obtaining_num));
        assertEquals(summary.get("obtainCertNum").getAsString(), text(center, R.id.tv_cert_obtain_num));
        Screens.waitUntil(() -> Screens.shows(center, "育婴师（初级）证书"));
        assertTrue(Screens.shows(center, "获取人数:"));

        click(center.findViewById(R.id.v_obtaining));
        Activity outcome = Screens.follow(center).get();
        JsonArray obtaining = apiList("app/mine/certificate/obtaining");
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) outcome.findViewById(R.id.rv_outcome)).getAdapter();
        for (JsonElement cert : obtaining) {
            // Each obtaining entry must show its course name after the 课程: prefix; the rows load
            // asynchronously, so each one is waited for.
            Screens.waitUntil(() -> Screens.shows(outcome, "课程: " + cert.getAsJsonObject().get("courseName").getAsString()));
        }
        assertEquals(obtaining.size(), list.getData().size());
        // The centre's obtaining count must equal the number of obtaining entries.
        assertEquals(text(center, R.id.tv_cert_obtaining_num), String.valueOf(obtaining.size()));
        tap(outcome, "已取证");
        JsonArray obtained = apiList("app/mine/certificate/obtained");
        // Java reads this as size equal AND (shows 已通过 == list not empty), so 已通过 must appear
        // exactly when something is obtained.
        Screens.waitUntil(() -> list.getData().size() == obtained.size() && Screens.shows(outcome, "已通过") == obtained.size() > 0);
    }

    /**
     * Certificate 501 in mode 1 (from the hot list: its unbought courses, learn), mode 2
     * (from the obtaining list: bought, practice and exam) and mode 3 (from the obtained list: the
     * image viewed and saved).
     */
    @Test
    public void certificateDetailModes() throws Exception {
        Activity main = loginAndOpenMine().get();
        Screens.waitUntil(() -> !text(main, R.id.tv_user_name).startsWith("未"));
        click(main.findViewById(R.id.cv_cert));
        Activity center = Screens.follow(main).get();
        Screens.waitUntil(() -> Screens.shows(center, "育婴师（初级）证书"));
        // Read before anything in this test marks c10 paid; in name order this test runs first, so
        // c10 is normally unbought.
        boolean bought = certCourse().get("hasPay").getAsBoolean();
        // Opening from the hot list gives mode 1.
        tap(center, "育婴师（初级）证书");
        Activity mode1 = Screens.follow(center).get();
        Screens.waitUntil(() -> Screens.shows(mode1, "通过育婴师初级理论考试后颁发"));
        // 去学习 shows exactly when c10 is unbought, and mode 1 never offers 我要考试.
        assertEquals(!bought, Screens.shows(mode1, "去学习"));
        assertFalse(Screens.shows(mode1, "我要考试"));
        if (!bought) {
            tap(mode1, "去学习");
            assertEquals("c10", shadowOf(mode1).getNextStartedActivity().getStringExtra("courseId"));
        }

        // From here c10 counts as bought, which mode 2 needs.
        Screens.server().data().markPaid(Screens.server().data().userId("13800000000"), "c10");
        // A grade of 60 or more counts as passed, the same threshold the screen states; 59 would
        // still lead to the obtaining list.
        boolean passed = certCourse().get("examGrade").getAsInt() >= 60;
        // A passed certificate is opened from the obtained list, an unpassed one from the
        // obtaining list.
        click(center.findViewById(passed ? R.id.v_obtain : R.id.v_obtaining));
        Activity outcome = Screens.follow(center).get();
        if (!passed) {
            Screens.waitUntil(() -> Screens.shows(outcome, "育婴师（初级）证书"));
            tap(outcome, "育婴师（初级）证书");
            Activity mode2 = Screens.follow(outcome).get();
            Screens.waitUntil(() -> Screens.shows(mode2, "我要考试"));
            assertTrue(Screens.shows(mode2, "60 分以上通过考试"));
            tap(mode2, "练习");
            Intent practice = shadowOf(mode2).getNextStartedActivity();
            assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
            // getLongExtra defaults to 0, so a missing extra fails here.
            assertEquals(701, practice.getLongExtra("examId", 0));
            // the exam button's gates: real name first, then the certificate photo
            PreferenceUtils.setIdentify(false);
            // With real name unset the button only shows a dialog, and its 确定 opens the real-name
            // screen.
            tap(mode2, "我要考试");
            assertTrue(Screens.shows(mode2, "请先进行实名认证"));
            tap(mode2, "确定");
            assertEquals(AuthentificationActivity.class.getName(), shadowOf(mode2).getNextStartedActivity().getComponent().getClassName());
            PreferenceUtils.setIdentify(true);
            // With real name set but no certificate photo, the dialog's 确定 opens my info instead.
            PreferenceUtils.setUserCerImg("");
            tap(mode2, "我要考试");
            assertTrue(Screens.shows(mode2, "请先上传证书照片"));
            tap(mode2, "确定");
            assertEquals(MyInfoActivity.class.getName(), shadowOf(mode2).getNextStartedActivity().getComponent().getClassName());
            // With both set the button starts the exam screen for 701.
            PreferenceUtils.setUserCerImg(Screens.server().baseUrl() + "files/img/cert.png");
            tap(mode2, "我要考试");
            Intent exam = shadowOf(mode2).getNextStartedActivity();
            assertEquals(ExaminationActivity.class.getName(), exam.getComponent().getClassName());
            assertEquals(701, exam.getLongExtra("examId", 0));
            // The exam is handed in straight to the server, not through the exam screen; switching
            // to 已取证 then lists the passed certificate.
            passExam();
            tap(outcome, "已取证");
        }
        Screens.waitUntil(() -> Screens.shows(outcome, "已通过"));
        // Opening from the obtained list gives mode 3.
        tap(outcome, "育婴师（初级）证书");
        Activity mode3 = Screens.follow(outcome).get();
        Screens.waitUntil(() -> Screens.shows(mode3, "已通过"));
        // save answers "still loading" until the certificate image has arrived
        Screens.waitUntil(() -> {
            // Clicked again on every retry of the wait; a toast other than the loading one means
            // the image had arrived.
            click(mode3.findViewById(R.id.btn_save));
            return !"正在获取证书图片，请稍等".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        click(mode3.findViewById(R.id.iv_cert));
        // Tapping the image adds an ImageViewerPopupView to the window.
        assertTrue(find(mode3.getWindow().getDecorView(), v -> v instanceof ImageViewerPopupView) != null);
    }

    /** The picker sends the new worker state, which is shown and kept. */
    @Test
    public void workerState() throws Exception {
        ActivityController<? extends Activity> mainCtl = loginAndOpenMine();
        Activity main = mainCtl.get();
        Screens.waitUntil(() -> !text(main, R.id.tv_worker_state).isEmpty());
        // The target always differs from the current state: 在户-考虑机会 becomes 请假-暂不考虑, anything else
        // becomes 在户-考虑机会.
        String next = "在户-考虑机会".equals(text(main, R.id.tv_worker_state)) ? "请假-暂不考虑" : "在户-考虑机会";
        click(main.findViewById(R.id.ll_serv_state));
        assertTrue(Screens.shows(main, "选择服务状态"));
        tap(main, next);
        tap(main, "确定");
        Screens.waitUntil(() -> next.equals(text(main, R.id.tv_worker_state)));
        // The server's new status code maps back to the chosen label.
        assertEquals(next, stateText(api("GET", "app/mine/user/info", null).get("status").getAsString()));
        mainCtl.pause().resume();
        // The label must survive a pause and resume, when 我的 reloads.
        assertEquals(next, text(main, R.id.tv_worker_state));
    }

    /** Membership info and course; ordering shows the pay page; nothing turns VIP. */
    @Test
    public void membershipStaysUnpaid() throws Exception {
        Activity main = loginAndOpenMine().get();
        Screens.waitUntil(() -> !text(main, R.id.tv_user_name).startsWith("未"));
        click(main.findViewById(R.id.btn_open_vip));
        Activity vip = Screens.follow(main).get();
        // The price and the course title both come from the server, so the wait covers both loads.
        Screens.waitUntil(() -> Screens.shows(vip, "￥199.00") && Screens.shows(vip, "上户工具使用指南"));
        // The non-member wording; in name order this runs before mineShowsTheUser grants
        // membership.
        assertEquals("开通会员，畅学全部课程", text(vip, R.id.tv_member_state));
        click(vip.findViewById(R.id.btn_member_buy));
        // Ordering only opens the SharePopupView pay page; nothing is paid.
        Screens.waitUntil(() -> find(vip.getWindow().getDecorView(), v -> v instanceof SharePopupView) != null);
        assertFalse(PreferenceUtils.isVip());
        // Neither the stored flag nor the server marks the user a member.
        assertEquals(0, api("GET", "app/member-ship/service-personal/info", null).get("hasOpeningMemberShip").getAsInt());
    }

    /** 去小程序 asks first, then hands the mini-program request to the WeChat SDK. */
    @Test
    public void miniProgram() throws Exception {
        Activity main = loginAndOpenMine().get();
        Screens.waitUntil(() -> !text(main, R.id.tv_user_name).startsWith("未"));
        tap(main, "去小程序");
        assertTrue(Screens.shows(main, "请前往小程序端，进行使用"));
        // Until 确定 is tapped the SDK has logged no sendReq.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().noneMatch(l -> l.msg.contains("sendReq")));
        tap(main, "确定");
        // No WeChat is installed here, so the SDK takes the request and then refuses it.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.contains("sendReq")));
        // The dialog is closed after 确定.
        assertFalse(Screens.shows(main, "请前往小程序端，进行使用"));
    }

    /** The Flutter button sends the JSON over the channel and opens the Flutter page. */
    @Test
    public void flutterPage() throws Exception {
        Activity main = loginAndOpenMine().get();
        tap(main, "Flutter页面");
        Activity page = Screens.follow(main).get();
        assertTrue(page instanceof MyFlutterActivity);
        // Takes the first message the cached engine's DartExecutor recorded for the native
        // channel, decodes it as a string and parses it as JSON.
        JsonObject sent = JsonParser.parseString(StringCodec.INSTANCE.decodeMessage(FlutterEngineCache.getInstance()
                .get(TrainApplication.FLUTTER_ENGINE_ID).getDartExecutor().received(CommonNativeChannel.CHANNEL_NAME).get(0)))
                .getAsJsonObject();
        assertEquals("main", sent.get("route").getAsString());
        // The token sent to Flutter is the one stored at login.
        assertEquals(PreferenceUtils.getUserToken(), sent.get("token").getAsString());
    }

    /** The real-name screen refuses a submit without both photos, and a picker without permission. */
    @Test
    public void realNameRefusals() throws Exception {
        // Login only sets the token; the real-name screen is then built directly rather than
        // opened from 我的.
        loginAndOpenMine();
        // setup() takes the activity through create, start and resume.
        Activity auth = Robolectric.buildActivity(AuthentificationActivity.class).setup().get();
        // realNameCheck runs earlier in name order, so the server may already hold a back photo,
        // which the screen then shows.
        boolean prefilled = api("POST", "app/mine/user/get-id-card-image", null).has("oppositeImg");
        // When prefilled, the wait lasts until the back photo's delete icon shows.
        Screens.waitUntil(() -> !prefilled || auth.findViewById(R.id.iv_delete_negative).getVisibility() == View.VISIBLE);
        openPicker(auth.findViewById(R.id.rel_positive_layout));
        // With no permissions granted the picker does not open; the screen shows this toast.
        assertEquals("请求权限失败", ShadowToast.getTextOfLatestToast());
        // the system's permission request, not the picker
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(auth).getNextStartedActivityForResult().intent.getAction());
        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Removing the back photo leaves only the front one after the pick below.
        click(auth.findViewById(R.id.iv_delete_negative));
        openPicker(auth.findViewById(R.id.rel_positive_layout));
        pick(auth, "front.png");
        Screens.waitUntil(() -> auth.findViewById(R.id.iv_delete_positive).getVisibility() == View.VISIBLE);
        click(auth.findViewById(R.id.tv_authentication));
        // Submitting with one photo is refused with a toast and the screen stays open.
        assertEquals("请先添加照片", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());
    }

    /** My info refuses an empty name with the server's message and keeps the stored one. */
    @Test
    public void myInfoRefusesAnEmptyName() throws Exception {
        Activity main = loginAndOpenMine().get();
        Screens.waitUntil(() -> !text(main, R.id.tv_user_name).startsWith("未"));
        String name = text(main, R.id.tv_user_name);
        // The avatar also opens my info.
        click(main.findViewById(R.id.iv_user));
        Activity info = Screens.follow(main).get();
        // The edit field is filled asynchronously with the current name.
        Screens.waitUntil(() -> name.equals(text(info, R.id.et_name)));
        ((EditText) info.findViewById(R.id.et_name)).setText(" ");
        click(info.findViewById(R.id.btn_save));
        Screens.waitUntil(() -> "姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // Neither the server nor the stored name changes after the refusal.
        assertEquals(name, api("GET", "app/mine/user/info", null).get("username").getAsString());
        assertEquals(name, PreferenceUtils.getUserName());
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** Start -> 同意 -> Main -> 我的 (login) -> password login -> 我的 again; returns Main. */
    private static ActivityController<? extends Activity> loginAndOpenMine() throws Exception {
        // Screens.launch starts the app's first screen.
        Activity splash = Screens.launch().get();
        // Accepts the agreement dialog shown on start.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ActivityController<? extends Activity> mainCtl = Screens.follow(splash);
        Activity main = mainCtl.get();
        // Not yet logged in, 我的 opens the login screen.
        tap(main, "我的");
        FragmentActivity login = (FragmentActivity) Screens.follow(main).get();
        tap(login, "密码登录");
        // The form is the view of the shown TabLoginFragment; if several are shown the last one
        // wins, and if none is shown the setText below throws.
        View form = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabLoginFragment && !f.isHidden()) {
                form = f.getView();
            }
        }
        ((EditText) form.findViewById(R.id.et_login_tel)).setText("13800000000");
        ((EditText) form.findViewById(R.id.et_login_code)).setText("123456");
        click(form.findViewById(R.id.btn_login));
        // The login screen finishes once the login succeeds.
        Screens.waitUntil(login::isFinishing);
        // Now logged in, 我的 shows the user page; the controller is returned so callers can pause
        // and resume Main.
        tap(main, "我的");
        return mainCtl;
    }

    /** Hands the activity the picker's result for a new image file, as PictureSelector returns it. */
    private static void pick(Activity activity, String fileName) throws Exception {
        // Takes the next started-for-result intent, so every pick must follow exactly one
        // openPicker.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File file = new File(activity.getCacheDir(), fileName);
        // The name plus nanoTime makes each written file differ, so every pick uploads fresh
        // content.
        Files.write(file.toPath(), (fileName + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        // A content URI made from the name's hash, with the real file path given as the Android Q
        // path the app reads.
        media.setPath("content://media/external/images/media/" + fileName.hashCode());
        media.setAndroidQToPath(file.getPath());
        // Delivers the result to the activity's onActivityResult as the picker would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** The stand-in server's answer data for the logged-in user. */
    private static JsonObject api(String method, String path, String json) throws Exception {
        // Returns the envelope's data field as an object; it throws when data is not an object.
        return call(method, path, json).getAsJsonObject();
    }

    private static JsonArray apiList(String path) throws Exception {
        // Same as api, for endpoints whose data is an array.
        return call("GET", path, null).getAsJsonArray();
    }

    private static JsonElement call(String method, String path, String json) throws Exception {
        // GET has no body; other methods send JSON, with an empty body when json is null.
        RequestBody body = "GET".equals(method) ? null : RequestBody.create(MediaType.parse("application/json"), json == null ? "" : json);
        Request request = new Request.Builder().url(Screens.server().baseUrl() + path)
                .header("token", PreferenceUtils.getUserToken()).method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Only the data field of the reply envelope is returned; it is null when data is
            // absent, and the response is closed by try-with-resources.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        }
    }

    /** The certificate course c10 as certificate 501's detail gives it. */
    private static JsonObject certCourse() throws Exception {
        // The first entry of certificate 501's course list, which these tests treat as c10.
        return api("GET", "app/mine/certificate/detail?certificateId=501", null).getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /** Takes exam 701 with the answer key of the seed data, as the exam screens would hand it in. */
    private static void passExam() throws Exception {
        // Answers come from the seed data the server was loaded with, first certificate only.
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(MineTest.class.getResourceAsStream("/stubserver/seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray answers = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("certificates").get(0).getAsJsonObject().getAsJsonArray("exam")) {
            JsonObject q = e.getAsJsonObject();
            StringBuilder chosen = new StringBuilder();
            // Option ids are derived as question id × 10 + answer index, so question 3 with
            // answers [1, 2] gives "31,32," with a trailing comma.
            q.getAsJsonArray("answer").forEach(a -> chosen.append(q.get("id").getAsLong() * 10 + a.getAsInt()).append(','));
            JsonObject answer = new JsonObject();
            answer.addProperty("examinationId", 701);
            answer.addProperty("examQuestionId", q.get("id").getAsLong());
            answer.addProperty("chooseOptionId", chosen.toString());
            answers.add(answer);
        }
        // The exam is started before the hand-in, and the hand-in is sent for course c10.
        call("GET", "app/mine/course/exam/start?examinationId=701", null);
        call("POST", "app/mine/course/exam/hand-in?courseId=c10", answers.toString());
    }

    private static String stateText(String code) {
        // Walks the codes at even indices; "5" returns 请假-暂不考虑.
        for (int i = 0; i < STATES.length; i += 2) {
            if (STATES[i].equals(code)) {
                return STATES[i + 1];
            }
        }
        // An unknown code comes back unchanged, so "9" reads "9".
        return code;
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException when the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the last shown view with the text (overlays come last), or its nearest clickable ancestor. */
    private static void tap(Activity activity, String text) {
        // find keeps the last match in traversal order; the loop below throws if no view has the
        // text.
        View v = find(activity.getWindow().getDecorView(), x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        // Climbs to the nearest parent that handles clicks, such as a row whose label was matched.
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** A tap after the app's fast-click window (500 ms of System.currentTimeMillis) has passed. */
    private static void click(View v) {
        // 600 ms leaves a margin over the 500 ms window.
        click(v, 600);
    }

    /** The picker library opens only 800 ms after its last opening. */
    private static void openPicker(View v) {
        // 900 ms leaves a margin over the 800 ms picker guard.
        click(v, 900);
    }

    private static void click(View v, long gap) {
        // Runs pending main-thread work first, so the view's state is current when clicked.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // Sleeps only the remainder: last tap at 1000, gap 600, now 1200 gives 400 ms; past
            // the gap it gives 0.
            Thread.sleep(Math.max(0, lastTap + gap - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Recorded before the click, so the next gap counts from this tap.
        lastTap = System.currentTimeMillis();
        v.performClick();
        // Lets the handlers the click posted run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        // An INVISIBLE or GONE view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        View found = match.test(view) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = find(((ViewGroup) view).getChildAt(i), match);
                // A match inside a child overrides the view itself, and a later child overrides an
                // earlier one, so overlays added last win.
                found = inner != null ? inner : found;
            }
        }
        return found;
    }
}
