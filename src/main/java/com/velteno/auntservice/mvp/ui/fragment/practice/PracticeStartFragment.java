/*
 * Shows a summary of one practice (unanswered, right and wrong counts, a progress ring and
 * accuracy) and lets the user start, exit or clear it. initData asks the presenter for the
 * summary, and the presenter hands it back through setPracticeDetail, which fills the views and
 * enables the start button. A start tap then posts STATE_PRACTICE on the REPLACE_PRACTICE event
 * channel. A clear tap asks for confirmation before the presenter resets the practice. The
 * fragment shares PracticingContract.View with PracticingFragment, so the question-list callback
 * is left empty here.
 */
package com.velteno.auntservice.mvp.ui.fragment.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerPracticeStartComponent;
import com.velteno.auntservice.mvp.base.BaseTrainFragment;
import com.velteno.auntservice.mvp.contract.PracticingContract;
import com.velteno.auntservice.mvp.model.entity.exam.PracticeSummaryBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;
import com.velteno.auntservice.mvp.presenter.PracticingPresenter;
import com.velteno.auntservice.mvp.ui.activity.practice.PracticeActivity;
import com.velteno.auntservice.mvp.ui.widget.CircleBarView;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PracticeStartFragment extends BaseTrainFragment<PracticingPresenter> implements PracticingContract.View {

    /**
     * mExamId and mCourseId go unchanged into every presenter call, while mCurrentState only
     * decides which button resetUIByState hides.
     */
    private long mExamId;
    private int mCurrentState;
    private String mCourseId;
    @BindView(R.id.tv_practice_unresolved_num)
    TextView mUnresolvedNumTV;
    @BindView(R.id.tv_practice_right_num)
    TextView mRightNumTV;
    @BindView(R.id.tv_practice_wrong_num)
    TextView mWrongNumTV;
    @BindView(R.id.tv_practice_total)
    TextView mTotalTv;
    @BindView(R.id.cv_practice_total)
    CircleBarView mTotalNumCB;
    @BindView(R.id.tv_practice_total_num)
    TextView mTotalNumTV;
    @BindView(R.id.tv_practice_accuracy)
    TextView mAccuracyTV;
    @BindView(R.id.btn_practice_exit)
    MaterialButton mExitBtn;
    @BindView(R.id.btn_practice_start)
    MaterialButton mStartBtn;
    @BindView(R.id.tv_practice_clear)
    TextView mClearTV;

    /**
     * Stays false until setPracticeDetail has filled the view, so a start tap before then asks for
     * the summary again instead of moving on.
     */
    private boolean canStartPractice = false;

    /**
     * 构造方法
     *
     * @param examId       考试ID
     * @param currentState 当前练习的状态 0-隐藏退出按钮 2-隐藏清除按钮
     * @param courseId     课程ID
     */
    public PracticeStartFragment(long examId, int currentState, String courseId) {
        Bundle args = new Bundle();
        args.putLong("examId", examId);
        args.putInt("currentState", currentState);
        args.putString("courseId", courseId);
        setArguments(args);
    }

    /**
     * Used when the framework re-creates the fragment; the values then come from the arguments
     * that the other constructor stored.
     */
    public PracticeStartFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read back from the arguments, which a fragment the system recreates keeps.
        mExamId = getArguments().getLong("examId");
        mCurrentState = getArguments().getInt("currentState");
        mCourseId = getArguments().getString("courseId");
    }

    public static PracticeStartFragment newInstance(long examId, int currentState, String courseId) {
        return new PracticeStartFragment(examId, currentState, courseId);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPracticeStartComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_practice_start, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        canStartPractice = false;
        // The flag is cleared before the request, so the start button waits for this request's
        // answer in setPracticeDetail.
        mPresenter.getPracticeDetail(mExamId, mCourseId);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * This screen only shows the summary, so the question list from the shared contract is
     * ignored.
     */
    @Override
    public void setPracticeQuestion(List<QuestionBean> questionData, Set<Long> resolvedSet) {
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void setPracticeDetail(PracticeSummaryBean practiceSummary) {
        resetUIByState();
        canStartPractice = true;


        mUnresolvedNumTV.setText(String.valueOf(practiceSummary.getNoAnswerNum()));
        mRightNumTV.setText(String.valueOf(practiceSummary.getRightAnswerNum()));
        mWrongNumTV.setText(String.valueOf(practiceSummary.getWrongAnswerNum()));
        // The first number is the answered count, total minus unanswered: with 20 questions and 5
        // unanswered it reads 15 of 20.
        mTotalTv.setText(String.format(Locale.CHINA, "%d题    题目总数%d题", (practiceSummary.getTotalQuestion() - practiceSummary.getNoAnswerNum()), practiceSummary.getTotalQuestion()));

        // Share of questions answered, as a percentage: (1 - 5/20) * 100 = 75, drawn on the ring
        // and, cut to an int, shown as 75%.
        double totalPercent = (1 - ((double) practiceSummary.getNoAnswerNum() / (double) practiceSummary.getTotalQuestion())) * 100;
        mTotalNumCB.setProgressNum((float) totalPercent, 1000);
        mTotalNumTV.setText(String.format(Locale.CHINA, "%d%%", (int) totalPercent));

        // Accuracy counts only answered questions: 12 right of 15 answered gives 80. When nothing
        // is answered the divisor is zero, float division gives NaN, and the int cast below shows
        // 0%.
        double accuracy = practiceSummary.getRightAnswerNum() * 1.0F / (practiceSummary.getTotalQuestion() - practiceSummary.getNoAnswerNum()) * 100.0F;
        mAccuracyTV.setText(String.format(Locale.CHINA, "%d%%", (int) accuracy));

        // The first label is used while every question is still unanswered, and the second once
        // any question has an answer.
        mStartBtn.setText(practiceSummary.getTotalQuestion() == practiceSummary.getNoAnswerNum() ? "开始练习" : "继续练习");

        // Passes the last practised question id to the host activity; if the fragment is detached,
        // getActivity returns null and this step is skipped.
        PracticeActivity practiceActivity = (PracticeActivity) getActivity();
        if (null != practiceActivity) {
            practiceActivity.setLastQuestionId(practiceSummary.getLastPracticeQuestionId());
        }

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * The view binding sends clicks from all three views to this one method, which tells them
     * apart by id.
     */
    @OnClick({R.id.btn_practice_exit, R.id.btn_practice_start, R.id.tv_practice_clear})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_practice_exit:
                getActivity().onBackPressed();
                break;
            case R.id.btn_practice_start:
                // Before the summary has loaded, the tap retries the request instead of posting
                // the switch to the practice state.
                if (canStartPractice) {
                    LiveEventBus.get("REPLACE_PRACTICE").post(PracticeActivity.STATE_PRACTICE);
                } else {
                    mPresenter.getPracticeDetail(mExamId, mCourseId);
                }
                break;
            case R.id.tv_practice_clear:
                // The practice is reset only when the user confirms the popup; dismissing it does
                // nothing.
                new XPopup.Builder(getActivity())
                        .asConfirm("请确认", "是否清除已有练习数据", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mPresenter.resetPractice(mExamId, mCourseId);
                            }
                        }).show();
                break;
            default:
                break;

        }
    }

    /**
     * Runs on every summary load and only hides views, so a button hidden for one state is never
     * shown again by this fragment.
     */
    private void resetUIByState() {
        switch (mCurrentState) {
            case PracticeActivity.STATE_START:
                mExitBtn.setVisibility(View.GONE);
                break;
            case PracticeActivity.STATE_COMPLETE:
                mClearTV.setVisibility(View.GONE);
                break;
            default:
                break;

        }

    }


}
