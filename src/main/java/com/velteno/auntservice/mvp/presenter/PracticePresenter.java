/*
 * Connects the practice container's model and view through the injected constructor and adds no
 * requests of its own.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.mvp.contract.PracticeContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 提高练习容器页：练习内容由两个练习 fragment 各自的 PracticingPresenter 处理。
 * Holds injected references only so it can drop them on destroy.
 */
@ActivityScope
public class PracticePresenter extends BasePresenter<PracticeContract.Model, PracticeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PracticePresenter(PracticeContract.Model model, PracticeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base class cleanup runs before the four injected fields are nulled, so no reference
        // to the Application or the app-wide managers outlives the screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
