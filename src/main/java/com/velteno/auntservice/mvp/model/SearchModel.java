/*
 * Supplies search data: teacher and course lists filtered by caller-built maps, the work-type and
 * course-type lists, a keyword list and the learning-course list. Each method gets HomeService
 * from the repository manager and returns its Observable with no transformation or scheduling.
 * Gson and Application are injected after construction and nulled in onDestroy, and no request
 * method reads them.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.SearchContract;
import com.velteno.auntservice.mvp.model.api.service.HomeService;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.CourseTypeBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;
import com.velteno.auntservice.mvp.model.entity.home.WorkTypeBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The filter map goes through unchanged to the same service method RecommendModel.getTeacher
     * uses.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String, Object> json) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTeacher(json);
    }

    /**
     * The map's entries become the search filters for HomeService.searchCourseByType. Null values
     * or an empty map are forwarded as they are, without checks.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCourseByType(Map<String, Object> json) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).searchCourseByType(json);
    }

    @Override
    public Observable<BaseListResponse<WorkTypeBean>> getWorkType(){
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getWorkType();
    }

    @Override
    public Observable<BaseListResponse<CourseTypeBean>> getCourseTypeList() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCourseTypeList();
    }

    /**
     * The keywords come back as a flat list of plain strings rather than beans, with no paging.
     */
    @Override
    public Observable<BaseListResponse<String>> getKeyWords() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getKeyWords();
    }

    /**
     * This uses the same service method as RecommendModel.getLearningCourse, so changing its
     * parameters affects both models.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLearningCourse(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getLearningCourse(page, pageSize);
    }
}
