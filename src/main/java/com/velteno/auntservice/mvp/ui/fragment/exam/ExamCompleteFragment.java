/*
 * Shows the result of a finished exam. onCreate reads the exam and course ids from the fragment
 * arguments, and initData asks the presenter for the result. setExamResult fills in the score,
 * colours and hint text and records isPass, certId and certName. The two buttons read that state:
 * practice opens the practice screen, and the second button either opens the certificate or posts
 * an event asking for the exam to restart. Until a result arrives, isPass is false, so the second
 * button restarts the exam. The other View callbacks do nothing on this page.
 */
package com.velteno.auntservice.mvp.ui.fragment.exam;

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
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerExamCompleteComponent;
import com.velteno.auntservice.mvp.base.BaseTrainFragment;
import com.velteno.auntservice.mvp.contract.ExamContract;
import com.velteno.auntservice.mvp.model.entity.exam.ExamResultBean;
import com.velteno.auntservice.mvp.model.entity.exam.ExamSummaryBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;
import com.velteno.auntservice.mvp.presenter.ExamPresenter;
import com.velteno.auntservice.mvp.ui.activity.cert.CertInfoActivity;
import com.velteno.auntservice.mvp.ui.activity.exam.ExaminationActivity;
import com.velteno.auntservice.mvp.ui.activity.practice.PracticeActivity;
import com.velteno.auntservice.utils.ClickUtil;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.List;
import java.util.Set;

/**
 * 考试完成页
 *
 */
public class ExamCompleteFragment extends BaseTrainFragment<ExamPresenter> implements ExamContract.View {

    /**
     * Filled in by ExamCompleteFragment_ViewBinding.
     */
    @BindView(R.id.tv_exam_score)
    TextView mExamScoreTV;
    @BindView(R.id.tv_exam_score_end)
    TextView mExamScoreEndTV;
    @BindView(R.id.tv_exam_complete_hint)
    TextView mExamCompleteHintTV;
    @BindView(R.id.btn_exam_practice)
    MaterialButton mExamPracticeBtn;
    @BindView(R.id.btn_exam_again)
    MaterialButton mExamAgainBtn;

    /**
     * Set only by setExamResult; it decides what the second button does.
     */
    private boolean isPass = false;// 是否合格
    private long certId = 0;// 证书id
    private String certName = "";// 证书name
    private long mExamId;
    private String mCourseId;

    /**
     * Needed when the system recreates the fragment; the arguments bundle is restored and read
     * again in onCreate.
     */
    public ExamCompleteFragment() {
    }

    /**
     * The ids go into the arguments instead of fields so they outlive a recreation of the
     * fragment.
     */
    public ExamCompleteFragment(long examId, String courseId) {
        Bundle args = new Bundle();
        args.putLong("examId", examId);
        args.putString("courseId", courseId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read back from the arguments, which a fragment the system recreates keeps.
        mExamId = getArguments().getLong("examId");
        mCourseId = getArguments().getString("courseId");
    }

    public static ExamCompleteFragment newInstance(long examId, String courseId) {
        return new ExamCompleteFragment(examId, courseId);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerExamCompleteComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_complete, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests the result for the ids read in onCreate; setExamResult is the View method that
        // takes it.
        mPresenter.getExamResult(mExamId, mCourseId);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.btn_exam_practice, R.id.btn_exam_again})
    public void onViewClick(View view) {
        // Ignores taps that ClickUtil counts as too close together.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_exam_practice:
                // Assumes the host is an ExaminationActivity; when the fragment is detached the
                // activity is null and an empty exam name is passed.
                ExaminationActivity activity = (ExaminationActivity) getActivity();
                String examName = "";
                if (activity != null) {
                    examName = activity.getExamName();
                }
                PracticeActivity.startActivity(getContext(), mExamId, examName, mCourseId);
                break;
            case R.id.btn_exam_again:
                // A pass opens the certificate info screen with certId as a string and mode 3.
                // Otherwise STATE_EXAM_START is posted on the "REPLACE_EXAM" channel.
                if (isPass) {
                    CertInfoActivity.startActivity(getActivity(), String.valueOf(certId), certName, 3);
                } else {
                    // 再次考试
                    LiveEventBus.get("REPLACE_EXAM").post(ExaminationActivity.STATE_EXAM_START);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setExamResult(ExamResultBean examResult) {
        // A null result leaves the page at its defaults, with isPass still false.
        if (examResult == null) return;
        mExamScoreTV.setText(String.valueOf(examResult.getGrade()));
        // Only a hasPass value of 1 counts as passed; any other value is a fail.
        isPass = examResult.getHasPass() == 1;
        certId = examResult.getCertificateId();
        certName = examResult.getCertificateName();
        if (isPass) {
            // On a pass both score texts turn orange, practice is hidden, and the second button is
            // relabelled to open the certificate.
            mExamScoreTV.setTextColor(0xFFFB9F4A);
            mExamScoreEndTV.setTextColor(0xFFFB9F4A);
            mExamCompleteHintTV.setText("恭喜你通过本次考试");
            mExamPracticeBtn.setVisibility(View.GONE);
            mExamAgainBtn.setText("查看证书");
        } else {
            // On a fail both score texts turn green and both buttons keep their layout state.
            mExamScoreTV.setTextColor(0xFF9FDC80);
            mExamScoreEndTV.setTextColor(0xFF9FDC80);
            mExamCompleteHintTV.setText("考试未通过");
        }
    }

    /**
     * Unused on this page; left empty.
     */
    @Override
    public void setExamQuestion(List<QuestionBean> questionList, Set<Long> resolved) {

    }

    @Override
    public void handInComplete(boolean isComplete) {

    }

    @Override
    public void startExam(boolean isSuccess) {

    }

    @Override
    public void setExamDetail(ExamSummaryBean examSummaryBean) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws if message is null, before the toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
