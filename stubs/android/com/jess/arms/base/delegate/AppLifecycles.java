// Stand-in for MVPArms' AppLifecycles (com.jess.arms), written from this app's callers.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * Application lifecycle hooks a ConfigModule adds through injectAppLifecycle.
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
