/*
 * Runs the practice screen as three stages (start, answering, complete) in one fragment container.
 * The launching intent supplies the exam id, name and course id, and the name becomes the screen
 * title. Stage changes arrive as Integer events on the "REPLACE_PRACTICE" bus key. Each event
 * records the new stage and swaps in the matching fragment with a slide animation. Pressing back
 * while answering posts the complete event instead of leaving, and lastQuestionId must be set
 * before the answering stage is requested to take effect.
 */
package com.velteno.auntservice.mvp.ui.activity.practice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerPracticeComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.base.BaseTrainFragment;
import com.velteno.auntservice.mvp.contract.PracticeContract;
import com.velteno.auntservice.mvp.presenter.PracticePresenter;
import com.velteno.auntservice.mvp.ui.fragment.practice.PracticeStartFragment;
import com.velteno.auntservice.mvp.ui.fragment.practice.PracticingFragment;
import com.velteno.auntservice.utils.ToastUtils;

/**
 * 提高练习activity
 */
public class PracticeActivity extends BaseTrainActivity<PracticePresenter> implements PracticeContract.View {
    /**
     * Read from the intent in initData and passed to every fragment this screen creates; it is 0
     * when the extra is missing.
     */
    private long mExamId;//试卷id
    private String mExamName;
    private String mCourseId;

    //练习开始阶段
    public static final int STATE_START = 0;
    //练习答题阶段
    public static final int STATE_PRACTICE = 1;
    //练习结束阶段
    public static final int STATE_COMPLETE = 2;

    //当前练习界面处于什么阶段 开始？答题？
    private int mCurrentState = STATE_START;

    //答题界面传入，上一次做到的题目id
    private long lastQuestionId = 0;


    /**
     * Builds the Dagger component with this activity as the view and injects the presenter, so it
     * must run before the presenter is used.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPracticeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_practice;
    }

    /**
     * 跳转练习模块
     */
    public static void startActivity(Context context, long examId, String examName, String courseId) {
        // The extra keys here must match the ones initData reads back.
        Intent intent = new Intent(context, PracticeActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("examName", examName);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mExamId = getIntent().getLongExtra("examId", 0);
        mExamName = getIntent().getStringExtra("examName");
        mCourseId = getIntent().getStringExtra("courseId");
        // Null becomes an empty string so endsWith cannot throw; an absent name then gives the
        // title "练习".
        if (mExamName == null) {
            mExamName = "";
        }
        // The trailing two characters "考试" are swapped for "练习", so "期末考试" becomes "期末练习", while
        // "安全" becomes "安全练习".
        if (mExamName.endsWith("考试")) {
            mExamName = mExamName.substring(0, mExamName.length() - 2) + "练习";
        } else {
            mExamName += "练习";
        }
        setTitle(mExamName);

        //默认显示开始界面
        if (savedInstanceState == null) {
            // Only a first creation adds the start fragment; after recreation the fragment manager
            // restores the existing one, and adding again would stack two fragments.
            getSupportFragmentManager().beginTransaction().add(R.id.practice_content, PracticeStartFragment.newInstance(mExamId, STATE_START, mCourseId)).commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.practice_content) instanceof PracticingFragment) {
            // A recreated activity keeps the restored fragment and its state.
            mCurrentState = STATE_PRACTICE;
        }
        // Runs on every creation; the observer is bound to this activity's lifecycle, so it stops
        // with the activity.
        initEventBus();
    }

    private void initEventBus() {
        LiveEventBus.get("REPLACE_PRACTICE", Integer.class).observe(this, state -> {
            // The stage is recorded before the switch, so onBackPressed and the animation choice
            // below see the new value.
            mCurrentState = state;
            // Both start and complete use the start fragment with the stage passed in; answering
            // uses the practicing fragment resuming from lastQuestionId; any other value falls
            // back to the start stage.
            BaseTrainFragment fragment = STATE_START == state ? PracticeStartFragment.newInstance(mExamId, state, mCourseId) :
                    STATE_PRACTICE == state ? PracticingFragment.newInstance(mExamId, lastQuestionId, mCourseId) :
                            STATE_COMPLETE == state ? PracticeStartFragment.newInstance(mExamId, state, mCourseId) :
                                    PracticeStartFragment.newInstance(mExamId, STATE_START, mCourseId);
            //设置界面切换全部使用左右移动切换
            if (mCurrentState != STATE_COMPLETE) {
                // Forward stages slide in from the right and push the old fragment left.
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.translate_right_to_center, R.anim.translate_center_to_left)
                        .replace(R.id.practice_content, fragment).commit();
            } else {
                // The complete stage slides the other way, from the left, as a move back.
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.translate_left_to_center, R.anim.translate_center_to_right)
                        .replace(R.id.practice_content, fragment).commit();
            }

        });
    }

    public void setPracticeTitle(String name) {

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
        // While answering, back posts the complete stage, which this activity's own observer turns
        // into the complete screen; in other stages back leaves normally.
        if (mCurrentState == STATE_PRACTICE) {
            LiveEventBus.get("REPLACE_PRACTICE").post(STATE_COMPLETE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Read only when a practicing fragment is built, so set it before posting the answering stage.
     */
    public void setLastQuestionId(long lastQuestionId) {
        this.lastQuestionId = lastQuestionId;
    }
}
