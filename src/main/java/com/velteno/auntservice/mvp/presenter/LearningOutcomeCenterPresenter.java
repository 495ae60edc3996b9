/*
 * Loads the certificates that other users are taking for the learning outcome center.
 * getOtherHotCert asks the model for the list, runs it through the shared scheduler transform tied
 * to the view, and passes the rows to the view or shows the server message. Transport errors go to
 * the injected error handler instead of the view. onDestroy drops the injected references after
 * the base cleanup.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.LearningOutcomeCenterContract;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.mine.OtherHotCertBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the certificates other users are taking.
 */
@ActivityScope
public class LearningOutcomeCenterPresenter extends BasePresenter<LearningOutcomeCenterContract.Model, LearningOutcomeCenterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearningOutcomeCenterPresenter(LearningOutcomeCenterContract.Model model, LearningOutcomeCenterContract.View rootView) {
        super(model, rootView);
    }

    public void getOtherHotCert() {
        // Takes no arguments; the model alone decides which list is fetched.
        mModel.getOtherHotCert()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseListResponse<OtherHotCertBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseListResponse<OtherHotCertBean> response) {
                        // A success is passed on as it is, with no null check, so a missing list
                        // reaches the view as null.
                        if (response.isSuccess()) {
                            mRootView.getOtherHotCert(response.getData());
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released once the base cleanup has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
