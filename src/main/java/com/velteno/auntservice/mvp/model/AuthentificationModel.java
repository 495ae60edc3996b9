/*
 * Activity-scoped model for filling in identity verification: each data method obtains the
 * MineService Retrofit interface from the repository manager and returns the service's observable
 * unchanged. Because no operators are added, the caller subscribes, chooses threads and handles
 * errors. It covers uploading an ID card image, three identifier calls that take a parameter map,
 * and loading the stored ID card images.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.AuthentificationContract;
import com.velteno.auntservice.mvp.model.api.service.MineService;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.AuthInfoBean;
import com.velteno.auntservice.mvp.model.entity.mine.IdCardBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Description : 填写认证信息
 */
@ActivityScope
public class AuthentificationModel extends BaseModel implements AuthentificationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AuthentificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Drops the injected references once the base teardown has run.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<IdCardBean>> upLoadIdCardImg(MultipartBody.Part file) {
        // The second argument is fixed to "1" here, so every upload through this model sends the
        // same value for it alongside the file part.
        return mRepositoryManager.obtainRetrofitService(MineService.class).upLoadIdCardImg(file,"1");
    }

    @Override
    public Observable<BaseResponse<AuthInfoBean>> identifier(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).identifier(map);
    }

    @Override
    public Observable<BaseResponse> oldIdentifier(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).oldIdentifier(map);

    }

    @Override
    public Observable<BaseResponse> syncIdentifier(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).syncIdentifier(map);
    }

    @Override
    public Observable<BaseResponse<AuthInfoBean>> initIDCardImg() {
        // Takes no arguments and passes nothing to the service, so the request goes out exactly as
        // getIdCardImg defines it.
        return mRepositoryManager.obtainRetrofitService(MineService.class).getIdCardImg();
    }
}
