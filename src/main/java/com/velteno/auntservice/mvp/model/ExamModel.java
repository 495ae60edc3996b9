/*
 * Wraps the exam flow's network calls: summary, question list, question submission from a
 * parameter map, hand-in of a question list, result, and exam start. Each maps to one ExamService
 * method and returns its Observable without extra operators. The model keeps no exam state between
 * calls, so callers must pass the same examId and courseId to each step themselves. Gson and
 * Application are field-injected after construction and cleared in onDestroy().
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.ExamContract;
import com.velteno.auntservice.mvp.model.api.service.ExamService;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.exam.ExamResultBean;
import com.velteno.auntservice.mvp.model.entity.exam.ExamSummaryBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment-scoped exam model, and every call goes to ExamService. Most calls identify the exam by
 * exam id plus course id, so both must match the course being examined.
 */
@FragmentScope
public class ExamModel extends BaseModel implements ExamContract.Model {

    /**
     * Set by ExamModel_MembersInjector after the constructor runs, and nulled in onDestroy().
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ExamModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ExamSummaryBean>> getExamSummary(long examId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getExamSummary(examId, courseId);
    }

    /**
     * Returns a BaseListResponse of questions rather than a BaseResponse, so its list wrapper
     * differs from the other calls.
     */
    @Override
    public Observable<BaseListResponse<QuestionBean>> getQuestion(long examId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getQuestion(examId, courseId);
    }

    /**
     * The parameter map is forwarded untouched, so its keys must match what
     * ExamService.submitQuestion expects.
     */
    @Override
    public Observable<BaseResponse<String>> submitQuestion(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class).submitQuestion(params);
    }

    /**
     * Sends the whole QuestionBean list as given, with no exam id; the course id is the only other
     * value passed.
     */
    @Override
    public Observable<BaseResponse<String>> handIn(List<QuestionBean> questions, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class).handIn(questions, courseId);
    }

    @Override
    public Observable<BaseResponse<ExamResultBean>> getExamResult(long examId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getExamResult(examId, courseId);
    }

    @Override
    public Observable<BaseResponse<String>> startExam(long examId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class).startExam(examId, courseId);
    }
}
