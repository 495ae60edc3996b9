/*
 * Loads courses of one type through the model and turns the reply into a single sectioned list for
 * the view. The reply's charge and free course lists are flattened into rows, with a header row
 * before each non-empty group and charge courses placed first. The view first gets the two group
 * sizes and then the list. Unsuccessful replies, a missing data body and stream errors each
 * deliver an empty list instead. The four injected collaborators stay in use until onDestroy
 * clears them.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.mvp.contract.CommonCourseContract;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseGroupBean;
import com.velteno.auntservice.utils.Lists;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CommonCoursePresenter extends BasePresenter<CommonCourseContract.Model,CommonCourseContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CommonCoursePresenter(CommonCourseContract.Model model, CommonCourseContract.View rootView) {
        super(model, rootView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, the injected references are dropped so this presenter no longer
        // holds the Application, error handler, loader or app manager.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The params map goes to the model unchanged. On the success path with data the view gets
     * courseSize and then getCourseByType, while every other outcome here gets only
     * getCourseByType with an empty list.
     */
    public void getCourseByType(Map<String, Object> parms) {

        mModel.getCourseByType(parms).compose(RxUtils.applySchedulers(mRootView)).subscribe(new Consumer<BaseResponse<CommonCourseGroupBean>>() {
            @Override
            public void accept(BaseResponse<CommonCourseGroupBean> commonCourseGroupBeanBaseResponse) throws Exception {
                if (commonCourseGroupBeanBaseResponse.isSuccess()) {
                    CommonCourseGroupBean commonCourseGroupBean = commonCourseGroupBeanBaseResponse.data;
                    if (commonCourseGroupBean != null) {
                        // A null list counts as size 0, so a reply with a null free list and three
                        // charge courses calls courseSize(0, 3).
                        int freeSize = commonCourseGroupBean.getFreeCourseList() == null ? 0 : commonCourseGroupBean.getFreeCourseList().size();
                        int chargeSize = commonCourseGroupBean.getChargeCourseList() == null ? 0 : commonCourseGroupBean.getChargeCourseList().size();
                        mRootView.courseSize(freeSize, chargeSize);
                        // For two charge courses and one free course, the list becomes charge
                        // header, charge course, charge course, free header, free course, which is
                        // five rows.
                        List<CommonCourseSectionBean> listData = new ArrayList<>();
                        //收费课程
                        if (commonCourseGroupBean.getChargeCourseList() != null && commonCourseGroupBean.getChargeCourseList().size() > 0) {
                            // A header row has no course set, only the header flag and a head type
                            // saying which group follows.
                            CommonCourseSectionBean commonCourseSectionHeadParentBean = new CommonCourseSectionBean();
                            commonCourseSectionHeadParentBean.setHeader(true);
                            commonCourseSectionHeadParentBean.setHeadType(CommonConstants.LIST_HEAD_CHARGE);
                            listData.add(commonCourseSectionHeadParentBean);
                            for (CommonCourseBean childBean : commonCourseGroupBean.getChargeCourseList()) {
                                CommonCourseSectionBean commonCourseSectionBean = new CommonCourseSectionBean();
                                commonCourseSectionBean.setHeader(false);
                                commonCourseSectionBean.setCourseBean(childBean);
                                listData.add(commonCourseSectionBean);
                            }
                        }
                        // A null or empty free list adds nothing, not even a header, so the view
                        // never sees a header with no rows under it.
                        if (commonCourseGroupBean.getFreeCourseList() != null && commonCourseGroupBean.getFreeCourseList().size() > 0) {
                            CommonCourseSectionBean commonCourseSectionHeadParentBean = new CommonCourseSectionBean();
                            commonCourseSectionHeadParentBean.setHeader(true);
                            commonCourseSectionHeadParentBean.setHeadType(CommonConstants.LIST_HEAD_FREE);
                            listData.add(commonCourseSectionHeadParentBean);
                            for (CommonCourseBean childBean : commonCourseGroupBean.getFreeCourseList()) {
                                CommonCourseSectionBean commonCourseSectionBean = new CommonCourseSectionBean();
                                commonCourseSectionBean.setHeader(false);
                                commonCourseSectionBean.setCourseBean(childBean);
                                listData.add(commonCourseSectionBean);
                            }
                        }
                        mRootView.getCourseByType(listData);
                    } else {
                        // With a successful reply but no data, courseSize is skipped and only an
                        // empty list is sent.
                        mRootView.getCourseByType(Lists.newArrayList());
                    }
                } else {
                    mRootView.getCourseByType(Lists.newArrayList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The error is not passed on or logged here. The view just gets an empty list, the
                // same as for an unsuccessful reply.
                mRootView.getCourseByType(Lists.newArrayList());
            }
        });
    }
}
