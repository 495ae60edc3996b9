/*
 * Loads the two certificate lists for the learning outcome screen: the certificates still being
 * worked toward and the ones already obtained. Each method sends its own model request through the
 * shared scheduler transform and calls its own matching method on the view. They share no state,
 * so they can be called in any order or alone, and their responses can arrive in either order. A
 * failure shows the server message; transport errors go to the injected error handler. onDestroy
 * releases the injected references.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.LearningOutcomeContract;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.mine.CertBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 学习成果: the certificates being obtained and the certificates obtained.
 */
@ActivityScope
public class LearningOutcomePresenter extends BasePresenter<LearningOutcomeContract.Model, LearningOutcomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearningOutcomePresenter(LearningOutcomeContract.Model model, LearningOutcomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 未取得的证书
     */
    public void getNotObtainedCert() {
        // This request is independent of getObtainedCert and fills only getNotObtainedCert on the
        // view.
        mModel.getNotObtainedCert()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseListResponse<CertBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseListResponse<CertBean> response) {
                        // A success is forwarded with no null check, so a missing list reaches the
                        // view as null.
                        if (response.isSuccess()) {
                            mRootView.getNotObtainedCert(response.getData());
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 已取得的证书
     */
    public void getObtainedCert() {
        // Same flow as getNotObtainedCert, but it calls a different model method and a different
        // view method.
        mModel.getObtainedCert()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseListResponse<CertBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseListResponse<CertBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getObtainedCert(response.getData());
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, the same as in the other presenters.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
