/*
 * Returns the getOtherHotCert list to its presenter by obtaining the MineService Retrofit
 * interface from the repository manager and handing back its Observable unchanged.
 * Activity-scoped; Gson and Application arrive by field injection and are cleared in onDestroy.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.LearningOutcomeCenterContract;
import com.velteno.auntservice.mvp.model.api.service.MineService;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.mine.OtherHotCertBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope

public class LearningOutcomeCenterModel extends BaseModel implements LearningOutcomeCenterContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearningOutcomeCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }



    /**
     * Takes no arguments and adds no mapping or error handling, so the subscriber receives the
     * service's BaseListResponse directly.
     */
    @Override
    public Observable<BaseListResponse<OtherHotCertBean>> getOtherHotCert() {
        return mRepositoryManager
                .obtainRetrofitService(MineService.class)
                .getOtherHotCert();
    }
}
