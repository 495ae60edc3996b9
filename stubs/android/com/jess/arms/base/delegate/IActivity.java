// Stand-in for MVPArms' IActivity (com.jess.arms), written from this app's callers.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

/**
 * An activity the framework drives: setupActivityComponent runs inside the activity's super.onCreate, and
 * useFragment decides whether its fragments get the framework's fragment callbacks.
 */
public interface IActivity {
    Cache<String, Object> provideCache();

    void setupActivityComponent(AppComponent appComponent);

    boolean useEventBus();

    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    boolean useFragment();
}
