/*
 * Loads the course category list for a fragment-scoped home screen and hands it to the view.
 * getCourseTypeList asks the view to show loading, then subscribes to the model's observable
 * through RxUtils.applySchedulers(mRootView). It passes the returned list straight through, or the
 * Lists.newArrayList() fallback when the success flag is off or the request errors.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.HomeContract;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.home.CourseTypeBean;
import com.velteno.auntservice.utils.Lists;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Filled by field injection after construction and cleared in onDestroy, so these are null
     * inside the constructor and after teardown.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /********************************************************** 请求方法区 **********************************************************/
    public void getCourseTypeList() {
        // Loading is requested on the view before the observable is created and subscribed.
        mRootView.showLoading();
        mModel.getCourseTypeList()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseListResponse<CourseTypeBean>>() {
                    @Override
                    public void accept(BaseListResponse<CourseTypeBean> response) throws Exception {
                        if (response.isSuccess()) {
                            // BaseListResponse holds the list itself, so one getData() is enough
                            // here, unlike the paged BaseResponse<BaseListBean> loaders.
                            mRootView.getCourseTypeList(response.getData());
                        } else {
                            mRootView.getCourseTypeList(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error ends with the fallback list, including one thrown inside the
                        // success consumer, so the category view still gets a call.
                        mRootView.getCourseTypeList(Lists.newArrayList());
                    }
                });
    }
}
