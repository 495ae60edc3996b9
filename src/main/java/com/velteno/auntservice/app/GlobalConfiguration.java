/*
 * Supplies the MVP framework's app-wide setup through its ConfigModule hooks. applyOptions fills
 * one builder with the base URL, the Glide image loader, two OkHttp interceptors, the HTTP result
 * handler, the RxJava error listener and the Gson, Retrofit, OkHttp and RxCache tweaks. The three
 * inject methods each append one callback object to a list the framework passes in. Appending
 * rather than replacing leaves room for entries that other modules put in the same lists.
 */
package com.velteno.auntservice.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.integration.ConfigModule;
import com.velteno.auntservice.BuildConfig;
import com.velteno.auntservice.utils.InterceptorUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 全局配置
 */
public final class GlobalConfiguration implements ConfigModule {


    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

        // Relative API paths resolve against BuildConfig.IP, so it must keep its trailing slash.
        // The system property hms.base.url, when set, points the app at another server (the stand-in).
        builder.baseurl(System.getProperty("hms.base.url", BuildConfig.IP));

        //使用自定义图片加载策略
        builder.imageLoaderStrategy(new GlideImageLoaderStrategy());

        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request after HeaderInterceptor has handled it.
        builder.addInterceptor(InterceptorUtil.HeaderInterceptor());
        builder.addInterceptor(InterceptorUtil.LogInterceptor());


        //使用GolbalHttpHandlerImpl接收处理结果
        builder.globalHttpHandler(new GlobalHttpHandlerImpl(context));


        //接收的RXJAVA网络请求的错误
        builder.responseErrorListener(new ResponseErrorListenerImpl());

        //配置Retrofit如何操作Gson
        builder.gsonConfiguration((c, gsonBuilder) -> {
            //开启Gson的序列化空值
            gsonBuilder.serializeNulls()
                    //支持MAP的key为复杂对象的形式
                    .enableComplexMapKeySerialization();
        });

        //配置如何初始化Retrofit
        builder.retrofitConfiguration((c, retrofitBuilder) -> {});

        //配置如何初始化okhtto
        builder.okhttpConfiguration((c, okhttpBuilder) -> {
            // Each timeout covers a single operation: connecting and sending each get 15 s, and
            // waiting for the server's reply gets 30 s before the call fails.
            okhttpBuilder.writeTimeout(15, TimeUnit.SECONDS);
            okhttpBuilder.readTimeout(30, TimeUnit.SECONDS);
            okhttpBuilder.connectTimeout(15, TimeUnit.SECONDS);
        });

        //配置RXCACHE
        builder.rxCacheConfiguration((c, rxCacheBuilder) -> {
            //缓存数据过了有效期也会被返回
            rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
            // The lambda only adjusts the builder and returns no cache instance of its own.
            return null;
        });


    }


    /**
     * Adds AppLifecyclesImpl so that it receives the application's lifecycle events.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }


    /**
     * Lets ActivityLifecycleCallbacksImpl observe every activity in the app.
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //放到Application lifecycle
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    /**
     * Lets FragmentLifecycleCallbacksImpl observe fragment lifecycles.
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //放到Framgnet lifecycle
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

}
