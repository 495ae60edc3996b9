/*
 * Fetches one page of a course's comments at a time for the comment list screen. getAllComment
 * hands the course id, page number and page size to the model and runs the call through the shared
 * scheduler transform. A successful page is unwrapped into its rows and the total count, which go
 * to the view together with the page number that was asked for; a failure shows the server
 * message. onDestroy releases the injected references after the base cleanup.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.CommentContract;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.course.CourseCommentBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Description:课程评论列表
 */
@ActivityScope
public class CommentPresenter extends BasePresenter<CommentContract.Model, CommentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CommentPresenter(CommentContract.Model model, CommentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取一页评论
     * The view gets the page's rows, the page number asked for and the total comment count.
     */
    public void getAllComment(String courseId, final int pageNo, int pageSize) {
        // The paging values are passed unchanged; for example, pageNo 2 with pageSize 10 goes
        // straight to the model with no offset maths here. pageNo is final so the anonymous
        // subscriber can send it back.
        mModel.getComment(courseId, pageNo, pageSize).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListBean<CourseCommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListBean<CourseCommentBean>> response) {
                        if (response.isSuccess()) {
                            // response.data is the page wrapper: its data field holds this page's
                            // rows and its totalCount is passed along next to them.
                            mRootView.setCommentData(response.data.data, pageNo, response.data.totalCount);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, then the injected objects are let go.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
