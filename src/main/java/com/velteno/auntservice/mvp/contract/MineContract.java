/*
 * Backs the personal center. The Model fetches user data, the learning outcome and the center
 * data, and it updates the worker state from a String-to-String map. The View receives the user
 * bean, the outcome bean and two count ints, plus a status message and a request to open the login
 * screen.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.CourseLearnedBean;
import com.velteno.auntservice.mvp.model.entity.mine.LearningOutComeBean;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;

import io.reactivex.Observable;

import java.util.Map;

public interface MineContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        void updateState(String msg);

        void setLearningOutCome(LearningOutComeBean data);

        void setUserInfo(UserBean data);

        /**
         * Both counts are ints, with the learn-day count first and then the learned-course count.
         */
        void setCenterData(int learnDayNum, int learnCourseNum);

        void startLoginActiviy();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<UserBean>> getUserdata();

        Observable<BaseResponse<LearningOutComeBean>> getLearningOutCome();

        /**
         * Returns a raw BaseResponse with no declared body type.
         */
        Observable<BaseResponse> updateWorkerState(Map<String, String> map);

        Observable<BaseResponse<CourseLearnedBean>> getCenterData();

    }
}
