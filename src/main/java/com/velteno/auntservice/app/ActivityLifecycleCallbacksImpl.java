/*
 * Registered as an application-wide callback, it logs most activity lifecycle events through
 * Timber and, on each start, wires a shared toolbar and back button found by id in whatever layout
 * the activity inflated. The wiring happens in the start hook because content views are set during
 * onCreate, so the views exist once onActivityStarted runs.
 */
package com.velteno.auntservice.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velteno.auntservice.R;

import timber.log.Timber;

/**
 * 全局的 Activity 生命周期回调。
 * 布局里带 R.id.toolbar 的页面在这里把它设为 SupportActionBar, 这样 onCreateOptionsMenu 的菜单
 * (如课程详情的分享) 才会显示; 标题由各页面自己的 tv_title 显示。
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Timber.i("%s - onActivityCreated", activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Runs after onCreate, so the content view (and its toolbar) exists by now. A page whose
        // action bar is already set keeps it on later starts.
        View toolbar = activity.findViewById(R.id.toolbar);
        // findViewById returns null when the layout has no such id, and instanceof is false for
        // null, so pages without a toolbar, or activities that are not AppCompatActivity, are
        // skipped.
        if (toolbar instanceof Toolbar && activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            if (appCompatActivity.getSupportActionBar() == null) {
                appCompatActivity.setSupportActionBar((Toolbar) toolbar);
                // Not null here, since setSupportActionBar has just installed the toolbar as the
                // action bar.
                appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        // 返回按钮
        View back = activity.findViewById(R.id.toolbar_back);
        if (back != null) {
            // Set on every start; a new listener replaces the previous one, so repeated starts do
            // not stack handlers.
            back.setOnClickListener(v -> activity.onBackPressed());
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Timber.i("%s - onActivityResumed", activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Timber.i("%s - onActivityPaused", activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Timber.i("%s - onActivityStopped", activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Timber.i("%s - onActivitySaveInstanceState", activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Timber.i("%s - onActivityDestroyed", activity);
    }
}
