/*
 * Drives the course detail screen: most public methods send one request through the injected
 * model, pass the data to the view on success, and otherwise show the server message. getInitData
 * starts the detail, comment and recommendation requests together, so their replies can arrive in
 * any order. After the first successful load, the chapter list is sorted in place and kept in
 * mCatalogueData. That cache is shared by getCourseChapter and the public getNotFinishedVideoUrl,
 * so a later video choice skips the request. Other methods handle the sharing permission, the
 * order link, watch-progress sync and certificate details, and onDestroy drops the injected
 * helpers.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.mvp.contract.CourseDetailContract;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.course.CatalogueNode;
import com.velteno.auntservice.mvp.model.entity.course.CertBean;
import com.velteno.auntservice.mvp.model.entity.course.ChapterNode;
import com.velteno.auntservice.mvp.model.entity.course.CourseBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseCatalogueBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseChapterBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseCommentBean;
import com.velteno.auntservice.mvp.model.entity.course.SyncBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * packageName：com.velteno.auntservice.mvp.presenter
 * Description:课程详情页
 */
@ActivityScope
public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.Model, CourseDetailContract.View> {
    /**
     * Page size for the first page of comments requested by getInitData.
     */
    private static final int DEFAULT_PAGE_SIZE = 5;
    /**
     * Page size for recommendations, large enough that one page is requested and no paging is done
     * here.
     */
    private static final int DEFAULT_PAGE_SIZE_MAX = 100;
    /**
     * Page numbers start at 1, not 0, matching the literal "1" sent by
     * getCombinationCourseCatalogs.
     */
    private static final int DEFAULT_PAGE_START = 1;
    /**
     * The four injected fields are set after construction by
     * CourseDetailPresenter_MembersInjector, so they are still null inside the constructor.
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
     * Stays null until a chapter request succeeds. It holds the same list object that
     * sortCatalogue sorted, so readers see sorted groups and chapters. It is never cleared, so a
     * second course loaded into this presenter would reuse the first course's chapters.
     */
    private List<CourseCatalogueBean> mCatalogueData = null;//课程目录
    @Inject
    public CourseDetailPresenter(CourseDetailContract.Model model, CourseDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 根据courseId获取课程详情、评论和推荐
     */
    public void getInitData(String courseId) {
        // The three requests are independent and the view must accept their callbacks in any
        // order.
        getCourseDetail(courseId);
        getCourseComment(courseId, DEFAULT_PAGE_START, DEFAULT_PAGE_SIZE);
        getCourseRecommend(courseId, DEFAULT_PAGE_START, DEFAULT_PAGE_SIZE_MAX);
    }

    /**
     * 获取课程详情数据
     * @param courseId
     */
    public void getCourseDetail(String courseId) {
        mModel.getCourseDetail(courseId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseBean> response) {
                        if (response.isSuccess()) {
                            mRootView.setCourseDetail(response.data);
                        } else {
                            // Empty fields become the literal text "null" so the toast and log
                            // always have both parts, e.g. code "500" with empty msg shows
                            // "500:null".
                            response.code=TextUtils.isEmpty(response.code) ? "null" :response.code;
                            response.msg=TextUtils.isEmpty(response.msg) ? "null" :response.msg;
                            Timber.e(response.code+":"+response.msg);
                            mRootView.showMessage(response.code+":"+response.msg);
                        }
                    }
                });
    }
    /**
     * 获取课程目录数据
     */
    public void getCourseChapter(String courseId, String lastWatch, boolean isBought) {
        mModel.getCourseChapter(courseId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CourseCatalogueBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CourseCatalogueBean>> response) {
                        if (response.isSuccess()) {
                            // The cache is the list that sortCatalogue sorts in place on the next
                            // line, so it ends up sorted as well.
                            mCatalogueData=response.data;
                            List<BaseNode> list=new ArrayList<>(response.data.size());
                            sortCatalogue(response.data);
                            for (CourseCatalogueBean catalogueBean : response.data) {
                                List<BaseNode> chapterNodes=new ArrayList<>(catalogueBean.coursePlanList.size());
                                for (CourseChapterBean chapterBean : catalogueBean.coursePlanList) {
                                    // Only the chapter whose id equals lastWatch is marked as last
                                    // watched, and every node carries the same isBought flag so
                                    // the view can decide per chapter whether it may play.
                                    ChapterNode chapterNode=new ChapterNode(
                                            chapterBean.coursePlanId,chapterBean.coursePlanName, chapterBean.videoUrl,
                                            chapterBean.duration,
                                            chapterBean.trialable, chapterBean.learnProcess,
                                            chapterBean.coursePlanId.equals(lastWatch), isBought
                                    );
                                    chapterNodes.add(chapterNode);
                                }
                                // Each group becomes one expandable node holding its chapter nodes
                                // in sorted order.
                                list.add(new CatalogueNode(catalogueBean.groupName, chapterNodes));
                            }
                            mRootView.setCourseChapter(list);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Sorts the groups by groupSort and the chapters of each group by sort, in place.
     */
    private static void sortCatalogue(List<CourseCatalogueBean> catalogues) {
        //目录最外层进行排序
        Collections.sort(catalogues, (lCatalogueBean, rCatalogueBean)
                -> lCatalogueBean.groupSort - rCatalogueBean.groupSort);
        // Both sorts are ascending and Collections.sort is stable, so items with equal sort values
        // keep their server order; groupSort 2, 1, 1 becomes 1, 1, 2.
        for (CourseCatalogueBean catalogueBean : catalogues) {
            //目录下每一个课程进行排序
            Collections.sort(catalogueBean.coursePlanList,
                    (lChapterBean, rChapterBean)
                            -> lChapterBean.sort - rChapterBean.sort);
        }
    }

    /**
     * 获取学前准备，（组合课程需要购买的课程）
     */
    public void getCombinationCourseCatalogs(String courseId) {
        // Only page 1 with up to 100 items is requested, so a longer list is not fetched here.
        Map<String, String> params=new HashMap<>();
        params.put("courseId", courseId);
        params.put("pageNo", "1");
        params.put("pageSize", "100");
        mModel.getCombinationCourseCatalogs(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CommonCourseBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CommonCourseBean>> response) {
                        if (response.isSuccess()) {
                            mRootView.setCombinationCatalogs(response.data);
                        } else {
                            response.code=TextUtils.isEmpty(response.code) ? "null" :response.code;
                            response.msg=TextUtils.isEmpty(response.msg) ? "null" :response.msg;
                            Timber.e(response.code+":"+response.msg);
                            mRootView.showMessage(response.code+":"+response.msg);
                        }
                    }
                });
    }
    /**
     * 播放视频
     * @param courseId
     * @param lastWatchId
     */
    public void getNotFinishedVideoUrl(String courseId, boolean buyed,String lastWatchId) {
        // The cache is reused when present. Otherwise the chapters are loaded here and sorted as
        // getCourseChapter sorts them.
        if (mCatalogueData!=null) {
            this.getNotFinishedVideoUrl(mCatalogueData,buyed, lastWatchId);
        } else {
            mModel.getCourseChapter(courseId).compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CourseCatalogueBean>>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<List<CourseCatalogueBean>> response) {
                            if (response.isSuccess()) {
                                // This path fills the same cache that getCourseChapter would, so a
                                // later call to either method sees the sorted list.
                                mCatalogueData=response.data;
                                sortCatalogue(mCatalogueData);
                                getNotFinishedVideoUrl(mCatalogueData, buyed,lastWatchId);
                            } else {
                                mRootView.showMessage(response.msg);
                            }
                        }
                    });
        }
    }

    /**
     * 寻找播放
     * @param catalogues
     */
    private void getNotFinishedVideoUrl(List<CourseCatalogueBean> catalogues, boolean buyed,String lastWatchId) {
        // With no groups the method returns without calling the view, so the user sees neither a
        // video nor the purchase message.
        if (catalogues.size()==0) {
            return;
        }
        CourseChapterBean firstTrialableVideoUrl=null;
        CourseChapterBean firstNotFinishedVideoUrl=null;
        // This is one pass in list order. A chapter that matches lastWatchId ends the scan; the
        // first playable chapter with learnProcess < 100 is kept until the scan ends. For example,
        // with A (playable, 50) then B (last watched), B is played.
        for (CourseCatalogueBean catalogueBean : catalogues) {
            for (CourseChapterBean chapterBean : catalogueBean.coursePlanList) {
                // A match on lastWatchId wins even when the chapter is neither bought nor
                // trialable, because this branch does not check buyed or trialable.
                if (!TextUtils.isEmpty(lastWatchId)&&lastWatchId.equals(chapterBean.coursePlanId)) {
                    //根据上一次播放的id作为第一优先级去播放
                    mRootView.setNotFinishedVideoUrl(chapterBean);
                    return;
                } else if (firstTrialableVideoUrl==null&&(buyed||chapterBean.trialable==1)) {
                    //第二优先级，购买过以及可以试看视频
                    firstTrialableVideoUrl=chapterBean;
                }
                //学习进度小于100表示未播放完毕
                if (firstNotFinishedVideoUrl==null&&chapterBean.learnProcess<100&&(buyed||chapterBean.trialable==1)) {//第三优先级（购买后进度小于100或只能试看的视频)
                    firstNotFinishedVideoUrl=chapterBean;
                }
            }
        }
        // Priority after the scan is first playable unfinished chapter, then first playable
        // chapter. With buyed false, A (trialable, 100) and then B (trialable, 40), B is played;
        // if B were also at 100, A would be played.
        if (firstNotFinishedVideoUrl!=null) {
            mRootView.setNotFinishedVideoUrl(firstNotFinishedVideoUrl);
            return;
        }
        if (firstTrialableVideoUrl!=null) {
            mRootView.setNotFinishedVideoUrl(firstTrialableVideoUrl);
        } else {
            // Reached only when nothing is bought and no chapter has trialable == 1.
            mRootView.showMessage("请先购买课程");
        }
    }

    /**
     * 获取精选评论
     */
    public void getCourseComment(String courseId, final int page, int pageSize) {
        mModel.getCourseComment(courseId, page, pageSize).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListBean<CourseCommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListBean<CourseCommentBean>> response) {
                        if (response.isSuccess()) {
                            // Times longer than 18 characters lose their last 8 characters, so a
                            // 21-character value keeps its first 13. Values of 18 characters or
                            // fewer are left unchanged.
                            for (CourseCommentBean bean : response.data.data) {
                                if (bean.createTime.length() > 18)
                                    bean.createTime=bean.createTime.substring(0, bean.createTime.length() - 8);
                            }
                            // totalCount is passed along so the view can tell whether more comment
                            // pages exist.
                            mRootView.setCourseComment(response.data.data, response.data.totalCount);
                        } else {
                            Timber.e(response.code+":"+response.msg);
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }
    /**
     * 获取向你推荐
     */
    public void getCourseRecommend(String courseId, final int page, int pageSize) {
        mModel.getCourseRecommend(courseId, page, pageSize).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListBean<CommonCourseBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListBean<CommonCourseBean>> response) {
                        if (response.isSuccess()) {
                            mRootView.setCourseRecommend(response.data.data);
                        } else {
                            Timber.e(response.code+":"+response.msg);
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * 分享，外部存储器权限
     * @param type
     */
    public void requestPermissionToShare(final int type, final boolean isShowSelf) {
        // PermissionUtil reports back through exactly one of the three callbacks. Sharing starts
        // only on success, and both failure paths also hide the loading indicator.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.share2WX(type, isShowSelf);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("请求权限失败");
                mRootView.hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("需要去设置打开权限");
                mRootView.hideLoading();
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }
    @Override
    public void onDestroy() {
        // The injected references are released after the base class has torn down, and nothing
        // here clears mCatalogueData.
        super.onDestroy();
        this.mErrorHandler=null;
        this.mAppManager=null;
        this.mImageLoader=null;
        this.mApplication=null;
    }
    /**
     * 获取课程订单链接
     * @param courseId
     */
    public void getOrderUrl(String courseId) {
        // The value type is Object, not String as in getCombinationCourseCatalogs, because it goes
        // to a model method with a Map<String, Object> parameter.
        Map<String, Object> params=new HashMap<>();
        params.put("courseId", courseId);
        mModel.getOrderUrl(params).
                compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.setOrderUrl(response.getData());
                        } else {
                            Timber.e(response.code + ":" + response.msg);
                            mRootView.showMessage(response.msg);
                            // When the server reports the course as offline, the message is shown
                            // first. Then this screen is closed and 1 is posted on the
                            // "COURSE_OFF_LINE" event channel so other screens observing it can
                            // react.
                            if (CommonConstants.COURSE_OFF_LINE.equals(response.code)) {
                                mRootView.killMyself();
                                LiveEventBus.get("COURSE_OFF_LINE").post(1);
                            }
                        }
                    }
                });
    }

    /**
     * 学习进度记录同步
     * @param courseId        课程Id
     * @param coursePlanId    章节ID
     * @param watchDuration 当前的观看时长/秒
     */
    public void syncWatchRecord(String courseId, String coursePlanId, final int watchDuration) {
        Map<String, Object> map=new HashMap<>();
        map.put("courseId", courseId);
        map.put("coursePlanId", coursePlanId);
        map.put("watchDuration", watchDuration);
        // Unlike the other requests this one skips RxUtils.applySchedulers. It binds to the view
        // lifecycle and sets the io and main threads itself.
        mModel.syncWatchRecord(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SyncBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Success is silent. Only a failed sync reaches the user, and only while
                        // the view reference is non-null.
                        if (!response.isSuccess() && mRootView!=null)
                            mRootView.showMessage(response.msg);
                    }
                });
    }

    /**
     * 获取证书详情
     * @param examinationId
     * @param certificateId
     * @param courseId
     */
    public void getCertDetail(long examinationId, long certificateId, String courseId) {
        mModel.getCertDetail(examinationId, certificateId, courseId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CertBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CertBean> response) {
                        if (response.isSuccess()) {
                            // The certificate is looked up by examinationId, certificateId and
                            // courseId together.
                            mRootView.setCertDetail(response.getData());
                        } else {
                            // Failures are logged with both code and message but only the message
                            // is shown.
                            Timber.e(response.code + ":" + response.msg);
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }
}
