/*
 * Presenter for the exam container screen, and it sends no requests. It only takes the model, the
 * view and four injected objects. On destroy it runs the base cleanup and then nulls those
 * injected references.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.mvp.contract.ExaminationContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 考试容器页：考试内容由三个考试 fragment 各自的 ExamPresenter 处理。
 * Holds injected references only so it can drop them on destroy.
 */
@ActivityScope
public class ExaminationPresenter extends BasePresenter<ExaminationContract.Model, ExaminationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ExaminationPresenter(ExaminationContract.Model model, ExaminationContract.View rootView) {
        // The model and view go to BasePresenter, which keeps them as the mModel and mRootView
        // that subclasses use.
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so that nothing here still points at the application or
        // app manager.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
