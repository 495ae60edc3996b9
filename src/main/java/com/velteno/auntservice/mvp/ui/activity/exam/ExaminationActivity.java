/*
 * Hosts an exam flow inside one fragment container and switches between a start page, the question
 * page and a completion page. initData reads the exam id, the inExam flag, the name and the course
 * id from the Intent. It titles the screen with the name plus an exam suffix, and it adds the
 * start fragment only on first creation. After that, each integer posted on the REPLACE_EXAM event
 * channel picks the next page, which replaces the current one with an animation. The fragment
 * field records what this activity last showed, so Back can ask an exam in progress to confirm
 * submission instead of leaving.
 */
package com.velteno.auntservice.mvp.ui.activity.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerExaminationComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.ExaminationContract;
import com.velteno.auntservice.mvp.presenter.ExaminationPresenter;
import com.velteno.auntservice.mvp.ui.fragment.exam.ExamCompleteFragment;
import com.velteno.auntservice.mvp.ui.fragment.exam.ExamFragment;
import com.velteno.auntservice.mvp.ui.fragment.exam.ExamStartFragment;
import com.velteno.auntservice.utils.ToastUtils;

public class ExaminationActivity extends BaseTrainActivity<ExaminationPresenter> implements ExaminationContract.View {

    /**
     * These are the states expected on the REPLACE_EXAM channel. Any other integer falls back to
     * the start page.
     */
    public static final int STATE_EXAM_START = 0;
    public static final int STATE_EXAM_ING = 1;
    public static final int STATE_EXAM_COMPLETE = 2;
    /**
     * The exam id, inExam and courseId are forwarded unchanged to every fragment this activity
     * creates.
     */
    private long mExamId;
    private int mCurrentState = STATE_EXAM_START;
    private String mExamName;
    private String courseId;
    private int inExam;
    /**
     * Holds the fragment last put in the container by the event handler or found after recreation.
     * On first creation it stays null until a state event arrives, because the initial start
     * fragment is not stored here.
     */
    Fragment fragment = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerExaminationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public static void startActivity(Context context, long examId, int inExam, String title, String courseId) {
        Intent intent = new Intent(context, ExaminationActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("inExam", inExam);
        intent.putExtra("examName", title);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_examination;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mExamId = getIntent().getLongExtra("examId", 0);
        // Missing extras default to exam id 0 and inExam 1.
        inExam = getIntent().getIntExtra("inExam", 1);
        mExamName = getIntent().getStringExtra("examName");
        courseId = getIntent().getStringExtra("courseId");
        // A null name becomes empty so that endsWith can run. An empty name then turns into just
        // the suffix.
        if (mExamName == null) {
            mExamName = "";
        }
        if (!mExamName.endsWith("考试")) {
            mExamName = mExamName + "考试";
        }
        setTitle(mExamName);
        // Uses add because the container is empty here. Later swaps use replace. A recreated
        // activity keeps the fragment the system restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.examination_content, ExamStartFragment.newInstance(mExamId, inExam, courseId))
                    .commit();
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.examination_content);
        }
        initEventBus();
    }

    // Swaps the content fragment whenever the exam state changes
    private void initEventBus() {
        // The observer is bound to this activity as its lifecycle owner, so it is removed when the
        // activity is destroyed.
        LiveEventBus.get("REPLACE_EXAM", Integer.class).observe(this, state -> {
            mCurrentState = state;
            switch (mCurrentState) {
                case STATE_EXAM_START:
                    mToolbar.setVisibility(View.VISIBLE);
                    fragment = ExamStartFragment.newInstance(mExamId, inExam, courseId);
                    break;
                case STATE_EXAM_ING:
                    mToolbar.setVisibility(View.VISIBLE);
                    fragment = ExamFragment.newInstance(mExamId, courseId);
                    break;
                // The completion page leaves the toolbar's visibility as it was, while the other
                // two states make the toolbar visible.
                case STATE_EXAM_COMPLETE:
                    fragment = ExamCompleteFragment.newInstance(mExamId, courseId);
                    break;
                default:
                    fragment = ExamStartFragment.newInstance(mExamId, inExam, courseId);
                    break;
            }

            // replace removes whatever fragment the container held, including one restored by the
            // system, before the new one is shown.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.translate_right_to_center, R.anim.translate_center_to_left)
                    .replace(R.id.examination_content, fragment).commit();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // While the question page is showing, Back neither posts the refresh nor finishes. The
        // fragment's commit dialog decides what happens next.
        if (fragment != null && fragment instanceof ExamFragment) {
            ((ExamFragment) fragment).showCommitDialog();
        } else {
            // Posts 1 on REFRESH_EXAM before leaving, so observers of that channel hear that the
            // exam screen is closing.
            LiveEventBus.get("REFRESH_EXAM").post(1);
            super.onBackPressed();
        }
    }

    /**
     * Uses the same suffix rule as initData, but a null title is not replaced here, so callers
     * must pass a non-null title.
     */
    public void setExamTitle(String title) {
        mExamName = title;
        if (!mExamName.endsWith("考试")) {
            mExamName = mExamName + "考试";
        }
        setTitle(mExamName);
    }

    public String getExamName() {
        return mExamName;
    }
}
