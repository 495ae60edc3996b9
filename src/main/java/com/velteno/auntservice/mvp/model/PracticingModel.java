package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.PracticingContract;
import com.velteno.auntservice.mvp.model.api.service.ExamService;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.exam.PracticeSummaryBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 总结一下 Model 的职责: Model 层主要用于定义操作数据的方法, 如通过 retrofit 请求服务器和通过 Cache 读取缓存 的功能都应该定义
 * Model 的方法中, 然后在 Presenter 中按照业务逻辑通过调用 Model 的方法获取数据
 */
@FragmentScope
public class PracticingModel extends BaseModel implements PracticingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PracticingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Nulls the injected fields after the base cleanup. None of the requests below use them, but
     * nothing may touch them after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * examId and courseId go to the service unchecked. The question list below is requested
     * with the same pair, so both calls should be given matching values.
     */
    @Override
    public Observable<BaseResponse<PracticeSummaryBean>> getPracticeSummary(long examId,
                                                                            String courseId) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class)
                .getPracticeSummary(examId, courseId);
    }

    @Override
    public Observable<BaseListResponse<QuestionBean>> getPracticeQuestion(long examId,
                                                                          String courseId) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class)
                .getPracticeQuestion(examId, courseId);
    }

    /**
     * Takes the same two ids as the two queries above and passes both on as given.
     */
    @Override
    public Observable<BaseResponse<String>> resetPractice(long examId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class)
                .resetPractice(examId, courseId);
    }

    /**
     * Forwards the whole params map. Key names and values are left entirely to the caller.
     */
    @Override
    public Observable<BaseResponse<String>> submitPractice(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class).submitPractice(params);
    }
}
