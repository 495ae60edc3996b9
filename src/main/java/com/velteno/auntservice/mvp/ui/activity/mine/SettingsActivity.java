/*
 * Settings screen. On start it shows the image cache size and the installed app version. One click
 * handler routes taps to the about page, the two agreement web pages, a log-off notice, password
 * change, cache clearing and logout. Logout and a successful password change share one path: it
 * wipes the stored credentials and flags, opens MainActivity, then backs out of this screen. View
 * callbacks show messages as snackbars and start activities through ArmsUtils.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerSettingsComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.SettingsContract;
import com.velteno.auntservice.mvp.presenter.SettingsPresenter;
import com.velteno.auntservice.mvp.ui.activity.AboutActivity;
import com.velteno.auntservice.mvp.ui.activity.MainActivity;
import com.velteno.auntservice.mvp.ui.activity.WebViewActivity;
import com.velteno.auntservice.utils.ClickUtil;
import com.velteno.auntservice.utils.GlideCacheUtil;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.ToastUtils;

import static com.velteno.auntservice.constant.CommonConstants.RESET_PWD_ACTIVITY;
import static com.velteno.auntservice.constant.CommonConstants.RESET_PWD_SUCCESS;

/**
 * @description 设置
 */
public class SettingsActivity extends BaseTrainActivity<SettingsPresenter> implements SettingsContract.View {

    /**
     * Set on start from the cache helper, and overwritten with a fixed zero label after clearing.
     */
    @BindView(R.id.tv_cache_num)
    TextView mCacheNumTV;

    @BindView(R.id.tv_version)
    TextView mVersionTV;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as its view and injects it, which is where
        // mPresenter gets its value.
        DaggerSettingsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain tv_cache_num, tv_version and every clickable id listed in
        // onViewClick, or binding throws.
        return R.layout.activity_settings;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarColorWhite(true);
        setTitle("设置");
        // The size is measured once here and is not re-measured later, not even after the cache is
        // cleared.
        mCacheNumTV.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        mVersionTV.setText(getVersion());
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showSnackBar(this, message);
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

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.ll_my_about_us, R.id.ll_my_privacy_agreement,
            R.id.ll_my_user_agreement, R.id.ll_my_log_off,
            R.id.ll_setting_account, R.id.ll_cache, R.id.ll_version, R.id.btn_logout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_about_us:
                // When ClickUtil reports a fast click, the tap is dropped before a second screen
                // can open. This is on top of the binding's own debounce.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_my_privacy_agreement:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                WebViewActivity.start(this, "https://www.agreement.example/agreement/user-privacy-agreement-job.html", "隐私协议");
                break;
            case R.id.ll_my_user_agreement://用户
                if (ClickUtil.isFastClick()) {
                    return;
                }
                WebViewActivity.start(this, "https://www.agreement.example/agreement/user-service-agreement-job.html", "用户协议");
                break;
            case R.id.ll_my_log_off:
                // Log-off is not performed here; the item only shows a notice dialog.
                new XPopup.Builder(this)
                        .asConfirm("提示", "注销账号需拨打客服电话：13800000000", () -> {

                        }).show();
                break;
            case R.id.ll_setting_account://修改密码
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Opened for a result so onActivityResult can log the user out after a successful
                // password change.
                startActivityForResult(new Intent(this,ResetPwdActivity.class),RESET_PWD_ACTIVITY);
                break;
            case R.id.ll_cache://清除缓存
                GlideCacheUtil.getInstance().clearImageDiskCache(this);
                // The label is set to a fixed zero string rather than measured again from the
                // cache.
                mCacheNumTV.setText("0.0B");
                ToastUtils.showSnackBar(this, "缓存已清除");
                break;
            case R.id.btn_logout://退出登录
                // logout starts MainActivity first, then onBackPressed closes this screen.
                logout();
                onBackPressed();
                break;
        }
    }
    /**
     * Blanks the stored password, account and token, clears the two flags, then starts
     * MainActivity. It does not finish this activity, so both callers follow it with
     * onBackPressed.
     */
    private void logout(){
        PreferenceUtils.setUserPwd("");
        PreferenceUtils.setUserAccount("");
        PreferenceUtils.setUserToken("");
        PreferenceUtils.setIdentify(false);
        PreferenceUtils.setUserVip(false);
        startActivity(new Intent(this, MainActivity.class));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result, including a cancelled reset, leaves the stored session
        // untouched.
        if (requestCode == RESET_PWD_ACTIVITY && resultCode == RESET_PWD_SUCCESS) {
            logout();
            onBackPressed();
        }
    }

    private String getVersion() {
        PackageManager pm = getPackageManager();
        // This fallback is returned if the package lookup throws NameNotFoundException.
        String versionName = "1.0.0";
        try {
            // Flags value 0 asks only for basic package info, which includes versionName.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
