/*
 * Wraps the LoginService calls for requesting a phone verification code, registering an account
 * and resetting a password. Each method returns the service's Observable untouched, so the caller
 * subscribes and chooses threads. Gson and Application are field-injected after construction and
 * nulled in onDestroy, and the request methods never read them.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.RegisterContract;
import com.velteno.auntservice.mvp.model.api.service.LoginService;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> sendSMSCodeRequest(String phoneNo) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).getPhoneVerificationCode(phoneNo);
    }

    /**
     * The request map reaches the service exactly as the caller built it, with no keys added or
     * checked. resetPwd below passes its map to resetPWD the same way.
     */
    @Override
    public Observable<BaseResponse> register(Map<String, Object> request) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).register(request);
    }

    @Override
    public Observable<BaseResponse> resetPwd(Map<String, Object> request) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).resetPWD(request);
    }
}
