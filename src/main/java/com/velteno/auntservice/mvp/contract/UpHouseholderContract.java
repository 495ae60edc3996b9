/*
 * Contract for the upgrade screen: the model fetches member info, the upgrade course detail, a pay
 * link and user data, and runs a lock check from a string map, all as observables. The view
 * receives each result through its setters, and also hands out its Activity and RxPermissions so
 * callers can use them for permission requests and sharing.
 */
package com.velteno.auntservice.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.course.CourseBean;
import com.velteno.auntservice.mvp.model.entity.mine.MemberShipBean;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Description : 升级为vip 只要流程判断是 系统升级升级为vip
 */
public interface UpHouseholderContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void setCourseDetail(CourseBean courseBean);

        void startLoginActiviy();

        void setMemberInfo(MemberShipBean memberShipBean);

        /**
         * Returned so code outside the view can request runtime permissions against this screen.
         */
        RxPermissions getRxPermissions();

        Activity getActivity();

        void share2WX(int requestType);

        void showPayDialog(String payUrl);

        void setUserInfo(UserBean userInfo);

        void refreshUserInfo();
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<MemberShipBean>> getMemberInfo();
        Observable<BaseResponse<CourseBean>> getCourseDetail();//获取购买升级详情信息
        Observable<BaseResponse> getLockHousekeeper(Map<String, String> map);//是否是升级VIP
        Observable<BaseResponse<MemberShipBean>> getPayUrl();//获取支付链接

        Observable<BaseResponse<UserBean>> getUserdata();
    }
}
