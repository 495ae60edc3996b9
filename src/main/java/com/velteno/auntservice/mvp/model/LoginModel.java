/*
 * Issues two LoginService requests for its presenter: one sends an SMS code request for a phone
 * number, the other logs in with a parameter map. Both obtain the Retrofit interface from the
 * repository manager and return its Observable unchanged. Activity-scoped; Gson and Application
 * are field-injected and cleared in onDestroy.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.LoginContract;
import com.velteno.auntservice.mvp.model.api.service.LoginService;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.LoginBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The phone string is passed on unchecked, and the raw BaseResponse type carries no typed body
     * for the caller to read.
     */
    @Override
    public Observable<BaseResponse> sendSMSCodeRequest(String phone) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).getPhoneVerificationCode(phone);
    }

    /**
     * The caller builds the whole map; this method adds and validates no keys.
     */
    @Override
    public Observable<BaseResponse<LoginBean>> login(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).login(param);
    }
}
