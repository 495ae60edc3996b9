/*
 * Fetches the lists behind a course home screen: banners, work types, teachers, and several kinds
 * of paged course lists. Each request method gets HomeService from the repository manager and
 * returns that call's Observable unchanged. Nothing is mapped, cached or scheduled here, so the
 * subscriber decides when the request runs and on which thread. The Gson and Application fields
 * are filled after construction and cleared in onDestroy, and none of the request methods read
 * them. Fragment scope means one instance is shared within a fragment component.
 */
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

@FragmentScope
public class RecommendModel extends BaseModel implements RecommendContract.Model {

    /**
     * RecommendModel_Factory sets this after the constructor returns, so it is null inside the
     * constructor and null again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Dagger reaches this constructor through RecommendModel_Factory. The manager is handed to
     * BaseModel, and the request methods below use it as mRepositoryManager.
     */
    @Inject
    public RecommendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. The two injected fields are then nulled so this model no
        // longer holds the Gson and Application references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Banner and work type come back as flat list responses with no paging. The paged course calls
     * below wrap their lists in BaseListBean.
     */
    @Override
    public Observable<BaseListResponse<BannerBean>> banner() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getBanner();
    }

    /**
     * freeType is forwarded unchecked. The result is a flat list with no page arguments, unlike
     * the paged course calls that follow.
     */
    @Override
    public Observable<BaseListResponse<CommonCourseBean>> getHotCourse(int freeType) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHotCourse(freeType);
    }

    /**
     * page and pageSize pass straight through with no default or lower bound. For example, page 0
     * or pageSize 0 reaches the service as given, so the caller must keep values valid.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getSelectCourse(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getSelectCourse(page, pageSize);
    }

    /**
     * This goes to HomeService.getSpecialOfferCourse, not to a service method named
     * getLimitCourse; change that call when this request changes.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLimitCourse(int page, int pageSize){
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getSpecialOfferCourse(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getFreeCourse(int page, int pageSize){
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getFreeCourse(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCombinationCourse(int page, int pageSize){
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCombinationCourse(page, pageSize);
    }

    @Override
    public Observable<BaseListResponse<WorkTypeBean>> getWorkType() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getWorkType();
    }

    /**
     * workType narrows the paged list and is sent without validation, null included, together with
     * the page pair.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getProCourse(String workType, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getProCourse(workType, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getInterestCourse(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getInterestCourse(page, pageSize);
    }

    /**
     * SearchModel calls the same service method.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLearningCourse(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getLearningCourse(page, pageSize);
    }

    /**
     * The map is sent as the request's parameters exactly as the caller built it. Its keys and
     * value types are the caller's choice, and SearchModel.getTeacher hands the same kind of map
     * to this same service method.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String, Object> json) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTeacher(json);
    }

    /**
     * teacherId selects whose courses come back and, like the paging pair, is forwarded without
     * checks.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getTeacherCourse(String teacherId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTeacherCourse(teacherId, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCertCourse(int page, int pageSize){
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCertCourse(page, pageSize);
    }
}
