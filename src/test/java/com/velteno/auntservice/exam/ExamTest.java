/*
 * Robolectric UI tests drive the exam and practice screens against a local server, checking the
 * texts, pager positions, toasts and popups a user would see. Each test logs in through the real
 * login screen, builds the screen with the Intent extras its callers send, and polls with
 * Screens.waitUntil wherever a server reply must arrive first. Taps go through click, tapOption
 * and tapRow, which idle the main looper so that posted work and animations finish before the next
 * assertion. Popups are looked up among the direct children of the window's decor view.
 */
package com.velteno.auntservice.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.velteno.auntservice.R;
import com.velteno.auntservice.Screens;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.mvp.ui.activity.cert.CertInfoActivity;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;
import com.velteno.auntservice.mvp.ui.activity.exam.ExaminationActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.LoginActivity;
import com.velteno.auntservice.mvp.ui.activity.practice.PracticeActivity;
import com.velteno.auntservice.mvp.ui.widget.ExamBottomView;
import com.velteno.auntservice.mvp.ui.widget.ExamCommitDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Exam and practice of the certificate course c10 (exam 701, certificate 501) against the stand-in
 * server. The screens sit behind the purchase / real-name / certificate-photo gates, so they are
 * opened with the extras their callers pass. Server state is shared by the tests: each exam test
 * hands in what it started, each practice test clears what it practised.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ExamTest {
    /**
     * Sent as the examName extra for both screens, and expected back on the overview and in the
     * practice Intent that a failed result starts.
     */
    private static final String EXAM_NAME = "育婴师初级理论考试";

    /**
     * Runs once, before any test, so the server is already answering when the first login request
     * goes out.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /** The overview shows count, minutes and pass mark; start opens the answering page, 继续 resumes. */
    @Test
    public void overviewAndStart() {
        login();
        Activity exam = openExam(701);
        // The overview loads asynchronously, so the question count is polled for instead of read
        // at once; the later texts are read only after it has appeared.
        Screens.waitUntil(() -> "6".equals(text(exam, R.id.tv_p_num)));
        assertEquals("30", text(exam, R.id.tv_e_time));
        assertEquals("总分100，60分以上通过", text(exam, R.id.tv_exam_hint));
        assertEquals("开始考试", text(exam, R.id.btn_exam_start));
        assertTrue(Screens.shows(exam, EXAM_NAME));

        click(exam, R.id.btn_exam_start);
        // The null check is needed because the answering page's views exist only after the start
        // tap switches the layout; text() would otherwise throw on a missing view.
        Screens.waitUntil(() -> exam.findViewById(R.id.tv_total_num) != null && "0/6".equals(text(exam, R.id.tv_total_num)));
        assertTrue(Screens.shows(exam, "新生儿每日睡眠时间一般约为多少小时？"));

        // A second screen for the same exam must offer 继续考试, because the server now holds an
        // unfinished attempt.
        Activity again = openExam(701);
        Screens.waitUntil(() -> "继续考试".equals(text(again, R.id.btn_exam_start)));
        click(again, R.id.btn_exam_start);
        Screens.waitUntil(() -> again.findViewById(R.id.tv_total_num) != null && "0/6".equals(text(again, R.id.tv_total_num)));
        // Hands the attempt in, so that later tests start from 开始考试.
        handIn(again);
    }

    /** Single / judgment taps save at once, a multiple answer on 下一题; bounds, answer card, countdown. */
    @Test
    public void answerMoveAndCountDown() {
        login();
        Activity exam = startExam();
        // Going back on the first question only shows a toast; the pager does not move.
        click(exam, R.id.btn_q_pre);
        assertEquals("已是第一道题", ShadowToast.getTextOfLatestToast());
        tapOption(exam, 2);
        // A single-choice tap is saved at once, so the count rises to 1/6 without moving on.
        assertEquals("1/6", text(exam, R.id.tv_total_num));

        click(exam, R.id.btn_q_next);
        click(exam, R.id.btn_q_next);
        assertEquals(2, pager(exam).getCurrentItem());
        tapOption(exam, 0);
        tapOption(exam, 1);
        tapOption(exam, 2);
        // Three taps on the multiple-choice question at index 2 leave the count at 1/6; the answer
        // is saved only by the following 下一题, which makes it 2/6.
        assertEquals("1/6", text(exam, R.id.tv_total_num));
        click(exam, R.id.btn_q_next);
        assertEquals("2/6", text(exam, R.id.tv_total_num));
        assertEquals(3, pager(exam).getCurrentItem());

        click(exam, R.id.v_total_num);
        ExamBottomView card = popup(exam, ExamBottomView.class);
        assertEquals("已答2/6", ((TextView) card.findViewById(R.id.tv_exam_bottom_count)).getText().toString());
        // Tapping row 5 of the answer card closes the card and jumps the pager to the sixth
        // question.
        tapRow(card.findViewById(R.id.rv_exam_bottom), 5);
        assertNull(popup(exam, ExamBottomView.class));
        assertEquals(5, pager(exam).getCurrentItem());
        click(exam, R.id.btn_q_next);
        assertEquals("已是最后一道题", ShadowToast.getTextOfLatestToast());
        assertEquals(5, pager(exam).getCurrentItem());
        tapOption(exam, 0);
        assertEquals("3/6", text(exam, R.id.tv_total_num));

        int before = seconds(text(exam, R.id.tv_exam_time));
        // idleFor advances Robolectric's clock by ten seconds and runs the countdown ticks due in
        // that time, so 12分30秒 (750 s) would become 12分20秒 (740 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(before - 10, seconds(text(exam, R.id.tv_exam_time)));

        Activity again = openExam(701);
        Screens.waitUntil(() -> "继续考试".equals(text(again, R.id.btn_exam_start)));
        click(again, R.id.btn_exam_start);
        Screens.waitUntil(() -> again.findViewById(R.id.tv_total_num) != null && "3/6".equals(text(again, R.id.tv_total_num)));
        // The resumed countdown is polled until it shows the server's remaining time. The upper
        // bound of 1800 s is the 30 minutes the overview shows, so the screen must not restart
        // from the full time.
        Screens.waitUntil(() -> seconds(text(again, R.id.tv_exam_time)) > 750);
        assertTrue(seconds(text(again, R.id.tv_exam_time)) < 1800);      // the server's remaining time
        handIn(again);
    }

    /** 交卷 confirms with the unanswered count, the result is the server's grade, a pass offers the certificate, callers refresh. */
    @Test
    public void handInPassAndRefresh() throws Exception {
        login();
        // Marks the logged-in user as having paid for c10, so that the course screen shows its
        // exam entry.
        Screens.server().data().markPaid(Screens.server().data().userId("13800000000"), "c10");
        Intent courseIntent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("courseId", "c10");
        Activity course = Robolectric.buildActivity(CourseDetailActivity.class, courseIntent).setup().get();
        Screens.waitUntil(() -> Screens.shows(course, "育婴师（初级）证书"));
        // Keeps the button text from before the exam, so the refresh after the pass can be shown
        // to have changed it.
        String courseButton = text(course, R.id.btn_course_exam_start);
        Intent certIntent = new Intent(RuntimeEnvironment.getApplication(), CertInfoActivity.class)
                .putExtra("INTENT_CERT_ID", "501").putExtra("INTENT_CERT_TITLE", "育婴师（初级）证书").putExtra("INTENT_CERT_RESULT", CommonConstants.CERT_RESULT_NOT_OBTAINED);
        Activity cert = Robolectric.buildActivity(CertInfoActivity.class, certIntent).setup().get();
        Screens.waitUntil(() -> Screens.shows(cert, "我要考试"));

        Activity exam = startExam();
        tapOption(exam, 2);                       // 9001 right
        click(exam, R.id.btn_q_next);
        tapOption(exam, 2);                       // 9002 right
        click(exam, R.id.v_total_num);
        // Row 4 jumps to the fifth question, which leaves the third and fourth questions
        // unanswered; the commit dialog counts these two.
        tapRow(popup(exam, ExamBottomView.class).findViewById(R.id.rv_exam_bottom), 4);
        tapOption(exam, 1);                       // 9005 right
        click(exam, R.id.btn_q_next);
        tapOption(exam, 0);                       // 9006 right
        assertEquals("4/6", text(exam, R.id.tv_total_num));

        // Lets the last answer's save and redraw finish before 交卷 is tapped directly.
        settle();
        exam.findViewById(R.id.btn_exam_commit).performClick();
        ExamCommitDialog dialog = popup(exam, ExamCommitDialog.class);
        assertEquals("还有2道题未作答，确认交卷吗？", ((TextView) dialog.findViewById(R.id.tv_commit_content)).getText().toString());
        // The dialog repeats the countdown text the screen shows at the same moment.
        assertEquals("剩余时间：" + text(exam, R.id.tv_exam_time), ((TextView) dialog.findViewById(R.id.tv_commit_time)).getText().toString());
        click(dialog, R.id.tv_commit_cancel);
        assertNull(popup(exam, ExamCommitDialog.class));
        // Pressing back during a running exam opens the same commit dialog instead of leaving the
        // screen.
        exam.onBackPressed();
        click(popup(exam, ExamCommitDialog.class), R.id.tv_commit_confirm);
        // Four right answers out of six, on a total of 100, give 400 / 6 ≈ 66.7; the test expects
        // the grade 67.
        Screens.waitUntil(() -> exam.findViewById(R.id.tv_exam_score) != null && "67".equals(text(exam, R.id.tv_exam_score)));
        assertEquals("恭喜你通过本次考试", text(exam, R.id.tv_exam_complete_hint));
        // A pass hides the practice button and turns the second button into 查看证书.
        assertEquals(View.GONE, exam.findViewById(R.id.btn_exam_practice).getVisibility());
        assertEquals("查看证书", text(exam, R.id.btn_exam_again));

        // The result buttons pass through the wall-clock fast-click check, so this tap must wait
        // the real half second.
        guardedClick(exam, R.id.btn_exam_again);
        Intent opened = shadowOf(exam).getNextStartedActivity();
        assertEquals(CertInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("501", opened.getStringExtra("INTENT_CERT_ID"));
        // The certificate screen is opened as obtained, not with the not-obtained value the
        // earlier certificate screen was given.
        assertEquals(CommonConstants.CERT_RESULT_OBTAINED, opened.getIntExtra("INTENT_CERT_RESULT", 0));

        // Leaving the result page finishes the screen. The course and certificate screens built
        // earlier must then reload on their own, so both are polled rather than rebuilt.
        exam.onBackPressed();
        assertTrue(exam.isFinishing());
        Screens.waitUntil(() -> "67分通过，查看证书".equals(text(course, R.id.btn_course_exam_start)));
        assertFalse(courseButton.equals(text(course, R.id.btn_course_exam_start)));
        Screens.waitUntil(() -> !Screens.shows(cert, "我要考试"));
    }

    /** Time is up: every tap reopens the time-out dialog, which only hands in; a fail offers practice and retake. */
    @Test
    public void timeOutHandsInAndFailOffersPracticeOrRetake() {
        login();
        Activity exam = startExam();
        // A wrong answer to the only answered question, so the time-out result is expected to
        // score 0.
        tapOption(exam, 0);                       // 9001 wrong
        click(exam, R.id.btn_exam_commit);        // the confirm dialog gives way to the time-out dialog
        // Moves the system clock past the full 30 minutes; settle then runs the countdown tick
        // that notices the time is up and swaps in the time-out dialog.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1800));
        settle();
        ExamCommitDialog dialog = popup(exam, ExamCommitDialog.class);
        assertEquals("考试时间到", ((TextView) dialog.findViewById(R.id.tv_commit_title)).getText().toString());
        // The time-out dialog has no cancel button, so handing in is the only way out.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_commit_cancel).getVisibility());
        assertEquals("0分0秒", text(exam, R.id.tv_exam_time));
        // A direct tap on 下一题 under the time-out dialog must not move the pager; the assertion
        // below checks that it stays on the first question.
        exam.findViewById(R.id.btn_q_next).performClick();
        assertEquals(0, pager(exam).getCurrentItem());

        click(dialog, R.id.tv_commit_confirm);
        Screens.waitUntil(() -> exam.findViewById(R.id.tv_exam_complete_hint) != null
                && "考试未通过".equals(text(exam, R.id.tv_exam_complete_hint)));
        assertEquals("0", text(exam, R.id.tv_exam_score));

        guardedClick(exam, R.id.btn_exam_practice);
        Intent opened = shadowOf(exam).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), opened.getComponent().getClassName());
        // The practice Intent carries the exam id as a long, the same type that practiceIntent()
        // sends.
        assertEquals(701L, opened.getLongExtra("examId", 0));
        assertEquals(EXAM_NAME, opened.getStringExtra("examName"));
        guardedClick(exam, R.id.btn_exam_again);
        // Retaking returns to the overview showing 开始考试, so the failed attempt is closed on the
        // server.
        Screens.waitUntil(() -> exam.findViewById(R.id.btn_exam_start) != null && "开始考试".equals(text(exam, R.id.btn_exam_start)));
    }

    /** An exam the server does not know: its message is shown and the start button works again. */
    @Test
    public void unknownExamShowsServerMessage() {
        login();
        Activity exam = openExam(799);
        // The server's error text arrives as a toast. The toasts are reset next so that the second
        // wait can only match a new toast raised by the start tap.
        Screens.waitUntil(() -> "考试不存在".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        click(exam, R.id.btn_exam_start);
        Screens.waitUntil(() -> "考试不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(exam.findViewById(R.id.btn_exam_start).isEnabled());
        // No question pager was created, so a failed start never switches to the answering layout.
        assertTrue(exam.findViewById(R.id.vp_exam_question) == null);
    }

    /** Summary, instant check with hint, answer card, resume at the last question, 清除 after a confirm. */
    @Test
    public void practice() {
        login();
        Activity practice = openPractice();
        Screens.waitUntil(() -> "6".equals(text(practice, R.id.tv_practice_unresolved_num)));
        assertTrue(Screens.shows(practice, "育婴师初级理论练习"));
        assertEquals("开始练习", text(practice, R.id.btn_practice_start));
        // The overview shows progress as a percentage of the six questions, so 0% before any
        // answer.
        assertEquals("0%", text(practice, R.id.tv_practice_total_num));
        click(practice, R.id.btn_practice_start);
        Screens.waitUntil(() -> practice.findViewById(R.id.tv_total_num) != null && "0/6".equals(text(practice, R.id.tv_total_num)));

        tapOption(practice, 0);                   // 8001: A wrong, C right
        View page = page(practice);
        // In practice an answer is graded at once: the hint block opens with the right answer and
        // its explanation.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_answer_hint).getVisibility());
        assertEquals("正确答案：C", ((TextView) page.findViewById(R.id.tv_question_answer)).getText().toString());
        assertEquals("答案解析：前囟一般在1至1.5岁闭合。", ((TextView) page.findViewById(R.id.tv_question_hint)).getText().toString());
        // A second tap on an answered question is ignored, so the counts below stay at 0 right and
        // 1 wrong.
        tapOption(practice, 2);                   // locked once answered
        assertEquals("0", text(practice, R.id.tv_p_right_num));
        assertEquals("1", text(practice, R.id.tv_p_wrong_num));
        click(practice, R.id.btn_q_next);
        tapOption(practice, 0);                   // 8002 right
        click(practice, R.id.btn_q_next);
        tapOption(practice, 0);                   // 8003 (A,B): A alone is wrong
        // A multiple-choice question in practice is graded only through the page's own confirm
        // button.
        click(page(practice), R.id.btn_confirm);
        assertEquals("1", text(practice, R.id.tv_p_right_num));
        assertEquals("2", text(practice, R.id.tv_p_wrong_num));
        assertEquals("3/6", text(practice, R.id.tv_total_num));

        // In practice the right-count view opens the answer card.
        click(practice, R.id.tv_p_right_num);
        ExamBottomView card = popup(practice, ExamBottomView.class);
        assertEquals("答对1题  答错2题  已答3/6", ((TextView) card.findViewById(R.id.tv_exam_bottom_count)).getText().toString());
        tapRow(card.findViewById(R.id.rv_exam_bottom), 0);
        assertEquals(0, pager(practice).getCurrentItem());

        practice.onBackPressed();
        Screens.waitUntil(() -> practice.findViewById(R.id.tv_practice_unresolved_num) != null
                && "3".equals(text(practice, R.id.tv_practice_unresolved_num)));
        assertEquals("1", text(practice, R.id.tv_practice_right_num));
        assertEquals("2", text(practice, R.id.tv_practice_wrong_num));
        // Progress 3/6 = 50%, and accuracy is right over answered, 1/3 ≈ 33%.
        assertEquals("50%", text(practice, R.id.tv_practice_total_num));
        assertEquals("33%", text(practice, R.id.tv_practice_accuracy));
        assertEquals("继续练习", text(practice, R.id.btn_practice_start));
        assertEquals(View.GONE, practice.findViewById(R.id.tv_practice_clear).getVisibility());
        click(practice, R.id.btn_practice_start);
        Screens.waitUntil(() -> practice.findViewById(R.id.tv_total_num) != null && "3/6".equals(text(practice, R.id.tv_total_num)));
        // Resuming lands on index 2, the last question answered, not on the first unanswered one.
        assertEquals(2, pager(practice).getCurrentItem());

        // Clears the server's practice data so the next practice test sees six unresolved
        // questions again.
        clearPractice();
    }

    /** A multiple question is right only when the picked set equals the answer; confirming nothing is refused. */
    @Test
    public void multipleRightOnlyOnExactSet() {
        login();
        Activity practice = openPractice();
        Screens.waitUntil(() -> "开始练习".equals(text(practice, R.id.btn_practice_start)) && practice.findViewById(R.id.btn_practice_start).isShown());
        click(practice, R.id.btn_practice_start);
        Screens.waitUntil(() -> practice.findViewById(R.id.tv_total_num) != null && "0/6".equals(text(practice, R.id.tv_total_num)));
        click(practice, R.id.v_total_num);
        tapRow(popup(practice, ExamBottomView.class).findViewById(R.id.rv_exam_bottom), 2);
        // Confirming with nothing picked only shows a toast; nothing is graded.
        click(page(practice), R.id.btn_confirm);
        assertEquals("请先选择选项", ShadowToast.getTextOfLatestToast());
        tapOption(practice, 0);                   // 8003 (A,B): A,B,C is too many
        tapOption(practice, 1);
        tapOption(practice, 2);
        click(page(practice), R.id.btn_confirm);
        // A superset of the answer counts as wrong, so only an exact set is right.
        assertEquals("1", text(practice, R.id.tv_p_wrong_num));
        click(practice, R.id.btn_q_next);
        tapOption(practice, 0);                   // 8004 (A,B,C): exactly right
        tapOption(practice, 1);
        tapOption(practice, 2);
        click(page(practice), R.id.btn_confirm);
        // A second confirm on a graded question does not grade it again.
        click(page(practice), R.id.btn_confirm);  // graded again: still one right, one wrong
        assertEquals("1", text(practice, R.id.tv_p_right_num));
        assertEquals("1", text(practice, R.id.tv_p_wrong_num));
        assertEquals("正确答案：A,B,C", ((TextView) page(practice).findViewById(R.id.tv_question_answer)).getText().toString());
        clearPractice();
    }

    /** A screen the system recreates (e.g. on rotation) keeps its step: the running exam still asks before leaving, the result stays, practice goes back to its summary. */
    @Test
    public void recreatedScreensKeepTheirStep() {
        login();
        // Keeps the ActivityController, because recreate() needs it to rebuild the screen as the
        // system would.
        ActivityController<ExaminationActivity> examScreen = Robolectric.buildActivity(ExaminationActivity.class, examIntent(701)).setup();
        Activity exam = examScreen.get();
        Screens.waitUntil(() -> "开始考试".equals(text(exam, R.id.btn_exam_start)) && "6".equals(text(exam, R.id.tv_p_num)));
        click(exam, R.id.btn_exam_start);
        Screens.waitUntil(() -> exam.findViewById(R.id.tv_total_num) != null && "0/6".equals(text(exam, R.id.tv_total_num)));
        tapOption(exam, 2);
        // Waits for the answer's request to finish before recreating, so the restored screen can
        // load the saved 1/6 from the server.
        saved(exam);
        Activity running = examScreen.recreate().get();
        Screens.waitUntil(() -> running.findViewById(R.id.tv_total_num) != null && "1/6".equals(text(running, R.id.tv_total_num)));
        running.onBackPressed();
        // After recreation the screen is still in the running exam, so back shows the commit
        // dialog instead of finishing.
        assertFalse(running.isFinishing());
        click(popup(running, ExamCommitDialog.class), R.id.tv_commit_confirm);
        Screens.waitUntil(() -> running.findViewById(R.id.tv_exam_score) != null);
        String score = text(running, R.id.tv_exam_score);
        // Recreating the result page must show the same score, not the overview.
        Activity result = examScreen.recreate().get();
        Screens.waitUntil(() -> result.findViewById(R.id.tv_exam_score) != null && score.equals(text(result, R.id.tv_exam_score)));

        ActivityController<PracticeActivity> practiceScreen = Robolectric.buildActivity(PracticeActivity.class, practiceIntent()).setup();
        Activity practice = practiceScreen.get();
        Screens.waitUntil(() -> "开始练习".equals(text(practice, R.id.btn_practice_start)) && practice.findViewById(R.id.btn_practice_start).isShown());
        click(practice, R.id.btn_practice_start);
        Screens.waitUntil(() -> practice.findViewById(R.id.tv_total_num) != null && "0/6".equals(text(practice, R.id.tv_total_num)));
        tapOption(practice, 0);
        saved(practice);
        Activity practising = practiceScreen.recreate().get();
        Screens.waitUntil(() -> practising.findViewById(R.id.tv_total_num) != null && "1/6".equals(text(practising, R.id.tv_total_num)));
        practising.onBackPressed();
        // Back from recreated answering returns to the summary, which counts one answered question
        // and shows 5 unresolved.
        assertFalse(practising.isFinishing());
        Screens.waitUntil(() -> practising.findViewById(R.id.tv_practice_unresolved_num) != null
                && "5".equals(text(practising, R.id.tv_practice_unresolved_num)));
        clearPractice();
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** Opens a new practice summary, taps 清除, confirms, and waits for the emptied summary. */
    private static void clearPractice() {
        Activity practice = openPractice();
        // Waits for a summary that shows partial progress, which means it has loaded and there is
        // practice data to clear.
        Screens.waitUntil(() -> !"0".equals(text(practice, R.id.tv_practice_unresolved_num))
                && !"6".equals(text(practice, R.id.tv_practice_unresolved_num)));
        click(practice, R.id.tv_practice_clear);
        ConfirmPopupView confirm = popup(practice, ConfirmPopupView.class);
        assertTrue(Screens.texts(confirm).contains("是否清除已有练习数据"));
        // The confirm popup's button is found by its text 确定 through a walk over the whole popup
        // tree.
        for (View v : views(confirm)) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        // After clearing, all six questions are unresolved again and the start button reads 开始练习
        // once more.
        Screens.waitUntil(() -> "6".equals(text(practice, R.id.tv_practice_unresolved_num)));
        assertEquals("开始练习", text(practice, R.id.btn_practice_start));
    }

    /**
     * setup() runs the create, start and resume steps, so the screen's first request has already
     * been sent when it returns.
     */
    private static Activity openExam(long examId) {
        return Robolectric.buildActivity(ExaminationActivity.class, examIntent(examId)).setup().get();
    }

    private static Intent examIntent(long examId) {
        // These are the extras the screen reads; examId goes in as a long because examId is a long
        // parameter.
        return new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class)
                .putExtra("examId", examId).putExtra("inExam", 0).putExtra("examName", EXAM_NAME).putExtra("courseId", "c10");
    }

    private static Activity openPractice() {
        return Robolectric.buildActivity(PracticeActivity.class, practiceIntent()).setup().get();
    }

    /**
     * 701L must stay a long, since the exam result page is asserted to send examId with
     * getLongExtra.
     */
    private static Intent practiceIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class)
                .putExtra("examId", 701L).putExtra("examName", EXAM_NAME).putExtra("courseId", "c10");
    }

    /** Opens the exam, taps 开始考试 and waits for the six questions. */
    private static Activity startExam() {
        Activity exam = openExam(701);
        // Both conditions are needed, because the start button can read 开始考试 before the question
        // count has loaded.
        Screens.waitUntil(() -> "开始考试".equals(text(exam, R.id.btn_exam_start)) && "6".equals(text(exam, R.id.tv_p_num)));
        click(exam, R.id.btn_exam_start);
        Screens.waitUntil(() -> exam.findViewById(R.id.tv_total_num) != null && "0/6".equals(text(exam, R.id.tv_total_num)));
        return exam;
    }

    /** 交卷 and confirm, then wait for the result page. */
    private static void handIn(Activity exam) {
        // Takes the confirm path of the commit dialog; the wait then ends once the result layout
        // exists, whatever the score.
        click(exam, R.id.btn_exam_commit);
        click(popup(exam, ExamCommitDialog.class), R.id.tv_commit_confirm);
        Screens.waitUntil(() -> exam.findViewById(R.id.tv_exam_score) != null);
    }

    /** Waits until the answer's request has come back (its loading popup is gone). */
    private static void saved(Activity activity) {
        // Saved means either no loading popup was ever attached or the attached one is no longer
        // showing.
        Screens.waitUntil(() -> popup(activity, LoadingPopupView.class) == null || !popup(activity, LoadingPopupView.class).isShow());
    }

    private static ViewPager2 pager(Activity activity) {
        ViewPager2 examPager = activity.findViewById(R.id.vp_exam_question);
        // The exam and practice layouts give their pagers different ids; the exam id is tried
        // first.
        return examPager != null ? examPager : activity.findViewById(R.id.vp_practice_question);
    }

    /** The view of the pager's current question. */
    private static View page(Activity activity) {
        ViewPager2 pager = pager(activity);
        // ViewPager2's first child is its internal RecyclerView. The holder exists only for a
        // laid-out page, so this throws if the pager has not settled.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    private static void tapOption(Activity activity, int option) {
        // option is the adapter position in the question's option list, so 0 is A and 2 is C.
        tapRow(page(activity).findViewById(R.id.rv_question), option);
    }

    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles after the tap so that the save request, toasts and counter updates are visible to
        // the next assertion.
        settle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends BasePopupView> T popup(Activity activity, Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) return (T) decor.getChildAt(i);
        }
        return null;
    }

    /**
     * Breadth-first walk that returns the group itself followed by every descendant view.
     */
    private static View[] views(ViewGroup group) {
        java.util.List<View> out = new java.util.ArrayList<>();
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(group);
        while (!todo.isEmpty()) {
            View v = todo.poll();
            out.add(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return out.toArray(new View[0]);
    }

    /** "29分5秒" -> 1745 */
    private static int seconds(String time) {
        // Drops 秒 and splits on 分, so "12分30秒" becomes ["12", "30"] and 12 × 60 + 30 = 750.
        String[] parts = time.replace("秒", "").split("分");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * Throws if the view is missing, so callers that wait for a layout change check findViewById
     * for null first.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        // Searches from the decor view so that views inside attached popups can be tapped too.
        click(activity.getWindow().getDecorView(), id);
    }

    /** A tap as a user makes it: after the fast-click window, then the screen settles. */
    private static void click(View root, int id) {
        settle();
        root.findViewById(id).performClick();
        settle();
    }

    /** ClickUtil.isFastClick() reads the wall clock: half a second must really pass between such taps. */
    private static void guardedClick(Activity activity, int id) {
        // 510 ms of real time just exceeds the half-second window, since idling the looper does
        // not move the wall clock that the check reads.
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(activity, id);
    }

    private static void settle() {
        // 600 ms of looper time lets posted work, popup animations and short delays run before the
        // next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Password login through LoginActivity with the seed user. */
    private static void login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CommonTabLayout) login.findViewById(R.id.tab_login)).setCurrentTab(1);
        settle();
        Fragment pwd = null;
        // The fragment that is visible after the tab switch is taken as the password form.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) pwd = f;
        }
        ((EditText) pwd.getView().findViewById(R.id.et_login_tel)).setText("13800000000");
        ((EditText) pwd.getView().findViewById(R.id.et_login_code)).setText("123456");
        pwd.getView().findViewById(R.id.btn_login).performClick();
        // A successful login finishes the login screen, so its finishing state marks the session
        // as ready.
        Screens.waitUntil(login::isFinishing);
    }
}
