/*
 * Serves several course lists and a teacher list to its presenter, one method per list. Each
 * method obtains the HomeService Retrofit interface from the repository manager and returns its
 * Observable as is. Most calls pass a page number and page size straight through; the hot-course
 * call sends only freeType, the professional and teacher-course calls put a String ahead of the
 * paging pair, and the teacher query takes a caller-built map. Activity-scoped; Gson and
 * Application are field-injected and released in onDestroy.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.HomeMoreContract;
import com.velteno.auntservice.mvp.model.api.service.HomeService;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope

public class HomeMoreModel extends BaseModel implements HomeMoreContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeMoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown runs first, then the Gson and Application references are cleared. None of the
     * request methods below read these fields, so clearing them does not affect the requests.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * This list is not paged: only freeType is sent, and the result is a flat BaseListResponse
     * rather than a BaseResponse wrapping a BaseListBean.
     */
    @Override
    public Observable<BaseListResponse<CommonCourseBean>> getHotCourse(int freeType) {
        return mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getHotCourse(freeType);
    }

    /**
     * pageNum and pageSize reach the service unchecked, so a zero or negative value is passed on
     * as given.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getSelectCourse(int pageNum, int pageSize) {
        return mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getSelectCourse(pageNum, pageSize);
    }

    /**
     * The names differ here: the contract's getLimitCourse calls
     * HomeService.getSpecialOfferCourse.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLimitCourse(int pageNum, int pageSize) {
        return mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getSpecialOfferCourse(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getFreeCourse(int pageNum, int pageSize) {
        return mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getFreeCourse(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCombinationCourse(int pageNum, int pageSize) {
        return mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getCombinationCourse(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getProCourse(String workType, int pageNum, int pageSize) {
        // workType comes before the paging pair and is passed as a String without conversion.
        return mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getProCourse(workType, pageNum, pageSize);
    }

    /**
     * The map goes to the service exactly as the caller built it; no keys are added and nothing is
     * validated here.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String, Object> param) {
        return mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getTeacher(param);
    }

    /**
     * teacherId is forwarded as a String together with the paging pair; an empty or null id is not
     * checked here.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getTeacherCourse(String teacherId, int pageNum, int pageSize) {
        return mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getTeacherCourse(teacherId, pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCertCourse(int pageNum, int pageSize) {
        return mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getCertCourse(pageNum, pageSize);
    }

}
