package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.LoginBean;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        /**
         * A message string comes with the result, whether it succeeded or not.
         */
        void loginResult(boolean isSuccess, String msg);

        void SMSCodeCountDown();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Only a mobile number is passed, and the raw BaseResponse carries no typed body.
         */
        Observable<BaseResponse> sendSMSCodeRequest(String mobile);

        Observable<BaseResponse<LoginBean>> login(Map<String, Object> map);
    }
}
