/*
 * Backs the "mine" tab with four independent requests: the user profile, the learning counts, the
 * learning outcome and an update of the worker status. Each one runs through the shared scheduler
 * transform and calls its own method on the view. The worker status update is the only one that
 * writes state: on success it saves the new code through PreferenceUtils before telling the view.
 * The four methods differ in how they treat failure. Only the profile and the status update show
 * the server message; the counts and the outcome requests stay silent.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.MineContract;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.CourseLearnedBean;
import com.velteno.auntservice.mvp.model.entity.mine.LearningOutComeBean;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;
import com.velteno.auntservice.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 我的: user info, learning counts, certificate counts and the worker state.
 */
@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    public void loadUserData() {
        mModel.getUserdata()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> baseResponse) {
                        // Null data counts as failure, so setUserInfo never receives null.
                        if (baseResponse.isSuccess() && baseResponse.data != null) {
                            mRootView.setUserInfo(baseResponse.data);
                        } else {
                            mRootView.showMessage(baseResponse.msg);
                        }
                    }
                });
    }

    /**
     * The view shows the first count as learn days and the second as learned courses.
     */
    public void loadCenterData() {
        mModel.getCenterData()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseLearnedBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseLearnedBean> baseResponse) {
                        if (baseResponse.isSuccess() && baseResponse.data != null) {
                            // There is no else branch, so a failed or empty response shows no
                            // message and does not call the view.
                            mRootView.setCenterData(baseResponse.data.totalStudyDays,
                                    baseResponse.data.totalStudyCourseNum);
                        }
                    }
                });
    }

    public void loadLearningOutComeData() {
        mModel.getLearningOutCome()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LearningOutComeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LearningOutComeBean> baseResponse) {
                        // Only success is checked, so null data can reach setLearningOutCome; on
                        // failure nothing is shown.
                        if (baseResponse.isSuccess()) {
                            mRootView.setLearningOutCome(baseResponse.data);
                        }
                    }
                });
    }

    /**
     * Sends the status code. On success the code is stored, because the view redraws the state
     * from the stored value on every resume, and then handed to the view.
     */
    public void updateWorkerState(final String code) {
        // The body has the single key "status" holding the code, for example {status=code}.
        Map<String, String> map = new HashMap<>();
        map.put("status", code);
        mModel.updateWorkerState(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Saved before the view is notified, so the stored state is already
                            // current when updateState runs. On failure neither the stored state
                            // nor the view changes; only the message appears.
                            PreferenceUtils.setUserState(code);
                            mRootView.updateState(code);
                        } else {
                            mRootView.showMessage(baseResponse.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base cleanup, as the other presenters do.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
