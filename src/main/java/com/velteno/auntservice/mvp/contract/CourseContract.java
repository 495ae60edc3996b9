/*
 * Drives the course page. The Model lists course types with no arguments and fetches courses from
 * a parameter map, and the View receives each result as a list.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.CourseTypeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * description 课程页
 */
public interface CourseContract {
    //对于经常使用的关于View的接口
    interface View extends IView {

        void getCourseTypeList(List<CourseTypeBean> data);

        /**
         * Receives the course list with a separate int count passed alongside it.
         */
        void getAllCourse(List<CommonCourseBean> data, int courseNum);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Course types come back as a flat BaseListResponse, while all courses come paged inside a
         * BaseListBean.
         */
        Observable<BaseListResponse<CourseTypeBean>> getCourseTypeList();

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getAllCourse(Map<String, Object> map);
    }
}
