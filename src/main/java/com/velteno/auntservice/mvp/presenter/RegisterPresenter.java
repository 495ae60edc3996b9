/*
 * Sends the SMS-code, registration and password-reset requests and turns each server reply into a
 * view action. Each request goes through RxUtils.applySchedulers(mRootView) and is subscribed with
 * an ErrorHandleSubscriber built on mErrorHandler. Thrown errors therefore go to that handler, and
 * only onNext is handled here. A reply that reports success triggers the matching view callback;
 * otherwise the server's msg is shown through showMessage.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.RegisterContract;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Every request passes mErrorHandler to its subscriber, so requests must be made before
     * onDestroy clears it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    public void getSMSCode(String phone) {
        // The phone number goes to the model unchanged. Only a successful reply starts the view's
        // countdown; a failed one shows the server message instead.
        mModel.sendSMSCodeRequest(phone)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseBean) {
                        if (baseBean.isSuccess()) {
                            mRootView.SMSCodeCountDown();
                        } else {
                            mRootView.showMessage(baseBean.msg);
                        }
                    }
                });
    }

    //注册
    public void register(Map<String, Object> map) {
        // The map is sent as the whole registration request. Success is reported as
        // registerResult(true), and failure never calls registerResult.
        mModel.register(map).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseBean) {
                if (baseBean.isSuccess()) {
                    mRootView.registerResult(true);
                } else {
                    mRootView.showMessage(baseBean.msg);
                }
            }
        });
    }

    //重置密码
    public void resetPwd(Map<String, Object> map) {
        // Success reports through registerResult(true), the same callback that register uses, so
        // that call alone does not tell the view whether a reset or a registration succeeded.
        mModel.resetPwd(map).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseBean) {
                if (baseBean.isSuccess()) {
                    mRootView.registerResult(true);
                } else {
                    mRootView.showMessage(baseBean.msg);
                }
            }
        });
    }
}
