/*
 * Fragment-scoped model for a course list: getCourseByType obtains HomeService from the repository
 * manager and returns its observable of a grouped course result for the given parameter map.
 * onDestroy releases the injected Gson and Application after the base teardown.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.CommonCourseContract;
import com.velteno.auntservice.mvp.model.api.service.HomeService;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseGroupBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CommonCourseModel extends BaseModel implements CommonCourseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommonCourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The map is forwarded as is, so the service decides which keys filter the query, not this
     * model.
     */
    @Override
    public Observable<BaseResponse<CommonCourseGroupBean>> getCourseByType(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCourseByType(map);
    }
}
