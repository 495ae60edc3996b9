/*
 * Adds a permission step to the base activity. A subclass fills mRequestPermissionList and calls
 * RequestPermission, and requestPermissionSuccess runs once RxPermissions reports every listed
 * permission granted. A denial shows a toast and asks again.
 */
package com.velteno.auntservice.mvp.base;

import com.jess.arms.mvp.IPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public abstract class BasePermissionActivity<P extends IPresenter> extends BaseTrainActivity<P> {
    /**
     * Built in a field initializer, so it exists before onCreate runs; it is tied to this activity
     * instance.
     */
    RxPermissions permissions = new RxPermissions(this);
    /**
     * The permissions that RequestPermission asks for. A subclass sets them before calling it.
     */
    protected String[] mRequestPermissionList = {};

    /**
     * 请求权限
     */
    protected void RequestPermission() {
        // An empty list returns at once, so requestPermissionSuccess is never called in that case.
        if (mRequestPermissionList.length < 1) {
            return;
        }
        permissions.request(mRequestPermissionList).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    requestPermissionSuccess();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "需要同意此权限才能使用应用");
                    RequestPermission();
                }
            }
        });
    }

    //权限请求成功，开始下一步操作
    protected abstract void requestPermissionSuccess();

}
