/*
 * Loads the course and teacher lists for an activity-scoped listing screen and pushes each result
 * into one matching view callback. Every loader asks mModel for an observable, composes it with
 * RxUtils.applySchedulers(mRootView) and subscribes two consumers. On success the list goes to the
 * view. A response whose success flag is off, or a thrown error, sends the Lists.newArrayList()
 * fallback instead, so the view is called on success, failure and error alike. Paged loaders
 * unwrap twice: BaseResponse first, then BaseListBean, each through getData(). The four injected
 * helpers are cleared in onDestroy.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.HomeMoreContract;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;
import com.velteno.auntservice.utils.Lists;

import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The activity scope marks this presenter as a scoped binding for the Dagger component that
 * provides it.
 */
@ActivityScope
public class HomeMorePresenter extends BasePresenter<HomeMoreContract.Model, HomeMoreContract.View> {
    /**
     * Set by HomeMorePresenter_MembersInjector after the constructor returns. They are therefore
     * null inside the constructor, and null again after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger calls this constructor with the model and view. The loaders below read them through
     * the inherited mModel and mRootView.
     */
    @Inject
    public HomeMorePresenter(HomeMoreContract.Model model, HomeMoreContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. Then the four injected references are dropped, so a
        // destroyed presenter no longer holds the Application, the manager, the image loader or
        // the error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

/************************************** 方法区 ******************************************/
    public void getHotCourse(int freeType) {
        // Unlike the other loaders, this endpoint takes only a freeType and returns the list
        // directly in the response. getData() is passed on without the second getData() unwrap
        // used below.
        mModel.getHotCourse(freeType)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseListResponse<CommonCourseBean>>() {
                    @Override
                    public void accept(BaseListResponse<CommonCourseBean> response) throws Exception {
                        if (response.isSuccess()) {
                            mRootView.hotCourse(response.getData());
                        } else {
                            // A response whose success flag is off still reaches the view, with
                            // the fallback list in place of data.
                            mRootView.hotCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors end here. The throwable itself is not passed
                        // on, so the view cannot tell an error from an empty result.
                        mRootView.hotCourse(Lists.newArrayList());
                    }
                });
    }

    /**
     * page and pageSize go to the model unchanged. This presenter keeps no paging state, so the
     * caller tracks which page comes next, for example passing 2 after page 1 was shown.
     */
    public void getSelectCourse(int page, int pageSize) {
        mModel.getSelectCourse(page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            // Two unwraps are needed. BaseResponse.getData() gives the
                            // BaseListBean page wrapper, and its getData() gives the list. If this
                            // line throws, for example when the page object is missing, RxJava
                            // routes the exception to the error consumer, and the view still gets
                            // the fallback list.
                            mRootView.selectCourse(response.getData().getData());
                        } else {
                            mRootView.selectCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.selectCourse(Lists.newArrayList());
                    }
                });
    }

    /**
     * Same flow as getSelectCourse. Only the model call differs, and the result goes to
     * limitCourse on the view.
     */
    public void getLimitCourse(int page, int pageSize) {
        mModel.getLimitCourse(page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            mRootView.limitCourse(response.getData().getData());
                        } else {
                            mRootView.limitCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.limitCourse(Lists.newArrayList());
                    }
                });
    }

    /**
     * Same paged flow, delivered through freeCourse.
     */
    public void getFreeCourse(int page, int pageSize) {
        mModel.getFreeCourse(page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            mRootView.freeCourse(response.getData().getData());
                        } else {
                            mRootView.freeCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.freeCourse(Lists.newArrayList());
                    }
                });
    }

    /**
     * Same paged flow, delivered through combinationCourse.
     */
    public void getCombinationCourse(int page, int pageSize) {
        mModel.getCombinationCourse(page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            mRootView.combinationCourse(response.getData().getData());
                        } else {
                            mRootView.combinationCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.combinationCourse(Lists.newArrayList());
                    }
                });
    }

    /**
     * proId is forwarded unchanged to the model, together with the page arguments. Results go to
     * proCourse.
     */
    public void getProCourse(String proId, int page, int pageSize) {
        mModel.getProCourse(proId, page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            mRootView.proCourse(response.getData().getData());
                        } else {
                            mRootView.proCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.proCourse(Lists.newArrayList());
                    }
                });
    }

    /**
     * Takes a prepared parameter map instead of page arguments. The map goes to the model as is,
     * so the caller sets its keys and any paging values. Items arrive as TeacherBean rather than
     * CommonCourseBean.
     */
    public void getTeacher(Map<String, Object> params) {
        mModel.getTeacher(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<TeacherBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<TeacherBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            mRootView.teacher(response.getData().getData());
                        } else {
                            mRootView.teacher(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.teacher(Lists.newArrayList());
                    }
                });
    }

    /**
     * teacherId is forwarded with the page arguments. Results are delivered through the view's
     * teachCourse callback.
     */
    public void getTeacherCourse(String teacherId, int page, int pageSize) {
        mModel.getTeacherCourse(teacherId, page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            mRootView.teachCourse(response.getData().getData());
                        } else {
                            mRootView.teachCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.teachCourse(Lists.newArrayList());
                    }
                });
    }

    /**
     * Last of the paged loaders. It follows the same unwrap and fallback rules as getSelectCourse
     * and delivers through certCourse.
     */
    public void getCertCourse(int page, int pageSize) {
        mModel.getCertCourse(page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<CommonCourseBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            mRootView.certCourse(response.getData().getData());
                        } else {
                            mRootView.certCourse(Lists.newArrayList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path hands certCourse the same fallback list used for a failed
                        // success flag.
                        mRootView.certCourse(Lists.newArrayList());
                    }
                });
    }

}
