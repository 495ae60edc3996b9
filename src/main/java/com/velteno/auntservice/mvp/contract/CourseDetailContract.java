/*
 * Gathers what a course detail screen shows. The Model fetches the course, its certificate,
 * chapters, combination catalogs, comments, recommendations, exam result and an order URL, and it
 * records watch progress. Each call returns an RxJava Observable of a BaseResponse. The View has
 * one setter per result, plus Activity and permission accessors and a WeChat share trigger.
 * Chapters come from the Model as CourseCatalogueBean lists, while the View takes BaseNode lists.
 */
package com.velteno.auntservice.mvp.contract;

import android.app.Activity;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.course.CertBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseCatalogueBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseChapterBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseCommentBean;
import com.velteno.auntservice.mvp.model.entity.course.SyncBean;
import com.velteno.auntservice.mvp.model.entity.exam.ExamResultBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CourseDetailContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        void setCourseDetail(CourseBean data);

        void setCertDetail(CertBean data);

        void setCombinationCatalogs(List<CommonCourseBean> data);

        /**
         * Takes the adapter library's generic BaseNode type, so any BaseNode subtype can sit in
         * the same list.
         */
        void setCourseChapter(List<BaseNode> data);

        void setCourseComment(List<CourseCommentBean> data, int commentNum);

        void setCourseRecommend(List<CommonCourseBean> data);

        /**
         * Receives a whole CourseChapterBean rather than a URL string, despite the method name.
         */
        void setNotFinishedVideoUrl(CourseChapterBean data);

        void setOrderUrl(String data);

        /**
         * Takes the share target as an int and a flag that tells whether the current view is a
         * pop-up dialog.
         */
        void share2WX(int shareTarget, boolean currentIsPopDialog);

        RxPermissions getRxPermissions();

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<CourseBean>> getCourseDetail(String courseId);

        /**
         * Posts the watch record as a free-form map and returns a SyncBean.
         */
        Observable<BaseResponse<SyncBean>> syncWatchRecord(Map<String, Object> map);

        /**
         * examinationId and certificateId are long here, while courseId is a String.
         */
        Observable<BaseResponse<CertBean>> getCertDetail(long examinationId, long certificateId, String courseId);

        /**
         * Returns the order URL as a plain String body, which is the type setOrderUrl takes.
         */
        Observable<BaseResponse<String>> getOrderUrl(Map<String, Object> map);

        Observable<BaseResponse<List<CourseCatalogueBean>>> getCourseChapter(String courseId);

        /**
         * Exam results take a long exam id plus a course id string, like the calls in ExamContract.
         */
        Observable<BaseResponse<ExamResultBean>> getExamResult(long examId, String courseId);

        /**
         * Uses a String-to-String map, unlike the String-to-Object maps of syncWatchRecord and
         * getOrderUrl, so numeric values must be passed as text.
         */
        Observable<BaseResponse<List<CommonCourseBean>>> getCombinationCourseCatalogs(Map<String, String> map);

        /**
         * Comments and recommendations share one paging shape: a course id, a page number and a
         * page size, returning a BaseListBean.
         */
        Observable<BaseResponse<BaseListBean<CourseCommentBean>>> getCourseComment(String courseId, int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCourseRecommend(String courseId, int currentPage, int pageSize);
    }
}
