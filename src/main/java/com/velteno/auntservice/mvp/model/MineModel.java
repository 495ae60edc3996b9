/*
 * Exposes four MineService requests to a fragment-scoped presenter. Each one takes the Retrofit
 * service proxy from the repository manager held by BaseModel and returns that proxy's Observable
 * unchanged. Nothing is subscribed here, so threading, retries and error handling are left to the
 * caller. Gson and Application come in through field injection after construction and are cleared
 * in onDestroy().
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.MineContract;
import com.velteno.auntservice.mvp.model.api.service.MineService;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.CourseLearnedBean;
import com.velteno.auntservice.mvp.model.entity.mine.LearningOutComeBean;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 总结一下 Model 的职责: Model 层主要用于定义操作数据的方法, 如通过 retrofit 请求服务器和通过 Cache 读取缓存 的功能都应该定义
 * Model 的方法中, 然后在 Presenter 中按照业务逻辑通过调用 Model 的方法获取数据
 */

@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // BaseModel's cleanup runs first; the two injected references are cleared afterwards, so
        // any later read of mGson or mApplication sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserBean>> getUserdata() {
        // The service is looked up again on every call instead of being kept in a field, so reuse
        // of the proxy is up to the repository manager.
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserInfo();
    }

    @Override
    public Observable<BaseResponse<CourseLearnedBean>> getCenterData() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserLearned();
    }

    @Override
    public Observable<BaseResponse<LearningOutComeBean>> getLearningOutCome() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getLearningOutCome();
    }

    @Override
    public Observable<BaseResponse> updateWorkerState(Map<String, String> params) {
        // The map reaches the service as given, with no keys added or checked here, and the raw
        // BaseResponse carries no typed payload back.
        return mRepositoryManager.obtainRetrofitService(MineService.class).updateWorkerState(params);
    }
}
