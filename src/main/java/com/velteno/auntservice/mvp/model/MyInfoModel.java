/*
 * Wraps three MineService requests for an activity-scoped presenter: updating info from a map,
 * uploading an ID-card image as one multipart part, and fetching user info. Each method gets the
 * Retrofit proxy from BaseModel's repository manager and returns its Observable without
 * subscribing. Gson and Application arrive by field injection after the constructor and are
 * cleared in onDestroy().
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.MyInfoContract;
import com.velteno.auntservice.mvp.model.api.service.MineService;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.IdCardBean;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * 总结一下 Model 的职责: Model 层主要用于定义操作数据的方法, 如通过 retrofit 请求服务器和通过 Cache 读取缓存 的功能都应该定义
 * Model 的方法中, 然后在 Presenter 中按照业务逻辑通过调用 Model 的方法获取数据
 */
@ActivityScope
public class MyInfoModel extends BaseModel implements MyInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Runs BaseModel's teardown before dropping the two injected references, so the
        // Application is no longer held by this model once it is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<String>> updateInfo(Map<String, Object> params) {
        // The parameter map is forwarded untouched; building and validating its entries is the
        // caller's job.
        return mRepositoryManager.obtainRetrofitService(MineService.class).updateInfo(params);
    }

    @Override
    public Observable<BaseResponse<IdCardBean>> upLoadIdCardImg(MultipartBody.Part file) {
        // The second argument is fixed at "1" here, so every upload made through this model sends
        // that same value with the file, and callers cannot change it.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .upLoadIdCardImg(file, "1");
    }

    @Override
    public Observable<BaseResponse<UserBean>> getUserInfo() {
        // Uses the same service call as MineModel.getUserdata(), so both models receive the same
        // response type.
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserInfo();
    }
}
