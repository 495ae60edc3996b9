/*
 * Splits certificates into obtained and not obtained, with one argument-free Model call and one
 * View callback for each. Both use the mine-package CertBean, a different class from the course
 * CertBean that CourseDetailContract uses.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.mine.CertBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * description 获取证书
 */
public interface LearningOutcomeContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        void getObtainedCert(List<CertBean> data);

        void getNotObtainedCert(List<CertBean> data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseListResponse<CertBean>> getObtainedCert();

        Observable<BaseListResponse<CertBean>> getNotObtainedCert();
    }
}
