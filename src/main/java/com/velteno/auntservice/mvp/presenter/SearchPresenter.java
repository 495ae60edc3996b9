/*
 * Each public method runs one request and answers the view through one matching callback, on
 * success, on a server failure or on an error. Errors are handled by the second lambda of each
 * subscribe rather than by an ErrorHandleSubscriber, so none of these requests shows an error
 * message.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.SearchContract;
import com.velteno.auntservice.utils.Lists;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Search presenter: hot keywords, course categories, course search by keyword (paged, with the
 * "people are learning" list as fallback) and teacher search by name. As in the other home
 * presenters, a failed response or an error reaches the view as an empty list (and a total of 0),
 * never as null. Paged results carry the server's totalCount, which the view compares with
 * pageNo * pageSize.
 */
@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, and then the four injected references are dropped.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 热门搜索关键字
     */
    public void getKeyWords() {
        mModel.getKeyWords().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // The keyword list is passed on exactly as returned.
                        mRootView.getKeyWords(response.getData());
                    } else {
                        // A server failure looks to the view the same as having no keywords.
                        mRootView.getKeyWords(Lists.newArrayList());
                    }
                }, throwable -> mRootView.getKeyWords(Lists.newArrayList()));
    }

    /**
     * 课程分类列表
     */
    public void getCourseTypeList() {
        mModel.getCourseTypeList().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Categories are passed on as returned. A failure or error gives an empty
                        // list.
                        mRootView.getCourseTypeList(response.getData());
                    } else {
                        mRootView.getCourseTypeList(Lists.newArrayList());
                    }
                }, throwable -> mRootView.getCourseTypeList(Lists.newArrayList()));
    }

    /**
     * 按课程名称/培训机构搜索课程，params 含 courseName、pageNo、pageSize，可选 classificationCode
     */
    public void searchCourse(Map<String, Object> params) {
        // The params map goes to the model unchanged. Its keys, courseName, pageNo, pageSize and
        // an optional classificationCode, are chosen by the caller.
        mModel.getCourseByType(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // getData() returns a page wrapper, and its inner list and totalCount go
                        // to the view separately. For example, with a totalCount of 23 and
                        // pageSize 10, page 2 gives 20, which is below 23, while page 3 gives 30,
                        // which reaches it.
                        mRootView.getCourseByType(response.getData().getData(), response.getData().getTotalCount());
                    } else {
                        // The total of 0 is one that any pageNo * pageSize already reaches.
                        mRootView.getCourseByType(Lists.newArrayList(), 0);
                    }
                }, throwable -> mRootView.getCourseByType(Lists.newArrayList(), 0));
    }

    /**
     * 按讲师姓名搜索，params 含 teacherName、pageNo、pageSize
     */
    public void searchTeacher(Map<String, Object> params) {
        mModel.getTeacher(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Teacher results pass only the list, without the total that course search
                        // sends.
                        mRootView.getTeacherList(response.getData().getData());
                    } else {
                        mRootView.getTeacherList(Lists.newArrayList());
                    }
                }, throwable -> mRootView.getTeacherList(Lists.newArrayList()));
    }

    /**
     * 搜索无结果时的“阿姨们都在学”课程（分页）
     */
    public void getLearningCourse(int pageNo, int pageSize) {
        mModel.getLearningCourse(pageNo, pageSize).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // This has the same page-wrapper shape as searchCourse: the list plus the
                        // server's totalCount.
                        mRootView.learningCourse(response.getData().getData(), response.getData().getTotalCount());
                    } else {
                        // A failure or error sends an empty list with a total of 0, as in
                        // searchCourse.
                        mRootView.learningCourse(Lists.newArrayList(), 0);
                    }
                }, throwable -> mRootView.learningCourse(Lists.newArrayList(), 0));
    }
}
