/*
 * Retrofit endpoint declarations for course data: course detail, chapter catalogue, paged course
 * lists, recommendations, comments, ordering, certificate course detail and watch-record sync.
 * Each method maps to one relative HTTP path and returns an RxJava Observable of a BaseResponse
 * envelope, so callers subscribe and then unwrap the payload. GET calls carry their inputs as
 * query parameters. POST calls send a Map as the request body for the configured converter to
 * serialize.
 */
package com.velteno.auntservice.mvp.model.api.service;

import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.course.CertBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseCatalogueBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseCommentBean;
import com.velteno.auntservice.mvp.model.entity.course.SyncBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Two methods share the name getCourseChapterInfo, and Java picks one by argument type. A String
 * courseId calls app/course/chapter and yields CourseCatalogueBean items. A Map<String, String>
 * calls app/course/detail/course-catalog, turns each entry into a query parameter, and yields
 * CommonCourseBean items. getAllCourse targets the same path as HomeService.searchCourseByType.
 * Paged calls take pageNo and pageSize. getCertDetail takes long examination and certificate ids
 * but a String courseId.
 */
public interface CourseService {

    /**
     * 获课程详情
     */
    @GET("app/course/detail")
    Observable<BaseResponse<CourseBean>> getCourseInfo(@Query("courseId") String courseId);

    /**
     * 获取课程回放同步
     */
    @POST("app/mine/watch-record/sync")
    Observable<BaseResponse<SyncBean>> syncWatchRecord(@Body Map<String, Object> param);


    /**
     * 获取课程目录
     */
    @GET("app/course/chapter")
    Observable<BaseResponse<List<CourseCatalogueBean>>> getCourseChapterInfo(@Query("courseId") String courseId);

    /**
     * 获取所有课程
     */
    @GET("app/course/all/page")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getAllCourse(@QueryMap Map<String, Object> param);

    /**
     * 获取更多推荐课程
     */
    @GET("app/course/detail/recommed-course/list")
    Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getRecommendCourseList(@Query("courseId") String courseId,
                                                                                    @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 课程评论
     */
    @POST("app/course/comments/create")
    Observable<BaseResponse<String>> createNewCourseComment(@Body Map<String, Object> param);

    /**
     * 获取课程目录
     */
    @GET("app/course/detail/course-catalog")
    Observable<BaseResponse<List<CommonCourseBean>>> getCourseChapterInfo(@QueryMap Map<String, String> param);

    /**
     * 获取课程评论
     */
    @GET("app/course/detail/comments/list")
    Observable<BaseResponse<BaseListBean<CourseCommentBean>>> getCourseCommentList(@Query("courseId") String courseId,
                                                                                   @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 提交订单
     */
    @POST("app/course/order")
    Observable<BaseResponse<String>> orderNewCourse(@Body Map<String, Object> param);

    /**
     * 获取证书课程详情
     */
    @GET("app/home/course/cert/detail")
    Observable<BaseResponse<CertBean>> getCertDetail(@Query("examinationId") long examinationId,
                                                     @Query("certificateId") long certificateId,
                                                     @Query("courseId") String courseId);
}
