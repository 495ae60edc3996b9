/*
 * Retrofit endpoints for account entry: login, registration, password reset, phone verification
 * code and image captcha. Only login declares a payload type, LoginBean. The other four return a
 * raw BaseResponse, so callers read just the envelope.
 */
package com.velteno.auntservice.mvp.model.api.service;

import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.LoginBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getImgCaptcha is form-encoded and sends uuid as a form field. login, register and resetPWD send
 * a Map body, and getPhoneVerificationCode sends a mobile query parameter.
 */
public interface LoginService {

    /**
     * 登录
     */
    @POST("app/sys/login")
    Observable<BaseResponse<LoginBean>> login(@Body Map<String, Object> param);

    /**
     * 注册
     */
    @POST("app/sys/register")
    Observable<BaseResponse> register(@Body Map<String, Object> param);

    /**
     * 重置密码
     */
    @POST("app/sys/user/password")
    Observable<BaseResponse> resetPWD(@Body Map<String, Object> param);

    /**
     * 获取验证码
     * mobile：手机号
     */
    @GET("app/sys/verification-code")
    Observable<BaseResponse> getPhoneVerificationCode(@Query("mobile") String mobile);

    /**
     * 图片验证
     */
    @FormUrlEncoded
    @POST("app/sys/captcha.jpg")
    Observable<BaseResponse> getImgCaptcha(@Field("uuid") String uuid);
}
