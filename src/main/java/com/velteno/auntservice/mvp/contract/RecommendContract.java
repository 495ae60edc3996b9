/*
 * Feeds the recommendation page with many independent sections: work types, banners, hot,
 * interest, learning, combination, select, free, pro, cert and limit courses, and teachers. Each
 * Model call returns an RxJava Observable. Flat lists arrive as a BaseListResponse, and paged ones
 * as a BaseResponse around a BaseListBean. Each result goes to the View method named after its
 * section. The sections largely repeat HomeMoreContract, which passes no total counts and has no
 * work-type, banner, interest or learning calls.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.BannerBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;
import com.velteno.auntservice.mvp.model.entity.home.WorkTypeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * description 首页
 */
public interface RecommendContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        void workType(List<WorkTypeBean> data);

        void banner(List<BannerBean> data);

        void hotCourse(List<CommonCourseBean> data);

        /**
         * Paged lists get the total count back with the data; workType, banner, hotCourse and
         * teacher do not.
         */
        void interestCourse(List<CommonCourseBean> data, int totalCount);

        void combinationCourse(List<CommonCourseBean> data, int totalCount);

        void selectCourse(List<CommonCourseBean> data, int totalCount);

        void freeCourse(List<CommonCourseBean> data, int totalCount);

        void proCourse(List<CommonCourseBean> data, int totalCount);

        void certCourse(List<CommonCourseBean> data, int totalCount);

        void limitCourse(List<CommonCourseBean> data, int totalCount);

        void teacher(List<TeacherBean> data);

        void learningCourse(List<CommonCourseBean> data, int totalCount);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseListResponse<WorkTypeBean>> getWorkType();

        /**
         * Interest and learning courses appear here and not in HomeMoreContract, and they take the
         * same page number and size pair.
         */
        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getInterestCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLearningCourse(int currentPage, int pageSize);

        /**
         * Banners take no arguments and, like work types, return a flat list with no count.
         */
        Observable<BaseListResponse<BannerBean>> banner();

        /**
         * Hot courses take only a freeType and return a flat list; the other course calls are
         * paged.
         */
        Observable<BaseListResponse<CommonCourseBean>> getHotCourse(int freeType);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getFreeCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCombinationCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCertCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getProCourse(String proId, int currentPage, int pageSize);

        /**
         * Teachers come through a free-form map, and the View's teacher method takes no total
         * count, unlike the other paged sections.
         */
        Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String, Object> map);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getSelectCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLimitCourse(int currentPage, int pageSize);

        /**
         * Takes a String teacher id before the page number and size, the same order that
         * getProCourse uses.
         */
        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getTeacherCourse(String teacherId, int currentPage, int pageSize);
    }
}
