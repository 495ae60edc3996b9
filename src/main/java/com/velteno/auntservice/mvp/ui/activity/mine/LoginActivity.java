/*
 * Hosts the two login tabs and turns their outcome into an activity result. initData builds two
 * parallel lists, tab titles and TabLoginFragment instances, which CommonTabLayout pairs by index
 * inside fl_login_container. The fragments send the requests and report back through loginResult,
 * and the register link opens RegisterActivity on top of this page.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.model.entity.TextTabEntity;
import com.velteno.auntservice.mvp.ui.fragment.mine.TabLoginFragment;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.ArrayList;

import static com.velteno.auntservice.constant.CommonConstants.INTENT_LOGIN;
import static com.velteno.auntservice.constant.CommonConstants.LOGIN_SUCCESS;

/**
 * 登录: 两个 tab, 验证码登录 (TabLoginFragment 模式 1) 和密码登录 (模式 2)。
 * 请求由各 TabLoginFragment 的 Presenter 完成, 结果通过 {@link #loginResult} 回到这里。
 * 登录成功返回 LOGIN_SUCCESS (2001) 并关闭; INTENT_LOGIN 为 1 表示登录已失效后打开。
 */
public class LoginActivity extends BaseTrainActivity<IPresenter> {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The login requests belong to the two TabLoginFragments; this page has no presenter.
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("登录");
        // The extra defaults to 0 when missing, so only callers that pass 1 get the
        // expired-session toast.
        if (getIntent().getIntExtra(INTENT_LOGIN, 0) == 1) {
            ToastUtils.showToast(this, "登录已失效，请重新登录");
        }
        // Titles and fragments must stay in the same order: index 0 pairs 验证码登录 with the SMS
        // fragment, and index 1 pairs 密码登录 with the password fragment.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TextTabEntity("验证码登录"));
        tabEntities.add(new TextTabEntity("密码登录"));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TabLoginFragment.newInstance(TabLoginFragment.LOGIN_MODE_SMS));
        fragments.add(TabLoginFragment.newInstance(TabLoginFragment.LOGIN_MODE_PWD));
        CommonTabLayout tabLayout = findViewById(R.id.tab_login);
        tabLayout.setTabData(tabEntities, this, R.id.fl_login_container, fragments);
        // Starting on tab 0 makes SMS login the default.
        tabLayout.setCurrentTab(0);
        findViewById(R.id.tv_login_register).setOnClickListener(v ->
                startActivity(new Intent(this, RegisterActivity.class)));
    }

    /**
     * 由 TabLoginFragment 调用。成功时记下账号 (密码登录时也记下密码), 返回 LOGIN_SUCCESS 并关闭;
     * 失败时提示服务器的信息。
     */
    public void loginResult(boolean isSuccess, String msg, boolean isPwdLogin, String tel, String codeOrPwd) {
        if (isSuccess) {
            // The phone number is stored in both modes; for SMS login the last argument is a
            // verification code and is not kept.
            PreferenceUtils.setUserAccount(tel);
            if (isPwdLogin) {
                PreferenceUtils.setUserPwd(codeOrPwd);
            }
            // setResult comes before finish so the caller sees LOGIN_SUCCESS; leaving any other
            // way returns the default cancelled result.
            setResult(LOGIN_SUCCESS);
            finish();
        } else {
            // A null or empty server message falls back to a generic failure text.
            ToastUtils.showToast(this, TextUtils.isEmpty(msg) ? "登录失败" : msg);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
