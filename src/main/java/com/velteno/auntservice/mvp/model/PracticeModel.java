package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.PracticeContract;

import javax.inject.Inject;

/**
 * 总结一下 Model 的职责: Model 层主要用于定义操作数据的方法, 如通过 retrofit 请求服务器和通过 Cache 读取缓存 的功能都应该定义 Model 的方法中, 然后在 Presenter 中按照业务逻辑通过调用 Model 的方法获取数据
 */


@ActivityScope
public class PracticeModel extends BaseModel implements PracticeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PracticeModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
    }


    /**
     * Clears the injected fields after the base cleanup. This model declares no data methods, so
     * destroy leaves it holding nothing of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
