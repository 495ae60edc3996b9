/*
 * Retrofit GET endpoints that feed the home and course-browsing screens: banners, several kinds of
 * course shelves, famous teachers and their courses, dictionary lists and filtered course
 * searches. No call sends a body; every input is a query parameter. Paged shelves take pageNo and
 * pageSize and return a BaseResponse wrapping a BaseListBean page of CommonCourseBean, or of
 * TeacherBean for getTeacher. Unpaged lists such as banners, hot courses, work types, keywords and
 * course categories return the BaseListResponse envelope instead. getCourseByType returns a single
 * CommonCourseGroupBean.
 */
package com.velteno.auntservice.mvp.model.api.service;

import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.home.BannerBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseGroupBean;
import com.velteno.auntservice.mvp.model.entity.home.CourseTypeBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;
import com.velteno.auntservice.mvp.model.entity.home.WorkTypeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * getProCourse narrows its page by a String workTypeId, and getTeacherCourse by a String
 * teacherId. getHotCourse is unpaged and filtered only by an int freeType. getTeacher,
 * searchCourseByType and getCourseByType take a Map<String, Object>. Each entry becomes a query
 * parameter named by its key, with the value turned into text, so callers choose the filter set.
 * searchCourseByType shares its path with CourseService.getAllCourse. getKeyWords and
 * getCourseTypeList use paths under sys/dictionary, while getWorkType uses app/sys/dictionary, so
 * they resolve under different prefixes.
 */
public interface HomeService {

    /**
     * 获取轮播图列表
     */
    @GET("app/home/rotation/list")
    Observable<BaseListResponse<BannerBean>> getBanner();

    /**
     * 获取选课课程
     */
    @GET("app/home/course-selected/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getSelectCourse(@Query("pageNo") int pageNo,
                                                                               @Query("pageSize") int pageSize);

    /**
     * 获取权威证书课程
     */
    @GET("app/home/course-exam/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCertCourse(@Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 获取兴趣课程
     */
    @GET("app/home/interest-course/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getInterestCourse(@Query("pageNo") int pageNo,
                                                                               @Query("pageSize") int pageSize);

    /**
     * 获取专业课程
     */
    @GET("app/home/professional-course/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getProCourse(@Query("workTypeId") String workTypeId,
                                                                               @Query("pageNo") int pageNo,
                                                                               @Query("pageSize") int pageSize);

    /**
     * 获取名师
     */
    @GET("app/home/famous-teacher/page")
    Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(@QueryMap Map<String, Object> param);

    /**
     * 获取名师课程
     */
    @GET("app/teacher/famous-teacher/course/list")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getTeacherCourse(@Query("teacherId") String teacherId,
                                                                          @Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize);

    /**
     * 获取热卖课程
     */
    @GET("app/home/popular-course/list")
    Observable<BaseListResponse<CommonCourseBean>> getHotCourse(@Query("freeType") int freeType);

    /**
     * 获取特惠课程
     */
    @GET("app/home/special-offer-course/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getSpecialOfferCourse(@Query("pageNo") int pageNo,
                                                                                    @Query("pageSize") int pageSize);

    /**
     * 获取免费课程
     */
    @GET("app/home/free-course/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getFreeCourse(@Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 证书课程+职业+课程名称+关键字查询课程
     */
    @GET("app/course/all/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> searchCourseByType(@QueryMap Map<String, Object> param);

    /**
     * 获取工种列表
     */
    @GET("app/sys/dictionary/worktype/list")
    Observable<BaseListResponse<WorkTypeBean>> getWorkType();

    /**
     * 获取关键字列表
     */
    @GET("sys/dictionary/key-word/list")
    Observable<BaseListResponse<String>> getKeyWords();

    /**
     * 获取课程分类列表
     */
    @GET("sys/dictionary/course-category/list")
    Observable<BaseListResponse<CourseTypeBean>> getCourseTypeList();

    /**
     * 获取组合课程
     */
    @GET("app/home/composite-course/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCombinationCourse(@Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 获取大家都在学的课程
     */
    @GET("app/home/people-learning-course/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLearningCourse(@Query("pageNo") int pageNo,
                                                                                  @Query("pageSize") int pageSize);

    /**
     * 按分类获取课程
     */
    @GET("app/home/course/classification/page")
    Observable<BaseResponse<CommonCourseGroupBean>> getCourseByType(@QueryMap Map<String, Object> param);


}
