/*
 * Posts a new comment as a free-form map through the Model and gets a String body back. The View
 * declares no callbacks of its own.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * description 评论
 */
public interface NewCommentContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<String>> sendCommend(Map<String, Object> map);
    }
}
