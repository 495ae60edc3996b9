/*
 * Contract for phone login: the model exposes a login call that takes a parameter map and an SMS
 * code request that takes the phone number, both as observables, and the view receives the login
 * outcome with its message plus a cue to start the code countdown.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.LoginBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Description : 手机登录的方式
 */
public interface TabLoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void loginResult(boolean isSuccess, String msg);

        void SMSCodeCountDown();
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<LoginBean>> login(Map<String, Object> params);

        Observable<BaseResponse> sendSMSCodeRequest(String phoneNoValue);
    }
}
