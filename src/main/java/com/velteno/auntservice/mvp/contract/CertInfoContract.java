/*
 * Fetches one certificate's details by its String id through the Model. The View receives the
 * unwrapped CertDetailBean.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.CertDetailBean;

import io.reactivex.Observable;

/**
 * description 证书详情
 */
public interface CertInfoContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        /**
         * Despite the get prefix, this is a void callback that receives data rather than returning
         * it.
         */
        void getCertDetail(CertDetailBean certDetail);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<CertDetailBean>> getCertDetail(String certId);
    }
}
