package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.CourseTypeBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;
import com.velteno.auntservice.mvp.model.entity.home.WorkTypeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Description : 查询
 */
public interface SearchContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        /**
         * Teacher results arrive as a plain list, with no page number attached.
         */
        void getTeacherList(List<TeacherBean> teacherBeen);
        /**
         * The total count comes back with the courses so the view can tell whether more pages
         * remain.
         */
        void getCourseByType(List<CommonCourseBean> courses, int totalCount);
        /**
         * Also paged: the total count travels with the list.
         */
        void learningCourse(List<CommonCourseBean> courses, int totalCount);

        void getKeyWords(List<String> keyWords);

        void getCourseTypeList(List<CourseTypeBean> courseTypeBeen);

        void workType(List<WorkTypeBean> workTypeBeen);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 即是否使用缓存
    interface Model extends IModel {
        /**
         * Query parameters travel as a map; this interface fixes neither the key names nor the
         * value types.
         */
        Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String,Object> map);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCourseByType(Map<String,Object> map);

        /**
         * Unlike the other course query, this one takes the page number and page size directly
         * instead of a parameter map.
         */
        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLearningCourse(int pageNo,int pageSize);

        Observable<BaseListResponse<String>> getKeyWords();

        Observable<BaseListResponse<CourseTypeBean>> getCourseTypeList();

        Observable<BaseListResponse<WorkTypeBean>> getWorkType();
    }
}
