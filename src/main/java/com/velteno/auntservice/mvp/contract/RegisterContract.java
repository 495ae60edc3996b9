/*
 * Handles sign-up. The Model sends an SMS code to a mobile number and registers or resets the
 * password from free-form maps, each returning a raw BaseResponse. The View runs the code
 * countdown and shows the registration outcome.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface RegisterContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        //发送短信验证码倒计时
        void SMSCodeCountDown();

        void registerResult(boolean isSuccess);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> register(Map<String, Object> map);

        Observable<BaseResponse> sendSMSCodeRequest(String mobile);

        Observable<BaseResponse> resetPwd(Map<String, Object> map);

    }
}
