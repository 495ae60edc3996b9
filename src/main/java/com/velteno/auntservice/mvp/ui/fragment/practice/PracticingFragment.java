/*
 * Runs a practice session one question per page in a pager, with running counts of right, wrong
 * and resolved questions. initData sets up the pager and asks the presenter for the questions. The
 * presenter returns them through setPracticeQuestion, which rebuilds the counters and opens the
 * last practised question. Two event-bus channels then drive the screen: CHANGE_PRACTICE_POSITION
 * moves the pager, and SUBMIT_PRACTICE_ANSWER submits the current question and adjusts the
 * counters. mCurrentPos, the question list, the resolved set and the counters are shared by all
 * these paths and by the answer card.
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
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.velteno.auntservice.R;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.di.component.DaggerPracticingComponent;
import com.velteno.auntservice.mvp.base.BaseTrainFragment;
import com.velteno.auntservice.mvp.contract.PracticingContract;
import com.velteno.auntservice.mvp.model.entity.exam.PracticeSummaryBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;
import com.velteno.auntservice.mvp.presenter.PracticingPresenter;
import com.velteno.auntservice.mvp.ui.adapter.exam.ExamQuestionAdapter;
import com.velteno.auntservice.mvp.ui.widget.ExamBottomView;
import com.velteno.auntservice.utils.DisplayUtil;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PracticingFragment extends BaseTrainFragment<PracticingPresenter> implements PracticingContract.View {

    @BindView(R.id.tv_total_num)
    TextView mTotalNumTV;
    @BindView(R.id.vp_practice_question)
    ViewPager2 mQuestionVP;
    @BindView(R.id.tv_p_right_num)
    TextView mRightNumTV;
    @BindView(R.id.tv_p_wrong_num)
    TextView mWrongNumTV;

    /**
     * 题目组件
     */
    private ExamQuestionAdapter mQuestionAdapter;
    private long mExamId;
    /**
     * Id of the question to open first; setPracticeQuestion turns it into a pager position.
     */
    private long lastQuestionId;
    private String mCourseId;


    /**
     * 总题目数
     */
    private int totalNum = 0;
    /**
     * 正确答案数
     */
    private int rightNum = 0;
    /**
     * 错误答案数
     */
    private int wrongNum = 0;
    /**
     * 当前题目位置
     */
    private int mCurrentPos = 0;
    /**
     * 题目数据
     */
    private List<QuestionBean> mQuestionData = new ArrayList<>(0);
    /**
     * 已解决的题目id集合
     */
    private Set<Long> mResolvedSet = new HashSet<>(0);


    public PracticingFragment() {
    }

    public PracticingFragment(long examId, long lastQuestionId, String courseId) {
        Bundle args = new Bundle();
        args.putLong("examId", examId);
        args.putLong("lastQuestionId", lastQuestionId);
        args.putString("courseId", courseId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read back from the arguments, which a fragment the system recreates keeps.
        mExamId = getArguments().getLong("examId");
        this.lastQuestionId = getArguments().getLong("lastQuestionId");
        mCourseId = getArguments().getString("courseId");
    }

    public static PracticingFragment newInstance(long examId, long lastQuestionId, String courseId) {
        return new PracticingFragment(examId, lastQuestionId, courseId);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPracticingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_practicing, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mQuestionAdapter = new ExamQuestionAdapter(getActivity(), CommonConstants.STATE_PRACTICE);
        mQuestionVP.setAdapter(mQuestionAdapter);
        // Swiping is turned off, so the page changes only through the previous and next buttons or
        // the position event, all of which update mCurrentPos.
        mQuestionVP.setUserInputEnabled(false);

        // The questions come back later through setPracticeQuestion.
        mPresenter.getPracticeQuestion(mExamId, mCourseId);

        initListener();
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @SuppressLint("DefaultLocale")
    @Override
    public void setPracticeQuestion(List<QuestionBean> questionData, Set<Long> resolvedSet) {
        // The list and set are used as given, and every counter and the position are rebuilt from
        // them, so a reload replaces the earlier figures.
        mQuestionData = questionData;
        mQuestionAdapter.setList(mQuestionData);
        mResolvedSet = resolvedSet;
        rightNum = 0;
        wrongNum = 0;
        totalNum = mQuestionData.size();
        mCurrentPos = 0;

        // Right answers are counted from each question's flag. The start page is the question
        // whose id matches lastQuestionId, found from its 1-based sort, so sort 7 opens position
        // 6. With no match the pager stays on the first page.
        for (QuestionBean questionBean : mQuestionData) {
            if (questionBean.getIsRight() == 1) {
                rightNum++;
            }
            if (questionBean.getPracticeQuestionId() == lastQuestionId) {
                mCurrentPos = questionBean.getSort() - 1;
            }
        }
        mQuestionVP.setCurrentItem(mCurrentPos, false);
        // Every resolved question not marked right counts as wrong: 9 resolved with 6 right gives
        // 3 wrong.
        wrongNum = mResolvedSet.size() - rightNum;
        mRightNumTV.setText(String.valueOf(rightNum));
        mWrongNumTV.setText(String.valueOf(wrongNum));
        mTotalNumTV.setText(String.format(Locale.CHINA, "%d/%d", mResolvedSet.size(), totalNum));
    }

    @Override
    public void setPracticeDetail(PracticeSummaryBean practiceSummary) {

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

    @OnClick({R.id.btn_q_pre, R.id.btn_q_next, R.id.iv_total_num, R.id.tv_total_num, R.id.v_total_num,
            R.id.iv_p_right_num, R.id.iv_p_wrong_num, R.id.tv_p_right_num, R.id.tv_p_wrong_num})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_q_pre:
                // Bounds are checked before the position moves: previous stops at 0 and next at
                // totalNum - 1. With an empty list totalNum - 1 is -1, so next always reports the
                // last question.
                if (mCurrentPos <= 0) {
                    ToastUtils.showToast(getContext(), "已是第一道题");
                } else {
                    mQuestionVP.setCurrentItem(--mCurrentPos);
                }
                break;
            case R.id.btn_q_next:
                if (mCurrentPos >= totalNum - 1) {
                    ToastUtils.showToast(getContext(), "已是最后一道题");
                } else {
                    mQuestionVP.setCurrentItem(++mCurrentPos);
                }
                break;
            // All seven count and total views open the same answer card.
            case R.id.iv_total_num:
            case R.id.tv_total_num:
            case R.id.v_total_num:
            case R.id.iv_p_right_num:
            case R.id.iv_p_wrong_num:
            case R.id.tv_p_right_num:
            case R.id.tv_p_wrong_num:
                showBottomView();
                break;
            default:
                break;
        }
    }

    private void initListener() {
        // Both observers are tied to this fragment's lifecycle. The position event moves the pager
        // and keeps mCurrentPos in step with it.
        LiveEventBus.get("CHANGE_PRACTICE_POSITION", Integer.class).observe(this, position -> {
            mCurrentPos = position;
            mQuestionVP.setCurrentItem(mCurrentPos);
        });

        LiveEventBus.get("SUBMIT_PRACTICE_ANSWER", Integer.class).observe(this, state -> {
            // The submission comes first, and checkQuestionData then works on the same current
            // question.
            mPresenter.submitAnswer(mQuestionData.get(mCurrentPos), mCourseId);
            checkQuestionData(state);
        });
    }

    /**
     * 展示考试答题卡
     */
    private void showBottomView() {
        // The card gets the current question list, resolved set and counts, and its height is
        // capped at 70% of the real screen height.
        ExamBottomView view = new ExamBottomView(getContext(), CommonConstants.STATE_PRACTICE);
        view.setData(mQuestionData, mResolvedSet);
        view.setRightAndWrongData(rightNum, wrongNum);
        new XPopup.Builder(getContext())
                .maxHeight((int) (DisplayUtil.getScreenRealH(getContext()) * 0.7))
                .asCustom(view)
                .show();
    }

    /**
     * 根据提交状态，判断底部数据显示
     *
     * @param state 0 未作答 1 答题正确 2 答题错误
     */
    @SuppressLint("DefaultLocale")
    private void checkQuestionData(int state) {
        QuestionBean questionBean = mQuestionData.get(mCurrentPos);
        // state is treated as the question's earlier result: an unanswered question joins the
        // resolved set, while an earlier right or wrong result is first taken out of its counter.
        // Example: with 4 right and 2 wrong, a wrong question now answered right goes to 4 and 1
        // here, then 5 and 1 below.
        switch (state) {
            case 0:
                mResolvedSet.add(questionBean.getPracticeQuestionId());
                break;
            case 1:
                rightNum--;
                break;
            case 2:
                wrongNum--;
                break;
        }

        // getIsRight is read after submitAnswer has been called, and its value is added to the
        // counters. A value of 0 changes nothing.
        switch (questionBean.getIsRight()) {
            case 0:
                break;
            case 1:
                rightNum++;
                break;
            case 2:
                wrongNum++;
                break;
        }

        mRightNumTV.setText(String.valueOf(rightNum));
        mWrongNumTV.setText(String.valueOf(wrongNum));
        // The total shows resolved questions over all questions, for example 7/20.
        mTotalNumTV.setText(String.format(Locale.CHINA, "%d/%d", mResolvedSet.size(), totalNum));
    }
}
