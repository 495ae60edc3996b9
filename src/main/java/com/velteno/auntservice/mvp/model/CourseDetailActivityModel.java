/*
 * Supplies the course detail screen's network data. Each contract method asks the repository
 * manager for a Retrofit service and returns that service call's Observable unchanged. Course
 * info, chapters, comments, recommendations, ordering, watch-record sync and certificates go to
 * CourseService, and the exam result goes to ExamService. No scheduling, caching or error handling
 * is added here, so subscribers handle those. The injected Gson and Application are set after
 * construction and cleared in onDestroy().
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.CourseDetailContract;
import com.velteno.auntservice.mvp.model.api.service.CourseService;
import com.velteno.auntservice.mvp.model.api.service.ExamService;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.course.CertBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseCatalogueBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseCommentBean;
import com.velteno.auntservice.mvp.model.entity.course.SyncBean;
import com.velteno.auntservice.mvp.model.entity.exam.ExamResultBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Activity-scoped: within one activity component, Dagger hands out a single instance.
 */
@ActivityScope
public class CourseDetailActivityModel extends BaseModel implements CourseDetailContract.Model {
    /**
     * Field-injected after the constructor runs and set to null by onDestroy(), so it is only
     * usable between those two points.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseDetailActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base cleanup first, then clears both injected references; any later use of mGson
     * or mApplication would see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CourseBean>> getCourseDetail(String courseId) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCourseInfo(courseId);
    }

    @Override
    public Observable<BaseResponse<List<CourseCatalogueBean>>> getCourseChapter(String courseId) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCourseChapterInfo(courseId);
    }

    /**
     * Calls a different overload of CourseService.getCourseChapterInfo than getCourseChapter does.
     * This one takes a parameter map and yields common course items rather than catalogue entries.
     */
    @Override
    public Observable<BaseResponse<List<CommonCourseBean>>> getCombinationCourseCatalogs(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCourseChapterInfo(params);
    }

    /**
     * pageIndex and pageSize go through unchanged, so no range check happens here.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CourseCommentBean>>> getCourseComment(String courseId, int pageIndex, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCourseCommentList(courseId, pageIndex, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCourseRecommend(String courseId, int pageIndex, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getRecommendCourseList(courseId, pageIndex, pageSize);
    }

    /**
     * Forwards the parameter map to orderNewCourse; the response body is a plain String.
     */
    @Override
    public Observable<BaseResponse<String>> getOrderUrl(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).orderNewCourse(params);
    }

    @Override
    public Observable<BaseResponse<SyncBean>> syncWatchRecord(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).syncWatchRecord(params);
    }

    @Override
    public Observable<BaseResponse<CertBean>> getCertDetail(long examinationId, long certificateId, String courseId) {
        // courseId is sent as a String, while the two ids before it are longs.
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCertDetail(examinationId, certificateId, courseId);
    }

    /**
     * Makes the same ExamService request as ExamModel.getExamResult, from the detail screen's own
     * model.
     */
    @Override
    public Observable<BaseResponse<ExamResultBean>> getExamResult(long examId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getExamResult(examId, courseId);
    }


}
