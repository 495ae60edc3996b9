/*
 * Shows the exam's start screen. It fetches the exam detail to fill in the question count, time,
 * score hint and host title, and the start button asks the presenter to start the exam. The
 * presenter answers through setExamDetail and startExam, and a successful start posts
 * STATE_EXAM_ING on REPLACE_EXAM. Exam view callbacks this screen has no use for are left empty.
 */
package com.velteno.auntservice.mvp.ui.fragment.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerExamStartComponent;
import com.velteno.auntservice.mvp.base.BaseTrainFragment;
import com.velteno.auntservice.mvp.contract.ExamContract;
import com.velteno.auntservice.mvp.model.entity.exam.ExamResultBean;
import com.velteno.auntservice.mvp.model.entity.exam.ExamSummaryBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;
import com.velteno.auntservice.mvp.presenter.ExamPresenter;
import com.velteno.auntservice.mvp.ui.activity.exam.ExaminationActivity;
import com.velteno.auntservice.utils.DateUtil;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Description : 在线考试 - 在线考试开始界面
 */
public class ExamStartFragment extends BaseTrainFragment<ExamPresenter> implements ExamContract.View {

    @BindView(R.id.tv_exam_hint)
    TextView mHintTV;
    @BindView(R.id.tv_p_num)
    TextView mNumTV;
    @BindView(R.id.tv_e_time)
    TextView mTimeTV;
    @BindView(R.id.btn_exam_start)
    Button   mStartBtn;

    private long mExamId;
    /**
     * The value from the arguments is replaced by the status in the exam detail.
     */
    private int  mExamState;   // 考试状态
    private String mCourseId;   // 课程id

    /**
     * Android needs a public no-argument constructor to recreate the fragment.
     */
    public ExamStartFragment() {
    }

    /**
     * The ids and status go into the arguments so onCreate can read them back.
     */
    public ExamStartFragment(long examinationId, int examStatus, String courseId) {
        Bundle args = new Bundle();
        args.putLong("examId", examinationId);
        args.putInt("examState", examStatus);
        args.putString("courseId", courseId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read back from the arguments, which a fragment the system recreates keeps.
        this.mExamId = getArguments().getLong("examId");
        this.mExamState = getArguments().getInt("examState");
        this.mCourseId = getArguments().getString("courseId");
    }

    public static ExamStartFragment newInstance(long examinationId, int examStatus, String courseId) {
        return new ExamStartFragment(examinationId, examStatus, courseId);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerExamStartComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_start, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the detail is requested here; this screen never loads questions.
        mPresenter.getExamDetail(mExamId, mCourseId);
    }

    @OnClick({R.id.btn_exam_start})
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_exam_start) {
            // Stays disabled until startExam answers, so repeated taps send only one start
            // request.
            mStartBtn.setEnabled(false);
            mPresenter.startExam(mExamId, mCourseId);
        }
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
    public void setExamDetail(ExamSummaryBean examSummaryBean) {
        mNumTV.setText(String.valueOf(examSummaryBean.getTotalQuestionNum()));
        // The cast assumes the host is ExaminationActivity; getActivity is null once the fragment
        // is detached, hence the check.
        ExaminationActivity activity = ((ExaminationActivity) getActivity());
        if (activity != null) {
            activity.setExamTitle(examSummaryBean.getName());
        }
        // Durations of 60 seconds or less show "1", so 45 seconds still reads as one minute;
        // longer ones go through getTimeStringOnlyMinute.
        if (examSummaryBean.getDuration() <= 60) {
            mTimeTV.setText("1");
        }
        else {
            mTimeTV.setText(DateUtil.getTimeStringOnlyMinute(examSummaryBean.getDuration()));
        }
        // Fills in total and passing score; for example, 100 and 60.
        mHintTV.setText(String.format(Locale.CHINA, "总分%d，%d分以上通过", examSummaryBean.getTotalScore(), examSummaryBean.getPassScore()));
        mExamState = examSummaryBean.getExamStatus();
       // Status 2 is the state ExamFragment resumes from its remaining time, so the label changes
       // to continue the exam.
       if (mExamState == 2) {
           mStartBtn.setText("继续考试");
       }
    }

    @Override
    public void startExam(boolean isStart) {
        // Re-enabled whatever the outcome, so a failed start can be tried again.
        mStartBtn.setEnabled(true);
        if (isStart) {
            // 如果开始考试成功，那么intent到考试界面
            LiveEventBus.get("REPLACE_EXAM").post(ExaminationActivity.STATE_EXAM_ING);
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * This screen shows no questions, results or hand-in, so these callbacks do nothing.
     */
    @Override
    public void setExamQuestion(List<QuestionBean> questionBeanList, Set<Long> resolved) {

    }

    @Override
    public void setExamResult(ExamResultBean examResultBean) {

    }

    @Override
    public void handInComplete(boolean isSuccess) {

    }

}
