package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseGroupBean;
import com.velteno.auntservice.mvp.presenter.CommonCourseSectionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * description 课程分类
 */
public interface CommonCourseContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        /**
         * Receives section beans from the presenter package, not the CommonCourseGroupBean that
         * the model returns.
         */
        void getCourseByType(List<CommonCourseSectionBean> data);

        /**
         * These are two separate counts, with the free course count first and then the paid course
         * count.
         */
        void courseSize(int freeCourseSum, int payCourseSum);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<CommonCourseGroupBean>> getCourseByType(Map<String, Object> map);
    }
}
