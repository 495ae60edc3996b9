package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.StudyCenterCourseBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description : 学习中心
 */
public interface StudyCenterContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        /**
         * The main course list, with no page or type argument.
         */
        void setContentData(List<StudyCenterCourseBean> courseBeen);

        /**
         * The page number travels with the list, so the view can tell a new page from a repeated
         * one.
         */
        void setRecommendData(List<StudyCenterCourseBean> courseBeen,int pageNo);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 即是否使用缓存
    interface Model extends IModel {
        /**
         * All four queries return the same paged course type and differ only in which endpoint
         * they call; page and pageSize are passed through unchanged.
         */
        Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getStudyCourse(int page,int pageSize);

        Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getPeopleLearnCourse(int page,int pageSize);

        Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getPurchaseCourse(int page,int pageSize);

        Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getInterestCourse(int page,int pageSize);
    }
}
