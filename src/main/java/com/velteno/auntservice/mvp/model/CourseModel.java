/*
 * Fragment-scoped model for the course list. getAllCourse() sends a parameter map to
 * CourseService, and getCourseTypeList() asks HomeService for the course type list. Both return
 * the Retrofit Observable untouched, so no threading or error handling happens here. The injected
 * Gson and Application are set after construction and nulled by onDestroy().
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.CourseContract;
import com.velteno.auntservice.mvp.model.api.service.CourseService;
import com.velteno.auntservice.mvp.model.api.service.HomeService;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.CourseTypeBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CourseModel extends BaseModel implements CourseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then both injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The result is one paged list wrapped in BaseListBean inside BaseResponse, unlike
     * getCourseTypeList, which uses BaseListResponse.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getAllCourse(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getAllCourse(params);
    }

    @Override
    public Observable<BaseListResponse<CourseTypeBean>> getCourseTypeList() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCourseTypeList();
    }
}
