/*
 * Fetches other hot certificates with no arguments. The Model returns an Observable of a
 * BaseListResponse of OtherHotCertBean, and the View receives the list.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.mine.OtherHotCertBean;

import io.reactivex.Observable;

import java.util.List;

public interface LearningOutcomeCenterContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        void getOtherHotCert(List<OtherHotCertBean> data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseListResponse<OtherHotCertBean>> getOtherHotCert();
    }
}
