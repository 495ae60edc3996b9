/*
 * Shows the about page: it supplies the activity_about layout, sets the title 关于我们 when data
 * initialisation runs, and gets AboutPresenter injected through DaggerAboutComponent with this
 * activity as the contract's view. Messages go to a toast and intents go to ArmsUtils, while the
 * loading callbacks do nothing.
 */
package com.velteno.auntservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerAboutComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.AboutContract;
import com.velteno.auntservice.mvp.presenter.AboutPresenter;
import com.velteno.auntservice.utils.ToastUtils;

/*
 * 关于我们
 * */
public class AboutActivity extends BaseTrainActivity<AboutPresenter> implements AboutContract.View {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent plus this view, then injects this
        // activity so the base class's presenter field is filled.
        DaggerAboutComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("关于我们");
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception before any toast is attempted.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent likewise fails before ArmsUtils is asked to start anything.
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
}
