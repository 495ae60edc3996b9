package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.StudyCenterContract;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.StudyCenterCourseBean;
import com.velteno.auntservice.utils.Lists;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 学习中心. State 0 is the learned tab (learning history, most popular courses as
 * recommendations), state 1 the bought tab (purchased courses, guess-you-like courses).
 */
@ActivityScope
public class StudyCenterPresenter extends BasePresenter<StudyCenterContract.Model, StudyCenterContract.View> {
    private static final int STATE_LEARNED = 0;
    //内容列表不分页加载，一次取一页
    private static final int CONTENT_PAGE_SIZE = 100;
    private static final int PAGE_SIZE = 10;
    /**
     * The last recommend page handed to the view.
     */
    private int mRecommendPage = 1;

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyCenterPresenter(StudyCenterContract.Model model, StudyCenterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view picks its label from the list size, so a failure still hands over an empty list.
     */
    public void loadContentData(int state) {
        (state == STATE_LEARNED ? mModel.getStudyCourse(1, CONTENT_PAGE_SIZE)
                : mModel.getPurchaseCourse(1, CONTENT_PAGE_SIZE))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListBean<StudyCenterCourseBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListBean<StudyCenterCourseBean>> response) {
                        mRootView.setContentData(listOf(response));
                    }
                });
    }

    /**
     * Starts again at page 1; the view replaces its list with it.
     */
    public void loadRecommendData(int state) {
        mRecommendPage = 1;
        recommend(state, 1)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListBean<StudyCenterCourseBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListBean<StudyCenterCourseBean>> response) {
                        mRootView.setRecommendData(listOf(response), 1);
                    }
                });
    }

    /**
     * A page with items is passed with its new number and appended. An empty or failed page is
     * passed with the current number, which the view reads as the end of the list.
     */
    public void loadMoreRecommendData(int state) {
        final int page = mRecommendPage + 1;
        recommend(state, page)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListBean<StudyCenterCourseBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListBean<StudyCenterCourseBean>> response) {
                        List<StudyCenterCourseBean> list = listOf(response);
                        if (list.isEmpty()) {
                            mRootView.setRecommendData(list, mRecommendPage);
                        } else {
                            mRecommendPage = page;
                            mRootView.setRecommendData(list, page);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.setRecommendData(Lists.newArrayList(), mRecommendPage);
                    }
                });
    }

    private Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> recommend(int state, int page) {
        return (state == STATE_LEARNED ? mModel.getPeopleLearnCourse(page, PAGE_SIZE)
                : mModel.getInterestCourse(page, PAGE_SIZE))
                .compose(RxUtils.applySchedulers(mRootView));
    }

    private List<StudyCenterCourseBean> listOf(BaseResponse<BaseListBean<StudyCenterCourseBean>> response) {
        if (response.isSuccess() && response.data != null && response.data.data != null) {
            return response.data.data;
        }
        return Lists.newArrayList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
