/*
 * Loads the course list and the course categories for a fragment and hands results to the view.
 * getAllCourse shows loading and always answers the view. A failed response or a stream error both
 * deliver an empty list with total 0, so the view can reset its list either way. getCourseTypeList
 * sends errors to the injected RxErrorHandler and, on a failed response, gives the view an empty
 * category list. onDestroy drops the injected helpers.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.CourseContract;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.CourseTypeBean;
import com.velteno.auntservice.utils.Lists;

import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * packageName：com.velteno.auntservice.mvp.presenter
 * Description:课程列表
 */
@FragmentScope
public class CoursePresenter extends BasePresenter<CourseContract.Model, CourseContract.View> {

    /**
     * Set after construction, like the other injected fields here, and nulled again in onDestroy.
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
    public CoursePresenter(CourseContract.Model model, CourseContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler=null;
        this.mAppManager=null;
        this.mImageLoader=null;
        this.mApplication=null;
    }

    /**
     * 根据查询条件获取分页课程列表
     */
    public void getAllCourse(Map<String, Object> params) {
        // Loading is shown before the request starts; this presenter does not hide it itself.
        mRootView.showLoading();
        mModel.getAllCourse(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            mRootView.getAllCourse(response.getData().data, response.getData().getTotalCount());
                        }else {
                            mRootView.getAllCourse(Lists.newArrayList(), 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors produce the same empty result as a failed response, e.g. a
                        // timeout leaves the view with an empty list and total 0.
                        mRootView.getAllCourse(Lists.newArrayList(), 0);
                    }
                });
    }

    /**
     * 查询所有课程分类
     */
    public void getCourseTypeList() {
        mModel.getCourseTypeList().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseListResponse<CourseTypeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseListResponse<CourseTypeBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getCourseTypeList(response.getData());
                        } else {
                            mRootView.getCourseTypeList(Lists.newArrayList());
                        }
                    }
                });
    }
}
