/*
 * Supplies two certificate lists to its presenter, getNotObtainedCert and getObtainedCert, each
 * read through the MineService Retrofit interface that the repository manager hands out. Both
 * Observables are returned unchanged. Gson and Application are field-injected and released in
 * onDestroy.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.LearningOutcomeContract;
import com.velteno.auntservice.mvp.model.api.service.MineService;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.mine.CertBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope

public class LearningOutcomeModel extends BaseModel implements LearningOutcomeContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearningOutcomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * BaseModel's teardown runs first; after that the two injected fields are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 未取得的证书
     */
    @Override
    public Observable<BaseListResponse<CertBean>> getNotObtainedCert() {
        // Both certificate calls take no parameters and return the same BaseListResponse<CertBean>
        // shape; they differ only in which service method is called.
        return mRepositoryManager
                .obtainRetrofitService(MineService.class)
                .getNotObtainedCert();
    }

    /**
     * 已取得的证书
     */
    @Override
    public Observable<BaseListResponse<CertBean>> getObtainedCert() {
        return mRepositoryManager
                .obtainRetrofitService(MineService.class)
                .getObtainedCert();
    }
}
