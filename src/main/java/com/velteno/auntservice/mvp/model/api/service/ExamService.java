/*
 * Retrofit endpoints for certificate course exams and practice runs. Most calls are keyed by a
 * long examinationId and a String courseId, both sent as query parameters. The exceptions are
 * submitQuestion and submitPractice, which carry everything in a Map body, and handIn. Question
 * lists come back in a BaseListResponse envelope. Summaries, results and the start, submit, reset
 * and hand-in replies come back as a BaseResponse with a typed or String payload.
 */
package com.velteno.auntservice.mvp.model.api.service;

import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.exam.ExamResultBean;
import com.velteno.auntservice.mvp.model.entity.exam.ExamSummaryBean;
import com.velteno.auntservice.mvp.model.entity.exam.PracticeSummaryBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Question lists and the exam and practice summaries sit under app/home/course. Start,
 * submit-question, hand-in, result, practice reset and submit-practice sit under app/mine/course.
 * handIn posts the whole List<QuestionBean> as the request body. It binds its parameter named id
 * to the courseId query key, so the caller must pass the course id there. resetPractice is
 * declared as a GET with only the two query keys.
 */
public interface ExamService {


    /**
     * 获取证书课程考试题目
     */
    @GET("app/home/course/exam/list")
    Observable<BaseListResponse<QuestionBean>> getQuestion(@Query("examinationId") long examinationId,
                                                           @Query("courseId") String courseId);

    /**
     * 获取证书课程考试题目开始
     */
    @GET("app/mine/course/exam/start")
    Observable<BaseResponse<String>> startExam(@Query("examinationId") long examinationId,
                                               @Query("courseId") String courseId);

    /**
     * 获取证书课程考试题目提交
     */
    @POST("app/mine/course/exam/hand-in")
    Observable<BaseResponse<String>> handIn(@Body List<QuestionBean> param,
                                            @Query("courseId") String id);


    /**
     * 获取证书课程考试成绩详情
     */
    @GET("app/mine/course/exam/result")
    Observable<BaseResponse<ExamResultBean>> getExamResult(@Query("examinationId") long examinationId,
                                                           @Query("courseId") String courseId);


    /**
     * 获取证书课程考试总览
     */
    @GET("app/home/course/exam/summary")
    Observable<BaseResponse<ExamSummaryBean>> getExamSummary(@Query("examinationId") long examinationId,
                                                             @Query("courseId") String courseId);

    /**
     * 获取证书课程考试提交答案
     */
    @POST("app/mine/course/exam/submit-question")
    Observable<BaseResponse<String>> submitQuestion(@Body Map<String, Object> param);

    /**
     * 获取证书课程练习重置数据
     */
    @GET("app/mine/course/practice/reset")
    Observable<BaseResponse<String>> resetPractice(@Query("examinationId") long examinationId,
                                                   @Query("courseId") String courseId);

    /**
     * 获取证书课程练习提交
     */
    @POST("app/mine/course/practice/submit-practice")
    Observable<BaseResponse<String>> submitPractice(@Body Map<String, Object> param);

    /**
     * 获取证书课程练习总览
     */
    @GET("app/home/course/practice/summary")
    Observable<BaseResponse<PracticeSummaryBean>> getPracticeSummary(@Query("examinationId") long examinationId,
                                                                     @Query("courseId") String courseId);

    /**
     * 获取证书课程考试练习题目
     */
    @GET("app/home/course/practice/list")
    Observable<BaseListResponse<QuestionBean>> getPracticeQuestion(@Query("examinationId") long examinationId,
                                                                   @Query("courseId") String courseId);
}
