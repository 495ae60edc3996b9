/*
 * Password change form that reuses the registration contract and RegisterPresenter. ButterKnife
 * binds the three fields, and onViewClick validates them before sending the old and new password
 * to resetPwd. Success comes back through registerResult, which sets the activity result and
 * closes.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerResetPwdComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.RegisterContract;
import com.velteno.auntservice.mvp.presenter.RegisterPresenter;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import static com.velteno.auntservice.constant.CommonConstants.RESET_PWD_SUCCESS;

/**
 * 修改密码: 原密码、新密码、确认新密码。成功后返回 RESET_PWD_SUCCESS (2003),
 * 设置页随后退出登录, 用户用新密码重新登录。
 */
public class ResetPwdActivity extends BaseTrainActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.et_reset_old_pwd)
    EditText mOldPwdET;
    @BindView(R.id.et_reset_new_pwd)
    EditText mNewPwdEt;
    @BindView(R.id.et_reset_new_pwd_check)
    EditText mNewPwdCheckEt;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerResetPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("修改密码");
    }

    @OnClick(R.id.btn_reset)
    public void onViewClick(View view) {
        // The raw text is sent and trim is used only for the emptiness checks, so a password typed
        // as " abc" is sent with its space.
        String oldPwd = mOldPwdET.getText().toString();
        String newPwd = mNewPwdEt.getText().toString();
        if (TextUtils.isEmpty(oldPwd.trim())) {
            ToastUtils.showSnackBar(this, "原密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwd.trim())) {
            ToastUtils.showSnackBar(this, "新密码不能为空");
            return;
        }
        // Compared exactly and untrimmed, so "abc" and "abc " count as different.
        if (!newPwd.equals(mNewPwdCheckEt.getText().toString())) {
            ToastUtils.showSnackBar(this, "两次输入的新密码不一致");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword", oldPwd);
        map.put("newPassword", newPwd);
        mPresenter.resetPwd(map);
    }

    /**
     * 修改密码没有验证码
     */
    @Override
    public void SMSCodeCountDown() {
    }

    /**
     * RegisterPresenter.resetPwd reports success through this callback.
     */
    @Override
    public void registerResult(boolean isSuccess) {
        // A false result does nothing, so the form stays open with its input for another try.
        if (isSuccess) {
            ToastUtils.showToast(this, "密码修改成功，请重新登录");
            // Set before finish so the caller receives RESET_PWD_SUCCESS; backing out returns the
            // default cancelled result.
            setResult(RESET_PWD_SUCCESS);
            finish();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
