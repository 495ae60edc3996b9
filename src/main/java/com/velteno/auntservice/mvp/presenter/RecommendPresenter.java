/*
 * Loads each section of a recommendation screen from the model and passes the result to the
 * matching view callback. Every request method follows the same path. A model observable goes
 * through RxUtils.applySchedulers(mRootView) and is subscribed with a success consumer and an
 * error consumer, and both paths end in a view call. When a response reports failure, or an error
 * is thrown, the view gets a fresh list from Lists.newArrayList() instead of server data; paged
 * sections also get a fallback total. Paged requests read the items and the total from a nested
 * BaseListBean, while unpaged ones read the list directly from getData().
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.RecommendContract;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.BannerBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;
import com.velteno.auntservice.mvp.model.entity.home.WorkTypeBean;
import com.velteno.auntservice.utils.Lists;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class RecommendPresenter extends BasePresenter<RecommendContract.Model, RecommendContract.View> {
    /**
     * The four injected fields are set by field injection after the constructor runs, and
     * onDestroy sets them back to null.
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
     * mModel and mRootView, which every request method below reads, come from BasePresenter, which
     * receives both here.
     */
    @Inject
    public RecommendPresenter(RecommendContract.Model model, RecommendContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs before the injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Makes two independent subscriptions. The first feeds the banner to the view with the same
     * fallbacks as getBanner, but without calling showLoading.
     */
    public void getAllData() {
        mModel.banner().compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<BannerBean>>() {
            @Override
            public void accept(BaseListResponse<BannerBean> baseListResponse) throws Exception {
                // An unsuccessful response is handled the same way as a thrown error: the view
                // gets a fresh list rather than partial data.
                if (baseListResponse.isSuccess()) {
                    mRootView.banner(baseListResponse.getData());
                } else {
                    mRootView.banner(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.banner(Lists.<BannerBean>newArrayList());
            }
        });

        // concat subscribes to the hot-course request only after the banner request completes, and
        // to the interest request only after that one completes, so an error in an earlier request
        // stops the later ones. Each source gets its own applySchedulers transform.
        Observable.concat(
                mModel.banner().compose(RxUtils.applySchedulers(mRootView)),
                mModel.getHotCourse(1).compose(RxUtils.applySchedulers(mRootView)),
                mModel.getInterestCourse(1,10).compose(RxUtils.applySchedulers(mRootView))
        ).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Same handling as the first subscription in getAllData, but it starts by calling showLoading,
     * the only loading call in this class.
     */
    public void getBanner() {
        mRootView.showLoading();
        mModel.banner().compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<BannerBean>>() {
            @Override
            public void accept(BaseListResponse<BannerBean> baseListResponse) throws Exception {
                if (baseListResponse.isSuccess()) {
                    mRootView.banner(baseListResponse.getData());
                } else {
                    mRootView.banner(Lists.<BannerBean>newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.banner(Lists.<BannerBean>newArrayList());
            }
        });
    }

    /**
     * freeType goes to the model unchanged. The response is an unpaged list, so no total count
     * reaches the view.
     */
    public void getHotCourse(int freeType) {
        // getData() here is the list itself, unlike the paged sections below where the list sits
        // one level deeper.
        mModel.getHotCourse(freeType).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<CommonCourseBean>>() {
            @Override
            public void accept(BaseListResponse<CommonCourseBean> commonCourseBeanBaseListResponse) throws Exception {
                if (commonCourseBeanBaseListResponse.isSuccess()) {
                    mRootView.hotCourse(commonCourseBeanBaseListResponse.getData());
                } else {
                    mRootView.hotCourse(Lists.<CommonCourseBean>newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.hotCourse(Lists.<CommonCourseBean>newArrayList());
            }
        });
    }

    //精选课程
    public void getSelectCourse(int page, int pageSize) {
        // page and pageSize go to the model as given. Example: a successful response holding 10
        // items with a total count of 37 yields selectCourse(items, 37), while a failed response
        // or an error yields selectCourse(empty list, 0).
        mModel.getSelectCourse(page, pageSize).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> commonCourseBeanBaseListResponse) throws Exception {
                if (commonCourseBeanBaseListResponse.isSuccess()) {
                    // getData() must be non-null whenever isSuccess is true. A null here throws
                    // inside accept, which the RxJava 2 lambda subscriber routes to the error
                    // consumer below, so the view still gets the fallback.
                    mRootView.selectCourse(commonCourseBeanBaseListResponse.getData().getData(), commonCourseBeanBaseListResponse.getData().getTotalCount());
                } else {
                    mRootView.selectCourse(Lists.<CommonCourseBean>newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.selectCourse(Lists.<CommonCourseBean>newArrayList(), 0);
            }
        });
    }

    //限时免费
    public void getLimitCourse(int page, int pageSize) {
        // Same shape as getSelectCourse: items and total on success, an empty list and 0 on any
        // failure.
        mModel.getLimitCourse(page, pageSize).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> commonCourseBeanBaseListResponse) throws Exception {
                if (commonCourseBeanBaseListResponse.isSuccess()) {
                    mRootView.limitCourse(commonCourseBeanBaseListResponse.getData().getData(), commonCourseBeanBaseListResponse.getData().getTotalCount());
                } else {
                    mRootView.limitCourse(Lists.<CommonCourseBean>newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.limitCourse(Lists.<CommonCourseBean>newArrayList(), 0);
            }
        });
    }

    //免费课程
    public void getFreeCourse(int page, int pageSize) {
        // Follows the paged pattern: the inner list and total on success, otherwise a fresh list
        // with total 0.
        mModel.getFreeCourse(page, pageSize).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> commonCourseBeanBaseListResponse) throws Exception {
                if (commonCourseBeanBaseListResponse.isSuccess()) {
                    mRootView.freeCourse(commonCourseBeanBaseListResponse.getData().getData(), commonCourseBeanBaseListResponse.getData().getTotalCount());
                } else {
                    mRootView.freeCourse(Lists.<CommonCourseBean>newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.freeCourse(Lists.<CommonCourseBean>newArrayList(), 0);
            }
        });
    }

    //组合课程
    public void getCombinationCourse(int page, int pageSize) {
        // Paged like the sections above, with 0 as the fallback total.
        mModel.getCombinationCourse(page, pageSize).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> commonCourseBeanBaseListResponse) throws Exception {
                if (commonCourseBeanBaseListResponse.isSuccess()) {
                    mRootView.combinationCourse(commonCourseBeanBaseListResponse.getData().getData(), commonCourseBeanBaseListResponse.getData().getTotalCount());
                } else {
                    mRootView.combinationCourse(Lists.<CommonCourseBean>newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.combinationCourse(Lists.<CommonCourseBean>newArrayList(), 0);
            }
        });
    }

    //工种
    public void getWorkType() {
        // Unpaged like the banner: getData() is the list, so no count is involved.
        mModel.getWorkType().compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseListResponse<WorkTypeBean>>() {
            @Override
            public void accept(BaseListResponse<WorkTypeBean> workTypeResponse) throws Exception {
                if (workTypeResponse.isSuccess()) {
                    mRootView.workType(workTypeResponse.getData());
                } else {
                    mRootView.workType(Lists.<WorkTypeBean>newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.workType(Lists.<WorkTypeBean>newArrayList());
            }
        });
    }

    //课程专业
    public void getProCourse(String type, int page, int pageSize) {
        // type is forwarded to the model untouched, alongside the paging values. The view gets the
        // items and total, or a fresh list and 0.
        mModel.getProCourse(type, page, pageSize).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> commonCourseBeanBaseListResponse) throws Exception {
                if (commonCourseBeanBaseListResponse.isSuccess()) {
                    mRootView.proCourse(commonCourseBeanBaseListResponse.getData().getData(), commonCourseBeanBaseListResponse.getData().getTotalCount());
                } else {
                    mRootView.proCourse(Lists.<CommonCourseBean>newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.proCourse(Lists.<CommonCourseBean>newArrayList(), 0);
            }
        });
    }

    //推荐讲师
    public void getTeacher(Map<String, Object> map) {
        // The map is handed to the model as the whole request. Only the inner list reaches the
        // view, so the server's total count is dropped and teacher receives no total.
        mModel.getTeacher(map).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<TeacherBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<TeacherBean>> teacherResponse) throws Exception {
                if (teacherResponse.isSuccess()) {
                    mRootView.teacher(teacherResponse.getData().getData());
                } else {
                    mRootView.teacher(Lists.<TeacherBean>newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.teacher(Lists.<TeacherBean>newArrayList());
            }
        });
    }

    //猜你喜欢
    public void getInterestCourse(int page, int pageSize) {
        // Failure uses -1 rather than 0 as the total. A successful empty page reports the server's
        // own total, for example 0, while a failed response or an error reports -1, so
        // interestCourse can tell the two apart.
        mModel.getInterestCourse(page, pageSize).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> commonCourseBeanBaseListResponse) throws Exception {
                if (commonCourseBeanBaseListResponse.isSuccess()) {
                    mRootView.interestCourse(commonCourseBeanBaseListResponse.getData().getData(), commonCourseBeanBaseListResponse.getData().getTotalCount());
                } else {
                    mRootView.interestCourse(Lists.<CommonCourseBean>newArrayList(), -1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.interestCourse(Lists.<CommonCourseBean>newArrayList(), -1);
            }
        });
    }

    //最新学习
    public void getLearningCourse(int page, int pageSize) {
        // Paged pattern with 0 as the fallback total, so the view cannot tell a failure here from
        // an empty result that has a zero total.
        mModel.getLearningCourse(page, pageSize).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> commonCourseBeanBaseListResponse) throws Exception {
                if (commonCourseBeanBaseListResponse.isSuccess()) {
                    mRootView.learningCourse(commonCourseBeanBaseListResponse.getData().getData(), commonCourseBeanBaseListResponse.getData().getTotalCount());
                } else {
                    mRootView.learningCourse(Lists.<CommonCourseBean>newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.learningCourse(Lists.<CommonCourseBean>newArrayList(), 0);
            }
        });
    }

    //授证课程
    public void getCertCourse(int page, int pageSize) {
        // Same paged handling as the other course sections: the server total on success, 0
        // otherwise.
        mModel.getCertCourse(page, pageSize).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<BaseListBean<CommonCourseBean>>>() {
            @Override
            public void accept(BaseResponse<BaseListBean<CommonCourseBean>> commonCourseBeanBaseListResponse) throws Exception {
                if (commonCourseBeanBaseListResponse.isSuccess()) {
                    mRootView.certCourse(commonCourseBeanBaseListResponse.getData().getData(), commonCourseBeanBaseListResponse.getData().getTotalCount());
                } else {
                    mRootView.certCourse(Lists.<CommonCourseBean>newArrayList(), 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRootView.certCourse(Lists.<CommonCourseBean>newArrayList(), 0);
            }
        });
    }
}
