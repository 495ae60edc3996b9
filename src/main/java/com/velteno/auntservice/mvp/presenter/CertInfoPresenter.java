/*
 * Loads one certificate's detail for its screen. getCertDetail passes the id to the model and runs
 * the call through the shared scheduler transform, which is tied to the view. It then either hands
 * the detail to the view or shows the server's message. Request failures never reach onNext; the
 * injected error handler deals with them. onDestroy runs the base cleanup and then drops the
 * injected references.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.CertInfoContract;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.CertDetailBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 证书详情. The view gets the detail only when there is one; otherwise the response message.
 */
@ActivityScope
public class CertInfoPresenter extends BasePresenter<CertInfoContract.Model, CertInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CertInfoPresenter(CertInfoContract.Model model, CertInfoContract.View rootView) {
        super(model, rootView);
    }

    public void getCertDetail(String certificateId) {
        // A network or parse error goes to the subscriber's onError and is reported by
        // mErrorHandler; only a response that was delivered reaches the check below.
        mModel.getCertDetail(certificateId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CertDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CertDetailBean> response) {
                        // Success with null data counts as failure too, so getCertDetail on the
                        // view is never called with null.
                        if (response.isSuccess() && response.data != null) {
                            mRootView.getCertDetail(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so that the presenter no longer holds the application, app
        // manager or loaders once the screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
