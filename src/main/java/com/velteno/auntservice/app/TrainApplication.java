/*
 * Starts the app process. It stores the application context in a static field for classes outside
 * Android components, starts a Flutter engine and caches it under FLUTTER_ENGINE_ID, and starts
 * Bugly only if the user has agreed. It also sets LiveEventBus to deliver to observers at all
 * times and makes AutoSize ignore the system font scale.
 */
package com.velteno.auntservice.app;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.base.BaseApplication;
import com.tencent.bugly.Bugly;
import com.velteno.auntservice.utils.PreferenceUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import me.jessyan.autosize.AutoSizeConfig;

public class TrainApplication extends BaseApplication {
    public static String FLUTTER_ENGINE_ID = "flutter_engine_id";
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext() returns null until this line runs. GlobalHttpHandlerImpl depends on it.
        context = getApplicationContext();

        initFlutterEngine();

        //初始化腾讯的bugly
        if (PreferenceUtils.isAgree()) {
            // Consent is checked only here in onCreate, so a user who agrees later gets crash
            // reporting from the next launch on.
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
        //init config
        LiveEventBus.config().enableLogger(false).lifecycleObserverAlwaysActive(true);
        //屏蔽系统修改字体大小影响
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
    }

    public static Context getContext() {
        return context;
    }

    private void initFlutterEngine() {
        FlutterEngine flutterEngine = new FlutterEngine(this);
        // Runs the default Dart entrypoint now, so screens that later take this engine from the
        // cache skip a cold start.
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        FlutterEngineCache.getInstance().put(FLUTTER_ENGINE_ID, flutterEngine);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
