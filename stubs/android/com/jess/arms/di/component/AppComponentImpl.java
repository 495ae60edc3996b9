// Stand-in for MVPArms' generated AppComponent with its AppModule / ClientModule (com.jess.arms),
// written from this app's callers.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.LruCache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Gson, OkHttp, Retrofit and the rest from the options the ConfigModules gave.
 */
public class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final Gson mGson;
    private final OkHttpClient mOkHttpClient;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    /**
     * Every cache, extras included, is a plain LruCache sized by the type's fixed maxSize, whereas
     * MVPArms' default factory sizes caches from the device's memory and gives extras an
     * IntelligentCache.
     */
    private final Cache.Factory mCacheFactory = type -> new LruCache<>(type.maxSize);
    private final Cache<String, Object> mExtras;

    @SuppressWarnings("unchecked")
    public AppComponentImpl(Application application, GlobalConfigModule config) {
        mApplication = application;
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            config.gsonConfiguration.configGson(application, gsonBuilder);
        }
        mGson = gsonBuilder.create();

        // No request-logging interceptor is added here, unlike MVPArms' ClientModule, which always
        // adds one.
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        GlobalHttpHandler handler = config.globalHttpHandler;
        if (handler != null) {
            // Sees every request before it goes out and every raw body after it comes back; the body is
            // peeked, so the converter can still read it.
            okhttpBuilder.addInterceptor(chain -> {
                Response response = chain.proceed(handler.onHttpRequestBefore(chain, chain.request()));
                return handler.onHttpResultResponse(response.peekBody(Long.MAX_VALUE).string(), chain, response);
            });
        }
        for (Interceptor interceptor : config.interceptors) {
            okhttpBuilder.addInterceptor(interceptor);
        }
        if (config.okhttpConfiguration != null) {
            config.okhttpConfiguration.configOkhttp(application, okhttpBuilder);
        }
        mOkHttpClient = okhttpBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(config.baseUrl).client(mOkHttpClient);
        if (config.retrofitConfiguration != null) {
            config.retrofitConfiguration.configRetrofit(application, retrofitBuilder);
        }
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson));
        mRepositoryManager = new RepositoryManager(retrofitBuilder.build());

        mRxErrorHandler = new RxErrorHandler(application, config.responseErrorListener);
        mImageLoader = new ImageLoader(config.imageLoaderStrategy);
        mExtras = mCacheFactory.build(CacheType.EXTRAS);
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public Cache.Factory cacheFactory() {
        return mCacheFactory;
    }

    @Override
    public OkHttpClient okHttpClient() {
        return mOkHttpClient;
    }

    @Override
    public Cache<String, Object> extras() {
        return mExtras;
    }
}
