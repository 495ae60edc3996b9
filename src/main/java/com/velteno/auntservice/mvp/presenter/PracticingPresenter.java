/*
 * Drives one practice session for an exam and course. getPracticeDetail loads the summary,
 * getPracticeQuestion loads the questions and rebuilds the state of those already answered,
 * submitAnswer sends one graded question, and resetPractice clears the server record and reloads
 * the summary. The presenter keeps no answer state. That state lives in the QuestionBean objects
 * passed between the view and these methods. Server failures show msg, and request errors go to
 * mErrorHandler.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.PracticingContract;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.exam.PracticeSummaryBean;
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
 * Description:提高练习（练习总览和答题界面共用）
 */
@FragmentScope
public class PracticingPresenter extends BasePresenter<PracticingContract.Model, PracticingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PracticingPresenter(PracticingContract.Model model, PracticingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取练习总览
     */
    public void getPracticeDetail(long examId, String courseId) {
        mModel.getPracticeSummary(examId, courseId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PracticeSummaryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PracticeSummaryBean> response) {
                        if (response.isSuccess()) {
                            // Only the success flag is checked, so the summary is passed on
                            // exactly as returned, even if it is null.
                            mRootView.setPracticeDetail(response.getData());
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 获取练习题目. A question answered before (isRight 1 or 2) gets its chosen options
     * (chooseOptionId, comma-separated) checked and all its options locked, as after answering,
     * and goes into the answered set.
     */
    public void getPracticeQuestion(long examId, String courseId) {
        mModel.getPracticeQuestion(examId, courseId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseListResponse<QuestionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseListResponse<QuestionBean> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.msg);
                            return;
                        }
                        // A null list becomes an empty one, so the view always gets a list and a
                        // set.
                        List<QuestionBean> list = response.getData() == null ? new ArrayList<>() : response.getData();
                        Set<Long> resolved = new HashSet<>();
                        for (QuestionBean question : list) {
                            // Unanswered questions keep their options untouched and stay out of
                            // the resolved set.
                            if (question.getIsRight() == QuestionBean.NO_ANSWER) continue;
                            resolved.add(question.getPracticeQuestionId());
                            // For example, "12,15" becomes ["12","15"]. A null or empty value
                            // gives an empty list, so no option is checked but all of them are
                            // still locked.
                            List<String> chosen = TextUtils.isEmpty(question.getChooseOptionId())
                                    ? new ArrayList<>() : Arrays.asList(question.getChooseOptionId().split(","));
                            for (QuestionOptionBean option : question.getOptionList()) {
                                // Option ids are compared as strings: option 15 becomes "15" and
                                // matches the split entry.
                                if (chosen.contains(String.valueOf(option.getPracticeQuestionOptionId()))) {
                                    option.setCheck(true);
                                }
                                // The lock is set on every option of an answered question, chosen
                                // or not.
                                option.setHasCheck(true);
                            }
                        }
                        // resolved holds practiceQuestionIds, and a repeated id is stored once.
                        mRootView.setPracticeQuestion(list, resolved);
                    }
                });
    }

    /**
     * 清除练习数据，成功后重新加载总览
     */
    public void resetPractice(long examId, String courseId) {
        mModel.resetPractice(examId, courseId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            // The summary is reloaded only after a successful reset, so it shows
                            // the cleared record.
                            getPracticeDetail(examId, courseId);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 提交一道练习题: the choice and the result the question was just graded with.
     */
    public void submitAnswer(QuestionBean question, String courseId) {
        // Checked option ids are joined in option-list order. Checking 12 and 15 gives "12,15",
        // and checking none gives "". This is the same format getPracticeQuestion splits when it
        // reloads.
        StringBuilder ids = new StringBuilder();
        for (QuestionOptionBean option : question.getOptionList()) {
            if (option.isCheck()) {
                ids.append(ids.length() > 0 ? "," : "").append(option.getPracticeQuestionOptionId());
            }
        }
        // The string is stored on the bean before sending, so the bean carries exactly what the
        // server receives.
        question.setChooseOptionId(ids.toString());
        Map<String, Object> map = new HashMap<>();
        map.put("examinationId", question.getExaminationId());
        map.put("practiceQuestionId", question.getPracticeQuestionId());
        map.put("chooseOptionId", question.getChooseOptionId());
        // isRight is read from the bean as the caller set it. This method does no grading.
        map.put("isRight", question.getIsRight());
        map.put("courseId", courseId);
        mModel.submitPractice(map).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Success produces no view call and no reload. Only a failure shows the
                        // server's message.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected helpers are released after the base cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
