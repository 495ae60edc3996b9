package com.velteno.auntservice.app.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求的线程切换与加载框
 */
public class RxUtils {

    private RxUtils() {
    }

    /**
     * 请求在 io 线程执行, 结果回到主线程; 订阅时显示加载框, 结束 (成功、出错或取消) 时隐藏;
     * 页面销毁时自动取消订阅。
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                // showLoading touches the UI, so the subscription (and doOnSubscribe) runs on the
                // main thread.
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}
