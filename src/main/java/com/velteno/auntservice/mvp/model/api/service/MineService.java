/*
 * Retrofit endpoints for the user's own area: study center course shelves, certificates,
 * membership ordering and info, profile updates, identity verification and worker status. Course
 * shelves are paged by pageNo and pageSize and return BaseListBean pages of StudyCenterCourseBean.
 * Certificate lists are unpaged BaseListResponse results. Most calls that send data use POST with
 * a Map body. The POST calls getPayUrl and getIdCardImg declare no parameters at all. Where no
 * payload type is declared, as for the worker-status, old identifier and sync calls, the caller
 * sees only the BaseResponse envelope.
 */
package com.velteno.auntservice.mvp.model.api.service;

import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.course.CourseBean;
import com.velteno.auntservice.mvp.model.entity.mine.AuthInfoBean;
import com.velteno.auntservice.mvp.model.entity.mine.CertBean;
import com.velteno.auntservice.mvp.model.entity.mine.CertDetailBean;
import com.velteno.auntservice.mvp.model.entity.mine.CourseLearnedBean;
import com.velteno.auntservice.mvp.model.entity.mine.IdCardBean;
import com.velteno.auntservice.mvp.model.entity.mine.LearningOutComeBean;
import com.velteno.auntservice.mvp.model.entity.mine.MemberShipBean;
import com.velteno.auntservice.mvp.model.entity.mine.OtherHotCertBean;
import com.velteno.auntservice.mvp.model.entity.mine.StudyCenterCourseBean;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MineService {

    /**
     * 获取学习中心学习链接的课程
     */
    @GET("app/mine/link-course")
    Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getLinkCourse(@Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int pageSize);

    /**
     * 购买的课程
     */
    @GET("app/mine/purchase-course")
    Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getUserPurchaseCourse(@Query("pageNo") int pageNo,
                                                                                        @Query("pageSize") int pageSize);

    /**
     * 学习历史
     */
    @GET("app/mine/study-course")
    Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getUserStudyCourse(@Query("pageNo") int pageNo,
                                                                                     @Query("pageSize") int pageSize);

    /**
     * 人气最高的学习课程
     */
    @GET("app/mine/user-interested-study-course")
    Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getPeopleLearnCourse(@Query("pageNo") int pageNo,
                                                                                       @Query("pageSize") int pageSize);

    /**
     * 猜你喜欢的课程
     */
    @GET("app/mine/user-interested-paid-course")
    Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getInterestCourse(@Query("pageNo") int pageNo,
                                                                                    @Query("pageSize") int pageSize);

    /**
     * 获取证书详情
     */
    @GET("app/mine/certificate/detail")
    Observable<BaseResponse<CertDetailBean>> getCertDetail(@Query("certificateId") String certificateId);

    /**
     * 会员下单
     */
    @POST("app/member-ship/place-order")
    Observable<BaseResponse<MemberShipBean>> getPayUrl();


    /**
     * 获取身份证照片
     */
    @POST("app/mine/user/get-id-card-image")
    Observable<BaseResponse<AuthInfoBean>> getIdCardImg();

    /**
     * 获取可获得的证书
     */
    @GET("app/mine/certificate/obtaining")
    Observable<BaseListResponse<CertBean>> getNotObtainedCert();

    /**
     * 获取已获得的证书
     */
    @GET("app/mine/certificate/obtained")
    Observable<BaseListResponse<CertBean>> getObtainedCert();

    /**
     * 获取其他人正在考的证书
     */
    @GET("app/mine/certificate/hot")
    Observable<BaseListResponse<OtherHotCertBean>> getOtherHotCert();

    /**
     * 获取用户信息
     */
    @GET("app/mine/user/info")
    Observable<BaseResponse<UserBean>> getUserInfo();

    /**
     * 上传身份证照片
     */
    @Multipart
    @POST("app/mine/upLoadIdCardImg")
    Observable<BaseResponse<IdCardBean>> upLoadIdCardImg(@Part MultipartBody.Part file,
                                                         @Query("type") String type);

    /**
     * 更新个人信息
     */
    @POST("app/mine/update-user-info")
    Observable<BaseResponse<String>> updateInfo(@Body Map<String, Object> param);

    /**
     * 认证（新接口）
     */
    @POST("app/mine/user/identifier")
    Observable<BaseResponse<AuthInfoBean>> identifier(@Body Map<String, Object> param);

    /**
     * 获取课程详情
     */
    @GET("app/member-ship/course-detail")
    Observable<BaseResponse<CourseBean>> getCourseDetail();

    /**
     * 获取接单状态
     */
    @POST("app/mine/user/transfer")
    Observable<BaseResponse> getLockHousekeeper(@Body Map<String, String> param);

    /**
     * 修改管家接单状态
     */
    @POST("app/mine/user/update-status")
    Observable<BaseResponse> updateWorkerState(@Body Map<String, String> param);


    /**
     * 认证（旧接口）
     */
    @POST("app/mine/user/identifier")
    Observable<BaseResponse> oldIdentifier(@Body Map<String, Object> param);

    /**
     * 同步认证数据
     */
    @POST("app/mine/sync/identifier-info")
    Observable<BaseResponse> syncIdentifier(@Body Map<String, Object> param);

    /**
     * 获取职业发展角色信息
     */
    @GET("app/mine/cert-summary")
    Observable<BaseResponse<LearningOutComeBean>> getLearningOutCome();

    /**
     * 获取已学课程信息
     */
    @GET("app/mine/course-learned")
    Observable<BaseResponse<CourseLearnedBean>> getUserLearned();

    /**
     * 获取会员信息
     */
    @GET("app/member-ship/service-personal/info")
    Observable<BaseResponse<MemberShipBean>> getMemberInfo();

}
