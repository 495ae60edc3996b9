/*
 * Runs the in-progress exam screen. It pages through questions in a ViewPager2, saves answers
 * through the presenter, counts answered questions, and runs a countdown that ends in a time-out
 * dialog. initData binds the adapter and asks the presenter for the questions and the exam detail,
 * and setExamQuestion and setExamDetail then fill the shared question list, the answered-id set
 * and the timer. Button clicks and LiveEventBus events both act through mCurrentPos, which must
 * stay equal to the pager's page, and through moveNextAndSubmit, which saves the current question
 * and refreshes the answered count.
 */
package com.velteno.auntservice.mvp.ui.fragment.exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velteno.auntservice.R;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.di.component.DaggerExamComponent;
import com.velteno.auntservice.mvp.base.BaseTrainFragment;
import com.velteno.auntservice.mvp.contract.ExamContract;
import com.velteno.auntservice.mvp.model.entity.exam.ExamResultBean;
import com.velteno.auntservice.mvp.model.entity.exam.ExamSummaryBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionOptionBean;
import com.velteno.auntservice.mvp.presenter.ExamPresenter;
import com.velteno.auntservice.mvp.ui.activity.exam.ExaminationActivity;
import com.velteno.auntservice.mvp.ui.adapter.exam.ExamQuestionAdapter;
import com.velteno.auntservice.mvp.ui.widget.ExamBottomView;
import com.velteno.auntservice.mvp.ui.widget.ExamCommitDialog;
import com.velteno.auntservice.utils.DateUtil;
import com.velteno.auntservice.utils.DisplayUtil;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ExamFragment extends BaseTrainFragment<ExamPresenter> implements ExamContract.View {
    @BindView(R.id.vp_exam_question)
    ViewPager2      mQuestionVP;
    @BindView(R.id.tv_exam_time)
    TextView        mExamTimeTV;
    @BindView(R.id.tv_total_num)
    TextView        mExamTotalNum;

    /**
     * Created in initData in exam state and given the question list in setExamQuestion, so options
     * checked on its pages are what moveNextAndSubmit reads.
     */
    private ExamQuestionAdapter mQuestionAdapter;
    /**
     * Created only in setExamDetail; onDestroy cancels it.
     */
    private CountDownTimer mTimer;
    /**
     * The commit or time-out popup last shown; showCommitDialog checks it so only one is open at a
     * time.
     */
    private BasePopupView   mCommitPopupView;
    /**
     * Taken from the latest commit dialog so the countdown can push each remaining second and the
     * finish into it while it shows.
     */
    ExamCommitDialog.TimerCallBack timerCallBack;
    /**
     * mStartTime is the wall-clock millisecond when the timer starts and stays 0 until the exam
     * detail arrives; onResume uses it with mTime to detect an expired exam.
     */
    private long mStartTime, mCurrentTime;
    /**
     * In seconds. The 750 default shows until the detail arrives and is kept if the status is
     * neither 1 nor 2.
     */
    private long mTime = 750L;                  // 考试总时间
    /**
     * Starts equal to mTime and drops by one on each visible tick; it is the duration handed to
     * the commit dialog.
     */
    private long lastTime = 0;                  // 本次考试剩余时间
    private long mExaminationId;
    private String mCourseID;                   // 课程id
    private int resolvedNum = 0;                // 已做题目数量
    private int totalNum = 0;
    private int mCurrentPos = 0;                // 当前所在题目位置
    private ExamCommitDialog.ExamDialogCallBack dialogCallBack = null;

    private List<QuestionBean> mQuestionData = new ArrayList<>(0);
    /**
     * Replaced by the presenter's set in setExamQuestion. moveNextAndSubmit adds an id when its
     * question has a checked option and removes it when none is checked.
     */
    private Set<Long> mResolvedSet = new HashSet<>(0);
    /**
     * Set by the timer's finish or by onResume. Once true, clicks and submit events only reopen
     * the time-out dialog.
     */
    private boolean isTimeOut = false;      // 是否已经超时

    /**
     * Android needs a public no-argument constructor to recreate the fragment; the arguments set
     * by the other constructor come back with it.
     */
    public ExamFragment() {
    }

    public ExamFragment(long examinationId, String courseID) {
        Bundle args = new Bundle();
        args.putLong("examId", examinationId);
        args.putString("courseId", courseID);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read back from the arguments, which a fragment the system recreates keeps.
        this.mExaminationId = getArguments().getLong("examId");
        this.mCourseID = getArguments().getString("courseId");
    }

    public static ExamFragment newInstance(long examinationId, String courseID) {
        return new ExamFragment(examinationId, courseID);
    }

    /**
     * Builds the exam Dagger component around this view and injects it, which supplies the
     * mPresenter that initData and the handlers call.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerExamComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mQuestionAdapter = new ExamQuestionAdapter(getActivity(), CommonConstants.STATE_EXAM);
        mQuestionVP.setAdapter(mQuestionAdapter);
        // Swiping is turned off so pages change only through code that also updates mCurrentPos; a
        // swipe would leave mCurrentPos on the old question.
        mQuestionVP.setUserInputEnabled(false);
        mExamTimeTV.setText(DateUtil.getTimeString(mTime));
        initListener();
        // The two requests are independent. Questions fill the pager and counter through
        // setExamQuestion, and the detail starts the timer through setExamDetail.
        mPresenter.getExamQuestion(mExaminationId, mCourseID);
        mPresenter.getExamDetail(mExaminationId, mCourseID);         // 获取考试详情
    }

    /**
     * 初始化回调及监听
     */
    private void initListener() {
        // Shared by every commit dialog. Commit closes the popup and hands in the whole question
        // list; cancel only closes it.
        dialogCallBack = new ExamCommitDialog.ExamDialogCallBack() {
            @Override
            public void onCommit() {
                if (mCommitPopupView != null && mCommitPopupView.isShow()) {
                    mCommitPopupView.dismiss();
                }
                mPresenter.handIn(mQuestionData, mCourseID);     //提交考试
            }

            @Override
            public void onCancel() {
                if (mCommitPopupView != null && mCommitPopupView.isShow()) {
                    mCommitPopupView.dismiss();
                }
            }
        };
        // 接收提交答案的广播
        LiveEventBus
            .get("SUBMIT_EXAM_ANSWER", Integer.class)
            .observe(this, o -> {
                // Each submit event saves the current answer without changing page. After the
                // time-out it reopens the time-out dialog instead.
                if (isTimeOut) {
                    showCommitDialog(ExamCommitDialog.TYPE_TIME_OUT, 0, "");
                } else {
                    // Both branches only save; on the last question the toast is shown as well.
                    if (mCurrentPos >= totalNum - 1) {
                        ToastUtils.showToast(getContext(), "已是最后一道题");
                        moveNextAndSubmit(false);
                    } else {
                        moveNextAndSubmit(false);
                    }
                }
            });
        // 如果在底部弹出的考试答题情况界面改变了当前位置，需要重新切换viewpager2的位置
        LiveEventBus
            .get("CHANGE_EXAM_POSITION", Integer.class)
            .observe(this, pos -> {
                // Keeps mCurrentPos equal to the page picked in the bottom answer sheet, so the
                // next save goes to that question.
                mQuestionVP.setCurrentItem(pos);
                mCurrentPos = pos;
            });
    }

    @OnClick({R.id.btn_exam_commit, R.id.btn_q_pre, R.id.btn_q_next, R.id.tv_total_num, R.id.iv_total_num, R.id.v_total_num})
    public void onViewClick(View view) {
        // Once time is up, every listed view, previous and next included, only brings back the
        // time-out dialog.
        if (isTimeOut) {
            showCommitDialog(ExamCommitDialog.TYPE_TIME_OUT, 0, "");
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.btn_exam_commit) {
            // The dialog gets the seconds left and the unanswered count as text; for example, 10
            // questions with 3 answered gives "7".
            showCommitDialog(0, lastTime, String.valueOf(totalNum - resolvedNum));
        } else if (viewId == R.id.btn_q_pre) {
            if (mCurrentPos <= 0) {
                ToastUtils.showToast(getContext(), "已是第一道题");
                return;
            }
            // Pre-decrement moves the index first so the pager and mCurrentPos agree. Going back
            // does not save the current answer.
            mQuestionVP.setCurrentItem(--mCurrentPos);
        } else if (viewId == R.id.btn_q_next) {
            // On the last question, next saves the answer and stays on that page.
            if (mCurrentPos >= totalNum - 1) {
                ToastUtils.showToast(getContext(), "已是最后一道题");
                moveNextAndSubmit(false);
            } else {
                moveNextAndSubmit(true);
            }
        } else if (viewId == R.id.tv_total_num || viewId == R.id.v_total_num || viewId == R.id.iv_total_num) {
            showBottomView();
        }
    }

    /**
     * 答题并跳转到下一题（点击下一题按钮后或者自动翻页时）
     *
     * @param moveNext 是否跳转到下一题
     */
    private void moveNextAndSubmit(boolean moveNext) {
        // Returns when the index is past the list, for example when no questions have loaded yet
        // (size 0, mCurrentPos 0).
        if (mQuestionData.size() <= mCurrentPos) {
            return;
        }
        // A question counts as answered if any option is checked; the scan stops at the first
        // checked one.
        boolean hasChecked = false;
        for (QuestionOptionBean option : mQuestionData.get(mCurrentPos).getOptionList()) {
            if (option.isCheck()) {
                hasChecked = true;
                break;
            }
        }
        if (hasChecked) {
            //提交答案
            mPresenter.submitQuestion(mQuestionData.get(mCurrentPos), mCourseID);
            mResolvedSet.add(mQuestionData.get(mCurrentPos).getExamQuestionId());
        } else {
            // With nothing checked the id is removed, so clearing an answer lowers the count.
            if (mResolvedSet.contains(mQuestionData.get(mCurrentPos).getExamQuestionId())) {
                mResolvedSet.remove(mQuestionData.get(mCurrentPos).getExamQuestionId());
            }
        }
        // Taken from the set size rather than counted up, so saving one question twice never
        // counts twice; for example, 3 ids out of 10 questions shows "3/10".
        resolvedNum = mResolvedSet.size();
        mExamTotalNum.setText(String.format(Locale.CHINA, "%d/%d", resolvedNum, totalNum));
        if (moveNext) {
            // Callers pass true only when mCurrentPos is below totalNum - 1, so the incremented
            // page stays in range.
            mQuestionVP.setCurrentItem(++mCurrentPos);
        }
    }

    private void showCommitDialog(int type, long duration, String numString) {
        // Does nothing while a popup is showing, so repeated clicks or events never stack dialogs.
        if (mCommitPopupView != null && mCommitPopupView.isShow()) {
            return;
        }
        ExamCommitDialog commitDialog = new ExamCommitDialog(getContext(), type, duration, numString);
        commitDialog.setCallBack(dialogCallBack);
        // Back and outside touches cannot close it, so it closes only through its callbacks or the
        // dismiss calls here.
        mCommitPopupView = new XPopup.Builder(getContext())
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(commitDialog)
            .show();
        // Read from this dialog so the countdown feeds the one just shown and not an earlier one.
        timerCallBack = commitDialog.getTimerCallBack();
    }

    /**
     * Opens the normal commit dialog whenever no popup is showing; both branches pass the same
     * values.
     */
    public void showCommitDialog() {
        if (mCommitPopupView != null && !mCommitPopupView.isShow()) {
            showCommitDialog(0, lastTime, String.valueOf(totalNum - resolvedNum));
        } else if (mCommitPopupView == null) {
            showCommitDialog(0, lastTime, String.valueOf(totalNum - resolvedNum));
        }
    }

    private void showBottomView() {
        ExamBottomView examBottomView = new ExamBottomView(getContext(), CommonConstants.STATE_EXAM);
        // The sheet gets the same question list and answered-id set the fragment works on.
        examBottomView.setData(mQuestionData, mResolvedSet);
        new XPopup.Builder(getContext())
            .maxHeight((int) (DisplayUtil.getScreenRealH(getContext()) * 0.7))
            .asCustom(examBottomView)
            .show();
    }

    @Override
    public void onDestroy() {
        // Stops ticks from touching views and popups after destruction.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void startExam(boolean isStart) {

    }

    @Override
    public void setExamDetail(ExamSummaryBean examSummaryBean) {
        //未开始考试用总时长，考试中用剩余时间
        if (examSummaryBean.getExamStatus() == 1) {
            // Status 1 uses the full duration and status 2 the remaining time.
            mTime = examSummaryBean.getDuration();
        }
        else if (examSummaryBean.getExamStatus() == 2) {
            mTime = examSummaryBean.getRemainingTime();
        }
        // Recorded as the timer starts so onResume can compare wall-clock time against mTime.
        mStartTime = System.currentTimeMillis();
        lastTime = mTime;
        //设置考试倒计时
        mTimer = new CountDownTimer(mTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // While the fragment is not visible, the tick is skipped and lastTime is not
                // lowered.
                if (!isVisible()) {
                    return;
                }
                lastTime -= 1;
                if (mExamTimeTV != null) {
                    mExamTimeTV.setText(DateUtil.getTimeString(lastTime));
                }
                if (timerCallBack != null && mCommitPopupView != null && mCommitPopupView.isShow()) {
                    timerCallBack.onTick(lastTime);
                }
            }

            @Override
            public void onFinish() {
                // When not visible, the finish does nothing; onResume's own wall-clock check
                // covers an exam that ran out in the meantime.
                if (!isVisible()) {
                    return;
                }
                if (mExamTimeTV != null) {
                    mExamTimeTV.setText("0分0秒");
                }
                //关闭提交dialog（如果显示的话）
                if (mCommitPopupView != null) {
                    // Any open popup is closed first because showCommitDialog does nothing while
                    // one is showing.
                    mCommitPopupView.dismiss();
                }
                showCommitDialog(ExamCommitDialog.TYPE_TIME_OUT, 0, "");
                if (timerCallBack != null && mCommitPopupView != null && mCommitPopupView.isShow()) {
                    timerCallBack.onFinish();
                }
                // Set after the dialog is up, so later clicks and submit events reopen it instead
                // of moving between questions.
                isTimeOut = true;
            }
        };
        mTimer.start();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setExamQuestion(List<QuestionBean> questionBeanList, Set<Long> resolved) {
        // The presenter's list and set become the fragment's state, which moveNextAndSubmit and
        // the bottom sheet both use.
        mQuestionData = questionBeanList;
        mResolvedSet = resolved;
        mQuestionAdapter.setList(questionBeanList);
        // totalNum drives the last-question checks and the counter's denominator.
        totalNum = questionBeanList.size();
        resolvedNum = resolved.size();
        mExamTotalNum.setText(String.format(Locale.CHINA, "%d/%d", resolvedNum, totalNum));
    }

    @Override
    public void setExamResult(ExamResultBean examResultBean) {


    }

    @Override
    public void handInComplete(boolean isSuccess) {
        if (isSuccess) {
            // Only success posts the complete state on REPLACE_EXAM; on failure the exam screen
            // stays.
            LiveEventBus.get("REPLACE_EXAM").post(ExaminationActivity.STATE_EXAM_COMPLETE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在onResume方法中判断考试是否超时
        if (mStartTime != 0) {
            mCurrentTime = System.currentTimeMillis();
            // The deadline is the start plus mTime seconds; for example, start S with mTime 600
            // expires after S + 600000 ms.
            if (mStartTime + mTime * 1000 < mCurrentTime) {
                isTimeOut = true;
                // Hands in automatically only if a commit popup is open at that moment; otherwise
                // the next click shows the time-out dialog.
                if (mCommitPopupView != null && mCommitPopupView.isShow()) {
                    mCommitPopupView.dismiss();
                    mPresenter.handIn(mQuestionData, mCourseID);
                }
            }
        }
    }
}
