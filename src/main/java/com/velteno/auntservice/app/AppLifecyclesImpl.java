package com.velteno.auntservice.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.velteno.auntservice.BuildConfig;

import butterknife.ButterKnife;
import timber.log.Timber;

/**
 * Application 生命周期中的全局初始化, 由 {@link GlobalConfiguration} 注册。
 * onCreate 在 TrainApplication 设置 context 之前执行, 这里不能调用 TrainApplication.getContext()
 * 或 PreferenceUtils。
 */
public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {
        // Nothing needs the base context this early; all set-up happens in onCreate.
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // Timber 只在日志开关打开时输出, 正式包不打印日志
        if (BuildConfig.LOG_DEBUG) {
            Timber.plant(new Timber.DebugTree());
            ButterKnife.setDebug(true);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        Timber.uprootAll();
    }
}
