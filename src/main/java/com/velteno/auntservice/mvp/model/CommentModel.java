/*
 * Activity-scoped model for a course's comments: it fetches one page of comments by asking the
 * repository manager for CourseService and returning the getCourseCommentList observable as is.
 * The injected Gson and Application are cleared in onDestroy.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.CommentContract;
import com.velteno.auntservice.mvp.model.api.service.CourseService;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.course.CourseCommentBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CommentModel extends BaseModel implements CommentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The course id, page and page size go to the service unchanged, so the result holds one page
     * inside a BaseListBean wrapped by BaseResponse.
     */
    @Override
    public Observable<BaseResponse<BaseListBean<CourseCommentBean>>> getComment(String courseId, int page,int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCourseCommentList(courseId,page,pageSize);
    }
}
