/*
 * Handles the network side of the tab login screen. It requests an SMS verification code for a
 * phone number and submits login parameters, both through the LoginService Retrofit interface
 * obtained from the repository manager. Results come back as Observables. Gson and Application are
 * field-injected and cleared in onDestroy.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.TabLoginContract;
import com.velteno.auntservice.mvp.model.api.service.LoginService;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.LoginBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class TabLoginModel extends BaseModel implements TabLoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TabLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The phone string is forwarded as is, with no format or null check here.
     */
    @Override
    public Observable<BaseResponse> sendSMSCodeRequest(String phone) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).getPhoneVerificationCode(phone);
    }

    /**
     * The caller decides which keys and values the map carries; this method adds none.
     */
    @Override
    public Observable<BaseResponse<LoginBean>> login(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).login(params);
    }
}
