/*
 * Gives the presenter the course-type list by obtaining the HomeService Retrofit interface from
 * the repository manager and returning that call's Observable unchanged. Gson and Application are
 * set by field injection after construction and cleared in onDestroy.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.HomeContract;
import com.velteno.auntservice.mvp.model.api.service.HomeService;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.home.CourseTypeBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fragment-scoped, like the other models behind fragments, so an instance lives with its
 * fragment's component.
 */
@FragmentScope

public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * BaseModel's teardown runs first, then the two injected references are dropped. After this
     * both fields are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * No threading, mapping or error handling is added here; the subscriber gets the raw
     * BaseListResponse and must handle failures itself.
     */
    @Override
    public Observable<BaseListResponse<CourseTypeBean>> getCourseTypeList() {
        return mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getCourseTypeList();
    }
}
