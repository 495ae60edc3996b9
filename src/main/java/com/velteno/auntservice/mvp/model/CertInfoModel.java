/*
 * Activity-scoped model for certificate details: its one data call looks up MineService through
 * the repository manager and returns the getCertDetail observable for the given id without
 * transforming it. onDestroy clears the injected Gson and Application after the base cleanup.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.CertInfoContract;
import com.velteno.auntservice.mvp.model.api.service.MineService;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.CertDetailBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CertInfoModel extends BaseModel implements CertInfoContract.Model {
    @Inject
    Gson mGson;

    @Inject
    Application mApplication;

    @Inject
    public CertInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The certificate id goes to the service exactly as given, and the result arrives wrapped in a
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse<CertDetailBean>> getCertDetail(String certId) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getCertDetail(certId);
    }
}
