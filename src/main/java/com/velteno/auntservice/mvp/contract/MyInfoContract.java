/*
 * Edits the user's profile. The View picks an image through the picture selector under runtime
 * permissions, and the Model uploads it as a multipart part. The Model also loads the UserBean and
 * saves changes from a map, and the View shows the fields and the save outcome.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.IdCardBean;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * description 我的
 */
public interface MyInfoContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        //启动PictureSelector选择图片资源
        void startPictureSelector(int resultCode);

        RxPermissions getRxPermissions();

        /**
         * All five profile fields arrive as Strings, birthday and sex included, so any formatting
         * happens before this call.
         */
        void setUserInfo(String avatarUrl, String userName, String sex, String birthday, String qq);

        /**
         * The mailing address comes first, then its code, and both are Strings.
         */
        void setUserAddress(String emailAddress, String addressCode);

        void setAuthInfo(UserBean data);

        void saveSuccess(boolean isSuccess);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<IdCardBean>> upLoadIdCardImg(MultipartBody.Part part);

        Observable<BaseResponse<UserBean>> getUserInfo();

        Observable<BaseResponse<String>> updateInfo(Map<String, Object> map);
    }
}
