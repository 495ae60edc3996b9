/*
 * Posts one course review built from a course id, a star count and the text. On success it
 * broadcasts the course id and closes the screen. No state is kept between calls, and request
 * errors go to mErrorHandler.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.constant.LiveEventBusKey;
import com.velteno.auntservice.mvp.contract.NewCommentContract;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Description:发表课程评论
 */
@ActivityScope
public class NewCommentPresenter extends BasePresenter<NewCommentContract.Model, NewCommentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public NewCommentPresenter(NewCommentContract.Model model, NewCommentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 发表评论
     * On success the screen closes and the course detail page, which observes "REFRESH_COMMENT"
     * with a String payload, reloads its comments.
     */
    public void sendCommend(String courseId, int stars, String content) {
        Map<String, Object> map = new HashMap<>();
        // These three keys are the request's field names. The star count is boxed as an Integer,
        // and no range is checked here.
        map.put("courseId", courseId);
        map.put("stars", stars);
        map.put("content", content);
        mModel.sendCommend(map).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.showMessage("评论成功");
                            // The refresh event is posted while this screen is still alive, and
                            // killMyself comes last, after the confirmation message.
                            LiveEventBus.get(LiveEventBusKey.REFRESH_COMMENT).post(courseId);
                            mRootView.killMyself();
                        } else {
                            // On failure the screen stays open with the text intact, and only the
                            // server's message is shown.
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected helpers are dropped after the base cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
