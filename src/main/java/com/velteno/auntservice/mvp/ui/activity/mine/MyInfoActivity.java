/*
 * Profile screen backed by MyInfoPresenter. initData binds the views, ties each photo view to a
 * permission request tagged with its request code, and loads the profile. The presenter answers
 * through setUserInfo, setUserAddress and setAuthInfo, and each of them writes to PreferenceUtils
 * before filling views. startPictureSelector opens the picker with the same code, and
 * onActivityResult uploads the chosen file under the field that code names. Save gathers the three
 * text fields into a map for updateInfo.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerMyInfoComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.MyInfoContract;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;
import com.velteno.auntservice.mvp.presenter.MyInfoPresenter;
import com.velteno.auntservice.utils.GlideEngine;
import com.velteno.auntservice.utils.PreferenceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 个人信息. Avatar, name, certificate photo and certificate mailing address can be changed; the
 * real-name data is only shown. A picked photo is uploaded and saved at once, the text fields
 * when save is tapped. What the server returns is stored where 我的 and the exam gate read it.
 */
public class MyInfoActivity extends BaseTrainActivity<MyInfoPresenter> implements MyInfoContract.View {

    /**
     * Picker request codes, one per photo.
     */
    private static final int REQUEST_AVATAR = 301;
    private static final int REQUEST_CERT_IMG = 302;

    /**
     * Handed to the presenter through getRxPermissions for its permission request, and nulled in
     * onDestroy.
     */
    @Inject
    RxPermissions mRxPermissions;

    private ImageView mAvatarIV;
    private ImageView mCertImgIV;
    private EditText mNameET;
    private EditText mAddressET;
    private EditText mAddressCodeET;
    private TextView mMobileTV;
    private TextView mAuthTV;
    private TextView mIdNumberTV;
    private TextView mCompanyTV;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("个人信息");
        mAvatarIV = findViewById(R.id.iv_avatar);
        mCertImgIV = findViewById(R.id.iv_cert_img);
        mNameET = findViewById(R.id.et_name);
        mAddressET = findViewById(R.id.et_address);
        mAddressCodeET = findViewById(R.id.et_address_code);
        mMobileTV = findViewById(R.id.tv_mobile);
        mAuthTV = findViewById(R.id.tv_auth_state);
        mIdNumberTV = findViewById(R.id.tv_id_number);
        mCompanyTV = findViewById(R.id.tv_company);
        // The request code travels through the permission step, so the picker result later tells
        // which of the two photos was chosen.
        mAvatarIV.setOnClickListener(v -> mPresenter.requestPermission(REQUEST_AVATAR));
        mCertImgIV.setOnClickListener(v -> mPresenter.requestPermission(REQUEST_CERT_IMG));
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Keys are the server field names; values are trimmed, so whitespace-only input is
            // sent as an empty string.
            Map<String, Object> map = new HashMap<>();
            map.put("username", mNameET.getText().toString().trim());
            map.put("certificateEmailAddress", mAddressET.getText().toString().trim());
            map.put("certificateEmailAddressCode", mAddressCodeET.getText().toString().trim());
            mPresenter.updateInfo(map);
        });
        // Called last, after every view field is bound, because the callbacks write into those
        // fields.
        mPresenter.getUserInfo();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means nothing came back to upload, and other request codes are not this
        // screen's pickers.
        if (data != null && (requestCode == REQUEST_AVATAR || requestCode == REQUEST_CERT_IMG)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            File imgFile;
            // Same choice as the real-name screen: compressed file, then the Android 10+ copy,
            // then the original path.
            if (selectList.get(0).getCompressPath() != null) {
                imgFile = new File(selectList.get(0).getCompressPath());
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                imgFile = new File(selectList.get(0).getAndroidQToPath());
            } else {
                imgFile = new File(selectList.get(0).getPath());
            }
            // The field name decides which image the upload replaces; for example
            // REQUEST_CERT_IMG, 302, becomes certificateImageUrl.
            mPresenter.uploadImage(imgFile, requestCode == REQUEST_AVATAR ? "headImageUrl" : "certificateImageUrl");
        }
    }

    @Override
    public void startPictureSelector(int requestCode) {
        // Single image from the gallery or camera, compressed into the external cache directory,
        // which gives onActivityResult a compress path for its first branch.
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
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    /**
     * Only the avatar and the name exist in this profile; the other three are not shown.
     */
    @Override
    public void setUserInfo(String avatarUrl, String userName, String sex, String birthday, String qq) {
        // Written even when empty, so a removed avatar also clears the stored one, and loadImage
        // then shows the logo placeholder.
        PreferenceUtils.setUserImg(avatarUrl);
        PreferenceUtils.setUserName(userName);
        mNameET.setText(userName);
        loadImage(mAvatarIV, avatarUrl, R.drawable.ic_mine_logo);
    }

    /**
     * This screen receives the certificate mailing address and its code in these two places.
     */
    @Override
    public void setUserAddress(String emailAddress, String addressCode) {
        // Preferences are written before the fields, so the stored address matches what the user
        // starts editing from.
        PreferenceUtils.setEmailAddress(emailAddress);
        PreferenceUtils.setAddressCode(addressCode);
        mAddressET.setText(emailAddress);
        mAddressCodeET.setText(addressCode);
    }

    @Override
    public void setAuthInfo(UserBean data) {
        // The exam gate asks for this photo.
        PreferenceUtils.setUserCerImg(data.certificateImageUrl);
        mMobileTV.setText(data.mobile);
        // Only hasAuthenticated equal to 1 shows 已认证; any other value, including 0, shows 未认证.
        mAuthTV.setText(data.hasAuthenticated == 1 ? "已认证" : "未认证");
        mIdNumberTV.setText(data.idNumber);
        mCompanyTV.setText(data.companyName);
        loadImage(mCertImgIV, data.certificateImageUrl, R.drawable.ic_my_cert);
    }

    @Override
    public void saveSuccess(boolean isSuccess) {
        // A false result shows nothing from this method.
        if (isSuccess) {
            showMessage("保存成功");
        }
    }

    private void loadImage(ImageView imageView, String url, int placeholder) {
        // A null or empty URL sets the placeholder directly instead of starting a load; otherwise
        // the placeholder shows until the image arrives.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
        } else {
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                    ImageConfigImpl.builder().url(url).placeholder(placeholder).imageView(imageView).build());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulled after the base cleanup so the activity drops its permission helper.
        this.mRxPermissions = null;
    }
}
