/*
 * Pairs empty View and Model interfaces on the arms MVP base types, adding no methods of their
 * own.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MainContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
