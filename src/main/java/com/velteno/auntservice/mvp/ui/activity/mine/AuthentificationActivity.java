/*
 * Runs identity verification from photos of both sides of an ID card. Tapping a card area asks the
 * presenter to request permission, and the presenter calls startPictureSelector. The chosen image
 * returns in onActivityResult and is uploaded, then setImgUrl stores the returned URL, shows the
 * image and, once both URLs are set, asks the presenter to recognize the card. syncAuthResult
 * shows the recognized name and number and enables the submit button, which sends that result on.
 * setAuthResult then marks the user verified and closes with AUTH_SUCCESS. The request code,
 * ID_CARD_FRONT or ID_CARD_BACK, travels through this whole chain to say which side an image
 * belongs to.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerAuthentificationComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.AuthentificationContract;
import com.velteno.auntservice.mvp.model.entity.mine.AuthInfoBean;
import com.velteno.auntservice.mvp.presenter.AuthentificationPresenter;
import com.velteno.auntservice.utils.GlideEngine;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.ToastUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import static com.velteno.auntservice.constant.CommonConstants.AUTH_SUCCESS;

public class AuthentificationActivity extends BaseTrainActivity<AuthentificationPresenter>
        implements AuthentificationContract.View {

    /**
     * These serve as request codes for the picker and the upload, and setImgUrl uses them to tell
     * the two sides apart.
     */
    public static final int ID_CARD_FRONT = 202;
    public static final int ID_CARD_BACK = 201;

    /**
     * These hold the uploaded image URLs for each side. A null or empty value means that side
     * still needs a photo, which blocks both recognition and submission.
     */
    private String mFrontUrl;
    private String mBackUrl;
    /**
     * Holds the recognition result for the current pair of images. It is null until syncAuthResult
     * runs and is reset each time a new pair is sent for recognition.
     */
    private AuthInfoBean mAuthInfoBean;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_authentication)
    Button mAuthenticationBtn;
    @BindView(R.id.iv_upload_id_card_positive)
    ImageView mPositiveIV;
    @BindView(R.id.iv_upload_id_card_negative)
    ImageView mNegativeIV;
    @BindView(R.id.iv_delete_positive)
    ImageView mPositiveDeleteIV;
    @BindView(R.id.iv_delete_negative)
    ImageView mNegativeDeleteIV;
    @BindView(R.id.ll_confirm_info)
    LinearLayout llConfirmInfo;
    @Inject
    RxPermissions mRxPermissions;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuthentificationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_authentification;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("实名认证");
        mPresenter.initIDCardImg();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showSnackBar(this, message);
        // Every message enables the submit button again. The submit branch disables the button
        // first, so a rejected or failed attempt can be retried.
        if (!mAuthenticationBtn.isEnabled()) mAuthenticationBtn.setEnabled(true);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick({R.id.iv_delete_positive, R.id.iv_delete_negative, R.id.rel_positive_layout
            , R.id.rel_negative_layout, R.id.tv_authentication})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rel_positive_layout:
                mPresenter.requestPermission(ID_CARD_FRONT);
                break;
            case R.id.rel_negative_layout:
                mPresenter.requestPermission(ID_CARD_BACK);
                break;
            case R.id.iv_delete_positive:
                // Removing a photo also clears the displayed name and number and disables
                // submission until both sides are present again.
                mPositiveDeleteIV.setVisibility(View.GONE);
                mPositiveIV.setImageResource(R.drawable.idh);
                mFrontUrl = "";
                mAuthenticationBtn.setEnabled(false);
                tvUserName.setText("");
                tvIdCard.setText("");
                break;
            case R.id.iv_delete_negative:
                mNegativeDeleteIV.setVisibility(View.GONE);
                mNegativeIV.setImageResource(R.drawable.idq);
                mBackUrl = "";
                mAuthenticationBtn.setEnabled(false);
                tvUserName.setText("");
                tvIdCard.setText("");
                break;
            case R.id.tv_authentication:
                // The button is disabled before the checks so repeated taps send only once. Each
                // failure path goes through showMessage, which enables the button again.
                mAuthenticationBtn.setEnabled(false);
                if (TextUtils.isEmpty(mBackUrl) || TextUtils.isEmpty(mFrontUrl)) {
                    showMessage("请先添加照片");
                } else {
                    if (mAuthInfoBean == null) {
                        showMessage("身份认证信息失败");
                    } else {
                        mPresenter.syncIdentifierInfo(mAuthInfoBean);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is handled, whatever its resultCode. Only the first picked
        // item is used, which fits the single-selection picker.
        if (data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            File imgFile;
            // A compressed file is preferred. Otherwise, above Android P, the copied path the
            // picker provides is used, and on older versions the original path is used.
            if (selectList.get(0).getCompressPath() != null) {
                imgFile = new File(selectList.get(0).getCompressPath());
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                imgFile = new File(selectList.get(0).getAndroidQToPath());
            } else {
                imgFile = new File(selectList.get(0).getPath());
            }
            // The request code is passed along so the upload result comes back to setImgUrl tagged
            // with the right side.
            mPresenter.uploadImageService(imgFile, requestCode);
        }
    }


    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void startPictureSelector(int requestCode) {
        // Opens a single-image gallery with a camera option. Chosen images are compressed at
        // quality 20 into the app's external cache directory, except images below the
        // minimumCompressSize of 1024. The request code returns in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewImage(true)
                .isCamera(true)
                .isCompress(true)
                .compressQuality(20)
                .compressSavePath(getExternalCacheDir().getPath())
                .minimumCompressSize(1024)
                .forResult(requestCode);
    }


    @Override
    public void setImgUrl(String url, int requestCode) {
        // An unknown request code changes no image but still reaches the recognition check below.
        switch (requestCode) {
            case ID_CARD_FRONT:
                mFrontUrl = url;
                ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                        ImageConfigImpl.builder().imageView(mPositiveIV).url(url).build());
                mPositiveDeleteIV.setVisibility(View.VISIBLE);
                break;
            case ID_CARD_BACK:
                mBackUrl = url;
                ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                        ImageConfigImpl.builder().imageView(mNegativeIV).url(url).build());
                mNegativeDeleteIV.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Both sides uploaded: start recognition
        if ((!TextUtils.isEmpty(mFrontUrl)) && (!TextUtils.isEmpty(mBackUrl))) {
            // This runs after each upload once both URLs are set, so replacing one side re-runs
            // recognition with the new pair. An earlier result no longer applies.
            mAuthInfoBean = null;
            mPresenter.identifier(mBackUrl, mFrontUrl);
        }
    }

    @Override
    public void setAuthResult(boolean success) {
        // A false result does nothing here, and the user stays on this screen.
        if (success) {
            PreferenceUtils.setIdentify(true);
            setResult(AUTH_SUCCESS);
            killMyself();
        }
    }

    @Override
    public void syncAuthResult(AuthInfoBean entityBean) {
        // The confirmation panel becomes visible only once a recognition result arrives.
        llConfirmInfo.setVisibility(View.VISIBLE);
        mAuthInfoBean = entityBean;
        // A null or empty name or id number is shown as empty text.
        tvUserName.setText(TextUtils.isEmpty(entityBean.name) ? "" : entityBean.name);
        tvIdCard.setText(!TextUtils.isEmpty(entityBean.idNumber) ? entityBean.idNumber : "");
        mAuthenticationBtn.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the injected permission helper when the screen is destroyed.
        this.mRxPermissions = null;
    }

    /**
     * Gives the presenter this screen as an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
