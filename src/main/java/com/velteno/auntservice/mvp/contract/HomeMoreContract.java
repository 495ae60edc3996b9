/*
 * Feeds a screen built from several course sections: hot, free, combination, cert, pro, select and
 * limit courses, teachers, and one teacher's courses. Each section is fetched by its own Model
 * call and delivered to a matching View method as a plain list. Unlike RecommendContract, no View
 * method here takes a total count. The Model also has no work-type, banner, interest or learning
 * calls.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HomeMoreContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        void hotCourse(List<CommonCourseBean> data);

        void freeCourse(List<CommonCourseBean> data);

        void combinationCourse(List<CommonCourseBean> data);

        void certCourse(List<CommonCourseBean> data);

        void proCourse(List<CommonCourseBean> data);

        void selectCourse(List<CommonCourseBean> data);

        void teacher(List<TeacherBean> data);

        void limitCourse(List<CommonCourseBean> data);

        void teachCourse(List<CommonCourseBean> data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Hot courses take only a freeType and return a flat list, with no paging unlike the rest.
         */
        Observable<BaseListResponse<CommonCourseBean>> getHotCourse(int freeType);

        /**
         * Paged calls take a page number and a page size and return the page inside a
         * BaseListBean, while the View methods take only a list.
         */
        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getFreeCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCombinationCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCertCourse(int currentPage, int pageSize);

        /**
         * The pro and teacher course calls take their String id before the page number and size.
         */
        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getProCourse(String proId, int currentPage, int pageSize);

        /**
         * Teachers are requested through a free-form map rather than the paging pair, so any
         * paging keys go inside the map.
         */
        Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String, Object> map);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getSelectCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLimitCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getTeacherCourse(String teacherId, int currentPage, int pageSize);
    }
}
