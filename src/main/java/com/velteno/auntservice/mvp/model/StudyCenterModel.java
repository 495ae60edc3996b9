/*
 * Supplies the paged course lists for the study center screen as network requests. Each getter
 * asks the repository manager for the MineService Retrofit interface and returns that service
 * call's Observable unchanged. The four getters differ only in which service method they call.
 * Gson and Application are field-injected after construction and dropped in onDestroy.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.StudyCenterContract;
import com.velteno.auntservice.mvp.model.api.service.MineService;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.StudyCenterCourseBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyCenterModel extends BaseModel implements StudyCenterContract.Model {
    /**
     * Set by field injection after the constructor runs, so both are still null while the
     * constructor executes.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the references after the base teardown so that a destroyed model no longer holds
        // the Application or Gson.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * pageNum and pageSize are forwarded unchecked to the service, and the request runs only when
     * the returned Observable is subscribed.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getStudyCourse(int pageNum,
                                                                                        int pageSize) {
        // The service is looked up on every call instead of being kept in a field, so whether
        // instances are shared is left to the repository manager.
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserStudyCourse(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getPurchaseCourse(
            int pageNum,
            int pageSize) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserPurchaseCourse(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getPeopleLearnCourse(
            int pageNum,
            int pageSize) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getPeopleLearnCourse(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getInterestCourse(int pageNum,
                                                                                            int pageSize) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getInterestCourse(pageNum, pageSize);
    }
}
