/*
 * Declares both sides of identity verification. The View picks images through a picture selector
 * under runtime permissions, then receives image URLs and verification outcomes. The Model uploads
 * an ID-card image as one multipart part and sends the verification, legacy and sync requests as
 * key-value maps. Every Model call returns an RxJava Observable of a BaseResponse.
 */
package com.velteno.auntservice.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.AuthInfoBean;
import com.velteno.auntservice.mvp.model.entity.mine.IdCardBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface AuthentificationContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        //启动PictureSelector选择图片资源
        void startPictureSelector(int resultCode);

        /**
         * Receives a URL string paired with an int code, the same int type that
         * startPictureSelector takes.
         */
        void setImgUrl(String oss_url, int code);

        RxPermissions getRxPermissions();

        //获取当前activity
        Activity getActivity();

        //实名认证返回结果
        void setAuthResult(boolean isSuccess);

        //同步认证结果
        void syncAuthResult(AuthInfoBean authInfo);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<IdCardBean>> upLoadIdCardImg(MultipartBody.Part part);

        /**
         * The verification fields travel in a free-form map, so key names are not checked at
         * compile time.
         */
        Observable<BaseResponse<AuthInfoBean>> identifier(Map<String, Object> map);

        Observable<BaseResponse<AuthInfoBean>> initIDCardImg();

        /**
         * This call and syncIdentifier return a raw BaseResponse with no declared body type.
         */
        Observable<BaseResponse> oldIdentifier(Map<String, Object> map);

        Observable<BaseResponse> syncIdentifier(Map<String, Object> map);
    }
}
