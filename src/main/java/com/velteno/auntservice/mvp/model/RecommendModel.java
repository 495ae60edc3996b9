package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.RecommendContract;
import com.velteno.auntservice.mvp.model.api.service.HomeService;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.BannerBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;
import com.velteno.auntservice.mvp.model.entity.home.WorkTypeBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * One instance per fragment scope. Every query goes through the HomeService obtained from the
 * repository manager, and no request is sent until the returned Observable is subscribed.
 */
@FragmentScope
public class RecommendModel extends BaseModel implements RecommendContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RecommendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected fields after the base teardown. Any later read of mGson or mApplication
     * sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Banner and work type come back as flat list responses with no paging. The course calls below
     * wrap their lists in BaseListBean.
     */
    @Override
    public Observable<BaseListResponse<BannerBean>> banner() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getBanner();
    }

    @Override
    public Observable<BaseListResponse<CommonCourseBean>> getHotCourse(int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHotCourse(pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getSelectCourse(int pageSize, int page) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getSelectCourse(pageSize, page);
    }

    /**
     * The limit course list is served by getSpecialOfferCourse, not by a method named after it.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLimitCourse(int pageSize, int page){
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getSpecialOfferCourse(pageSize, page);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getFreeCourse(int pageSize, int page){
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getFreeCourse(pageSize, page);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCombinationCourse(int pageSize, int page){
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCombinationCourse(pageSize, page);
    }

    @Override
    public Observable<BaseListResponse<WorkTypeBean>> getWorkType() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getWorkType();
    }

    /**
     * workType is passed unchecked with the paging values, and null is not handled here.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getProCourse(String workType, int pageSize, int page) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getProCourse(workType, pageSize, page);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getInterestCourse(int pageSize, int page) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getInterestCourse(pageSize, page);
    }

    /**
     * The service method is spelled getLeaningCourse. SearchModel calls the same method.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLearningCourse(int pageSize, int page) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getLeaningCourse(pageSize, page);
    }

    /**
     * The map is handed to the service unchanged as the request, so its keys must match what
     * getTeacher expects.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String, Object> json) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTeacher(json);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getTeacherCourse(String teacherId, int pageSize, int page) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTeacherCourse(teacherId, pageSize, page);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCertCourse(int pageSize, int page){
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCertCourse(pageSize, page);
    }
}
