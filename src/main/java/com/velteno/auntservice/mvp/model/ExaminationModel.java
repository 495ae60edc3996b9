/*
 * Activity-scoped model for the examination screen that adds no data methods of its own. It only
 * holds the injected Gson and Application, and releases them in onDestroy() after the base
 * cleanup.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.ExaminationContract;

import javax.inject.Inject;

@ActivityScope
public class ExaminationModel extends BaseModel implements ExaminationContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ExaminationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
