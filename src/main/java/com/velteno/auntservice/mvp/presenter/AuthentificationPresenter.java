/*
 * Drives identity verification: it asks for storage and camera permissions before the view opens a
 * picture picker, uploads an image file as multipart, and sends the two card image references for
 * recognition. Recognized data returns to the view through syncAuthResult, while
 * syncIdentifierInfo and oldIdentifier submit data and report through setAuthResult. initIDCardImg
 * prefills images already stored. Each request runs through RxUtils.applySchedulers with the view
 * and an ErrorHandleSubscriber, so transport errors go to mErrorHandler; a response failing
 * isSuccess shows its msg in every method except initIDCardImg.
 */
package com.velteno.auntservice.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.velteno.auntservice.app.utils.RxUtils;
import com.velteno.auntservice.mvp.contract.AuthentificationContract;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.mine.AuthInfoBean;
import com.velteno.auntservice.mvp.model.entity.mine.IdCardBean;
import com.velteno.auntservice.mvp.ui.activity.mine.AuthentificationActivity;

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

@ActivityScope
public class AuthentificationPresenter extends BasePresenter<AuthentificationContract.Model, AuthentificationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AuthentificationPresenter(AuthentificationContract.Model model, AuthentificationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * type is passed unchanged to startPictureSelector so the view knows which slot the picture is
     * for. All three permissions are requested together, and both failure paths show a message and
     * hide loading without opening the picker.
     */
    public void requestPermission(final int type) {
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
                mRootView.showMessage("需要去设置打开权限");
                mRootView.hideLoading();
            }
        }, mRootView.getRxPermissions(), mErrorHandler, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Uploads one file and, on success, gives the returned masterFilePath to the view with the
     * same type value that came in, so the result lands in the slot that asked for it.
     */
    public void uploadImageService(File file, final int type) {

        final RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named file and carries file.getName() as its filename.
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        mModel.upLoadIdCardImg(parts)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IdCardBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IdCardBean> baseResponse) {
                        // On a non-success response only msg is shown and setImgUrl is not called,
                        // so the view gets no URL for this type.
                        if (baseResponse.isSuccess()) {
                            mRootView.setImgUrl(baseResponse.data.masterFilePath, type);
                        } else {
                            mRootView.showMessage(baseResponse.msg);
                        }

                    }
                });
    }

    /**
     * The arguments are back first and front second, but frontUrl maps to positiveUrl. Swapping
     * the arguments at a call site swaps the card sides.
     */
    public void identifier(String backUrl, String frontUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("positiveUrl", frontUrl);
        map.put("oppositeUrl", backUrl);
        mModel.identifier(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AuthInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AuthInfoBean> baseResponse) {

                        // A success with null data also takes the else branch and shows msg, so
                        // syncAuthResult is called only with a non-null bean.
                        if (baseResponse.isSuccess() && baseResponse.data != null) {
                            mRootView.syncAuthResult(baseResponse.data);
                        } else {
                            mRootView.showMessage(baseResponse.msg);
                        }

                    }
                });
    }

    /**
     * Copies each AuthInfoBean field into a request map under the same key name. sex goes in as an
     * Integer and the rest as strings, and a null field becomes a null value in the map.
     */
    public void syncIdentifierInfo(AuthInfoBean authInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("positiveImg", authInfo.positiveImg);
        map.put("oppositeImg", authInfo.oppositeImg);
        map.put("userInfoId", authInfo.userInfoId);
        map.put("idNumber", authInfo.idNumber);
        map.put("birthday", authInfo.birthday);
        map.put("sex", authInfo.sex);
        map.put("name", authInfo.name);
        map.put("addressOnIdCard", authInfo.addressOnIdCard);

        mModel.syncIdentifier(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Every response that reaches onNext produces a setAuthResult call; an
                        // error raised before onNext goes to mErrorHandler and produces none.
                        if (baseResponse.isSuccess()) {
                            mRootView.setAuthResult(true);
                        } else {
                            mRootView.setAuthResult(false);
                            mRootView.showMessage(baseResponse.msg);
                        }
                    }
                });
    }

    /**
     * Prefills the images already on record. The view receives 202 (front) with positiveImg and
     * 201 (back) with oppositeImg, and either one is skipped when empty. Nothing is shown on failure.
     */
    public void initIDCardImg() {
        mModel.initIDCardImg()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AuthInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AuthInfoBean> baseResponse) {
                        if (baseResponse.isSuccess() && baseResponse.data != null) {
                            if (!TextUtils.isEmpty(baseResponse.data.positiveImg)) {
                                mRootView.setImgUrl(baseResponse.data.positiveImg, AuthentificationActivity.ID_CARD_FRONT);
                            }

                            if (!TextUtils.isEmpty(baseResponse.data.oppositeImg)) {
                                mRootView.setImgUrl(baseResponse.data.oppositeImg, AuthentificationActivity.ID_CARD_BACK);
                            }
                        }

                    }
                });
    }

    /**
     * Takes the same back-then-front arguments and builds the same positiveUrl/oppositeUrl map as
     * identifier, but calls a different model method and reports only success or failure through
     * setAuthResult instead of returning recognized fields.
     */
    public void oldIdentifier(String backUrl, String frontUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("positiveUrl", frontUrl);
        map.put("oppositeUrl", backUrl);
        mModel.oldIdentifier(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.setAuthResult(true);
                        } else {
                            //失败
                            mRootView.setAuthResult(false);
                            mRootView.showMessage(baseResponse.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown, as AboutPresenter does.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
