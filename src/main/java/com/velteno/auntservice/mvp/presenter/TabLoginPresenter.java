/*
 * Serves the login tab's two requests: sending an SMS code to a phone number and logging in with a
 * parameter map built by the view. A successful login stores the token and user id through
 * PreferenceUtils before the view is told. A successful SMS send starts the view's countdown.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.TabLoginContract;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.LoginBean;
import com.velteno.auntservice.utils.PreferenceUtils;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 短信验证码登录和密码登录。请求出错交给 mErrorHandler; 服务器返回失败时把服务器的提示交给页面。
 */
@FragmentScope
public class TabLoginPresenter extends BasePresenter<TabLoginContract.Model, TabLoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public TabLoginPresenter(TabLoginContract.Model model, TabLoginContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, and then the injected helpers are released.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 发送验证码, 成功后开始倒计时
     *
     * @param phone 手机号
     */
    public void getSMSCode(String phone) {
        mModel.sendSMSCodeRequest(phone)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseBean) {
                        if (baseBean.isSuccess()) {
                            // The countdown starts only on a successful response. A failure shows
                            // the server's message and starts no countdown.
                            mRootView.SMSCodeCountDown();
                        } else {
                            mRootView.showMessage(baseBean.msg);
                        }
                    }
                });
    }

    /**
     * 登录。成功时先保存 token 和用户 id (isLogin() 只看 token), 再通知页面。
     */
    public void login(Map<String, Object> params) {
        // The params map reaches the model unchanged, so whatever keys the view puts in it form
        // the login request.
        mModel.login(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginBean> response) {
                        // Both success and non-null data are required. A success without data is
                        // reported to the view as a failed login.
                        if (response.isSuccess() && response.getData() != null) {
                            PreferenceUtils.setUserToken(response.getData().token);
                            PreferenceUtils.setUserId(response.getData().userId);
                            // The server's msg goes to the view on both outcomes, so the view can
                            // show it either way.
                            mRootView.loginResult(true, response.msg);
                        } else {
                            mRootView.loginResult(false, response.msg);
                        }
                    }
                });
    }
}
