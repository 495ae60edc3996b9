/*
 * Drives the membership upgrade screen. Each public request method sends one model call through
 * RxUtils.applySchedulers with the root view. It then routes the BaseResponse either to a setter
 * on the view or, when the response is unsuccessful or has no data, to showMessage with the
 * server's msg. getPayUrl checks the stored login flag first and opens login instead of sending a
 * request, while getUserdata shows nothing for an unsuccessful response. requestPermissionToShare
 * asks for external storage through PermissionUtil and calls back share2WX only when the
 * permission is granted.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.UpHouseholderContract;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.course.CourseBean;
import com.velteno.auntservice.mvp.model.entity.mine.MemberShipBean;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;
import com.velteno.auntservice.utils.PreferenceUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 升级为vip: membership info, the membership course detail and the membership order, whose pay
 * page the view shows. Paying happens outside the app; the view reloads the user afterwards.
 */
@ActivityScope
public class UpHouseholderPresenter extends BasePresenter<UpHouseholderContract.Model, UpHouseholderContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber and to PermissionUtil; network and stream errors are
     * handled there, so each onNext only deals with responses that arrived.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public UpHouseholderPresenter(UpHouseholderContract.Model model, UpHouseholderContract.View rootView) {
        super(model, rootView);
    }

    public void getMemberInfo() {
        mModel.getMemberInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MemberShipBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MemberShipBean> response) {
                        // Success alone is not enough: a successful response with null data also
                        // falls to showMessage, so setMemberInfo never receives null.
                        if (response.isSuccess() && response.data != null) {
                            mRootView.setMemberInfo(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    public void getCourseDetail() {
        mModel.getCourseDetail()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseBean> response) {
                        // Same success-and-data rule as getMemberInfo; the view keeps this course
                        // for the pay card's cover and title.
                        if (response.isSuccess() && response.data != null) {
                            mRootView.setCourseDetail(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 会员下单. Ordering needs a logged-in user; the order's pay page goes to the view.
     */
    public void getPayUrl() {
        // Checked before any request, so without login no order call is made; the view opens the
        // login page and the user has to tap again afterwards.
        if (!PreferenceUtils.isLogin()) {
            mRootView.startLoginActiviy();
            return;
        }
        mModel.getPayUrl()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MemberShipBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MemberShipBean> response) {
                        // An order without a pay page counts as a failure, because the view has
                        // nothing to turn into the pay card, and the server msg is shown instead.
                        if (response.isSuccess() && response.data != null && !TextUtils.isEmpty(response.data.payPage)) {
                            mRootView.showPayDialog(response.data.payPage);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    public void getUserdata() {
        mModel.getUserdata()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> response) {
                        // No else branch: unlike the other three requests, an unsuccessful
                        // response leaves the stored membership untouched and shows no message.
                        if (response.isSuccess() && response.data != null) {
                            mRootView.setUserInfo(response.data);
                        }
                    }
                });
    }

    /**
     * 分享，外部存储器权限. type is the WeChat scene handed back to share2WX.
     */
    public void requestPermissionToShare(final int type) {
        // Uses the view's RxPermissions, so this must run while the activity is alive; type is
        // captured and handed to share2WX unchanged.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.share2WX(type);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // Both failure paths hide the loading indicator, as share2WX does on success, so
                // every outcome clears it.
                mRootView.showMessage("请求权限失败");
                mRootView.hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // A permanent refusal can only be lifted in system settings, hence the different
                // message.
                mRootView.showMessage("需要去设置打开权限");
                mRootView.hideLoading();
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so the presenter stops referencing app-wide objects once
        // the screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
