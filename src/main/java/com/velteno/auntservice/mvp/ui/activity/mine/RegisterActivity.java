/*
 * Registration form in which both buttons share onViewClick. It validates the phone number first,
 * then either asks the presenter for an SMS code or, for the register button, checks the code and
 * password and sends the full parameter map. The presenter calls back SMSCodeCountDown to lock the
 * code button for the countdown. It also calls registerResult, which on success posts the phone
 * number on LiveEventBus and closes.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerRegisterComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.RegisterContract;
import com.velteno.auntservice.mvp.presenter.RegisterPresenter;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 注册: 手机号、短信验证码、密码。注册成功后把手机号填回登录页 (REFRESH_LOGIN_TEL) 并关闭。
 */
public class RegisterActivity extends BaseTrainActivity<RegisterPresenter> implements RegisterContract.View {

    private EditText mTelET;
    private EditText mCodeET;
    private EditText mPwdET;
    private Button mGetCodeBtn;
    /**
     * At most one timer runs: a new countdown cancels the old one, and onDestroy cancels it so no
     * tick reaches a destroyed screen.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("注册");
        mTelET = findViewById(R.id.et_register_tel);
        mCodeET = findViewById(R.id.et_register_code);
        mPwdET = findViewById(R.id.et_register_pwd);
        mGetCodeBtn = findViewById(R.id.btn_register_get_code);
        mGetCodeBtn.setOnClickListener(this::onViewClick);
        findViewById(R.id.btn_register).setOnClickListener(this::onViewClick);
    }

    private void onViewClick(View view) {
        // The phone checks come before the button branch, so asking for a code needs a valid
        // number but not a code or a password.
        String tel = mTelET.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showSnackBar(this, "手机号不能为空");
            return;
        }
        // 11 位、以 1 开头, 与登录页相同
        if (!tel.matches("^(1)\\d{10}$")) {
            // For example a 10-digit number, or one starting with 2, lands here.
            ToastUtils.showSnackBar(this, "手机号格式有误");
            return;
        }
        if (view.getId() == R.id.btn_register_get_code) {
            mPresenter.getSMSCode(tel);
            return;
        }
        if (TextUtils.isEmpty(mCodeET.getText().toString().trim())) {
            ToastUtils.showSnackBar(this, "验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(mPwdET.getText().toString().trim())) {
            ToastUtils.showSnackBar(this, "密码不能为空");
            return;
        }
        // Same keys as the login request.
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", tel);
        param.put("verificationCode", mCodeET.getText().toString().trim());
        // Unlike the other fields the password is not trimmed, so leading or trailing spaces are
        // kept; the emptiness check above still used the trimmed text.
        param.put("password", mPwdET.getText().toString());
        param.put("uuid", PreferenceUtils.getUserUUID());
        param.put("terminal", 1);
        mPresenter.register(param);
    }

    @Override
    public void SMSCodeCountDown() {
        // Cancelling first keeps two timers from writing to the button when a second code request
        // succeeds.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mGetCodeBtn.setEnabled(false);
        // 60 秒内不能再次获取
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows 59秒后重试.
                mGetCodeBtn.setText(String.format(Locale.CHINA, "%s秒后重试", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mGetCodeBtn.setEnabled(true);
                // Restores the label and re-enables the button so another code can be requested.
                mGetCodeBtn.setText(R.string.login_get_code);
            }
        }.start();
    }

    @Override
    public void registerResult(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showToast(this, "注册成功，请登录");
            // The trimmed number is posted before finish, so a listener for REFRESH_LOGIN_TEL such
            // as the login page can fill it in.
            LiveEventBus.get("REFRESH_LOGIN_TEL", String.class).post(mTelET.getText().toString().trim());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
