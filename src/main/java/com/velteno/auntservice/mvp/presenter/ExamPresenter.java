/*
 * Runs the requests behind one online exam: the summary, starting or resuming the attempt, loading
 * questions with earlier answers restored, saving a single answer, handing in the paper and
 * reading the result. Every request is keyed by the exam and course ids, goes through the shared
 * scheduler transform, and shows the server message when it fails. The question list is the state
 * passed between steps: getExamQuestion marks options as checked, the view changes isCheck,
 * submitQuestion turns the checked options into a chooseOptionId string, and handIn sends the
 * whole list. startExam and handIn also report a success flag to the view.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.ExamContract;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.exam.ExamResultBean;
import com.velteno.auntservice.mvp.model.entity.exam.ExamSummaryBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionOptionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Description:在线考试（开始界面、答题界面、完成界面共用）
 */
@FragmentScope
public class ExamPresenter extends BasePresenter<ExamContract.Model, ExamContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ExamPresenter(ExamContract.Model model, ExamContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取考试总览
     */
    public void getExamDetail(long examId, String courseId) {
        mModel.getExamSummary(examId, courseId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExamSummaryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExamSummaryBean> response) {
                        if (response.isSuccess()) {
                            mRootView.setExamDetail(response.getData());
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 开始（或继续）考试. The view hears back on failure and error too, so it can enable its
     * button again.
     */
    public void startExam(long examId, String courseId) {
        mModel.startExam(examId, courseId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // The message is shown before the view hears the outcome; a delivered
                        // response always leads to exactly one startExam call, true or false.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.msg);
                        }
                        mRootView.startExam(response.isSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the error handler report the failure first; then the
                        // view is told false so it does not wait forever.
                        super.onError(t);
                        mRootView.startExam(false);
                    }
                });
    }

    /**
     * 获取考试题目. Answers saved earlier in this attempt (chooseOptionId, comma-separated option
     * ids) are checked again, and every question with a checked option goes into the answered set.
     */
    public void getExamQuestion(long examId, String courseId) {
        mModel.getQuestion(examId, courseId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseListResponse<QuestionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseListResponse<QuestionBean> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.msg);
                            return;
                        }
                        // A null list becomes an empty one, so the view is still called, with no
                        // questions and an empty answered set.
                        List<QuestionBean> list = response.getData() == null ? new ArrayList<>() : response.getData();
                        // Ids of the questions that have at least one checked option; it is a set,
                        // so a question with two checked options is counted once.
                        Set<Long> resolved = new HashSet<>();
                        for (QuestionBean question : list) {
                            // An empty chooseOptionId gives an empty list instead of splitting ""
                            // into one blank entry, which could never equal a number's string
                            // form.
                            List<String> chosen = TextUtils.isEmpty(question.getChooseOptionId())
                                    ? new ArrayList<>() : Arrays.asList(question.getChooseOptionId().split(","));
                            for (QuestionOptionBean option : question.getOptionList()) {
                                // Ids are compared as strings. With chooseOptionId "11,13" and
                                // options 11, 12 and 13, options 11 and 13 get checked, and 12
                                // keeps whatever isCheck it already had.
                                if (chosen.contains(String.valueOf(option.getExamQuestionOptionId()))) {
                                    // This only sets the check and never clears it, so an option
                                    // that was already checked on the bean stays checked.
                                    option.setCheck(true);
                                }
                                // Tested after the merge for each option, so a question counts as
                                // answered whether its check came from the saved ids or was
                                // already on the bean.
                                if (option.isCheck()) {
                                    resolved.add(question.getExamQuestionId());
                                }
                            }
                        }
                        // The restored list and the answered set go to the view together, so both
                        // come from the same pass.
                        mRootView.setExamQuestion(list, resolved);
                    }
                });
    }

    /**
     * 保存一道题的答案
     */
    public void submitQuestion(QuestionBean question, String courseId) {
        // Written back onto the bean before the request, so the local question keeps the new
        // answer even if the save fails. With no option checked, this becomes "".
        question.setChooseOptionId(checkedIds(question));
        // The values mix long ids and strings, so the map holds Object.
        Map<String, Object> map = new HashMap<>();
        map.put("examinationId", question.getExaminationId());
        map.put("examQuestionId", question.getExamQuestionId());
        map.put("chooseOptionId", question.getChooseOptionId());
        map.put("courseId", courseId);
        mModel.submitQuestion(map).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // A successful save is silent. A failure only shows the message, and the
                        // view gets no callback in either case.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 交卷: the whole list goes up with each option's isCheck; the server grades it.
     */
    public void handIn(List<QuestionBean> questions, String courseId) {
        mModel.handIn(questions, courseId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.msg);
                        }
                        // For any delivered response the view gets handInComplete with the success
                        // flag. onError is not overridden here, so after a transport error only
                        // the error handler reacts and handInComplete is not called.
                        mRootView.handInComplete(response.isSuccess());
                    }
                });
    }

    /**
     * 获取考试成绩
     */
    public void getExamResult(long examId, String courseId) {
        mModel.getExamResult(examId, courseId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExamResultBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExamResultBean> response) {
                        if (response.isSuccess()) {
                            mRootView.setExamResult(response.getData());
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Ids of the checked options joined by commas, e.g. "11,13".
     */
    private String checkedIds(QuestionBean question) {
        // Trace: with option 11 checked, 12 unchecked and 13 checked, the first append adds "11"
        // with no comma because the length is 0, and the second adds ",13". If nothing is checked
        // the result is "".
        StringBuilder ids = new StringBuilder();
        for (QuestionOptionBean option : question.getOptionList()) {
            if (option.isCheck()) {
                ids.append(ids.length() > 0 ? "," : "").append(option.getExamQuestionOptionId());
            }
        }
        return ids.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base cleanup, as in the other presenters.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
