/*
 * Loads the user's profile into the view and saves changes to it. A picture goes through a
 * three-step chain. uploadImage sends the file, updateInfo stores the returned server path under
 * the caller's key, and updateInfo's success calls getUserInfo. requestPermission only decides
 * whether the view may open its picture selector. Errors from the requests go to the injected
 * RxErrorHandler, and a server-side failure shows the response's msg.
 */
package com.velteno.auntservice.mvp.presenter;

import android.Manifest;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.MyInfoContract;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.IdCardBean;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息. Every save (an uploaded photo or the edited fields) is followed by a reload, so the view
 * always shows what the server keeps.
 */
@ActivityScope
public class MyInfoPresenter extends BasePresenter<MyInfoContract.Model, MyInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyInfoPresenter(MyInfoContract.Model model, MyInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * type is handed back unchanged to startPictureSelector.
     */
    public void requestPermission(final int type) {
        // Storage read, storage write and camera are requested in one call. Success hands the type
        // straight back to the view. Both failure callbacks show a message and hide the loading
        // indicator, in case one is showing.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.startPictureSelector(type);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("请求权限失败");
                mRootView.hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // This is the case where the user chose not to be asked again. The runtime prompt
                // will not appear again, so the message points to the system settings instead.
                mRootView.showMessage("需要去设置打开权限");
                mRootView.hideLoading();
            }
        }, mRootView.getRxPermissions(), mErrorHandler, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public void getUserInfo() {
        mModel.getUserInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> baseResponse) {
                        // Both the success flag and non-null data are required. A successful
                        // response without data takes the else branch and shows msg.
                        if (baseResponse.isSuccess() && baseResponse.data != null) {
                            UserBean user = baseResponse.data;
                            // The profile has no sex, birthday or QQ.
                            mRootView.setUserInfo(user.headImageUrl, user.username, null, null, null);
                            // The certificate mailing address and its code.
                            mRootView.setUserAddress(user.certificateEmailAddress, user.certificateEmailAddressCode);
                            // The authentication part of the view receives the whole bean rather
                            // than selected fields.
                            mRootView.setAuthInfo(user);
                        } else {
                            mRootView.showMessage(baseResponse.msg);
                        }
                    }
                });
    }

    /**
     * Uploads the file as multipart field "file", then saves the returned URL under key
     * (headImageUrl or certificateImageUrl).
     */
    public void uploadImage(File file, final String key) {
        // The whole file becomes the body, typed multipart/form-data, and the part carries the
        // file's own name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The same upload call serves both keys. Only the key passed on decides which profile
        // field receives the path.
        mModel.upLoadIdCardImg(part)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IdCardBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IdCardBean> baseResponse) {
                        if (baseResponse.isSuccess() && baseResponse.data != null) {
                            Map<String, Object> map = new HashMap<>();
                            // For example, key "headImageUrl" builds the map {headImageUrl:
                            // masterFilePath}, so updateInfo sends just that one field.
                            map.put(key, baseResponse.data.masterFilePath);
                            updateInfo(map);
                        } else {
                            mRootView.showMessage(baseResponse.msg);
                        }
                    }
                });
    }

    /**
     * Only the keys given are changed; the view hears the result and success reloads the profile.
     */
    public void updateInfo(Map<String, Object> map) {
        mModel.updateInfo(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        // The view hears the outcome before any reload starts, whether the save
                        // succeeded or failed.
                        mRootView.saveSuccess(baseResponse.isSuccess());
                        if (baseResponse.isSuccess()) {
                            getUserInfo();
                        } else {
                            mRootView.showMessage(baseResponse.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base class cleans up first, and then the injected helpers are dropped so the
        // presenter no longer holds the Application or the app-wide managers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
