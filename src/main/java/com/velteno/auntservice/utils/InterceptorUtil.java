/*
 * Builds two OkHttp interceptors: one sets a JSON Accept header on each request, the other logs
 * each call through Timber with its duration and response body.
 */
package com.velteno.auntservice.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * OkHttp 拦截器
 */
public class InterceptorUtil {

    /**
     * 公共请求头。token 由 GlobalHttpHandlerImpl 添加, 这里只声明接收 JSON。
     */
    public static Interceptor HeaderInterceptor() {
        return chain -> {
            // header() replaces any Accept value already on the request instead of adding a second
            // one.
            Request request = chain.request().newBuilder()
                    .header("Accept", "application/json")
                    .build();
            return chain.proceed(request);
        };
    }

    /**
     * 请求日志: 请求方法、地址、响应码、耗时和响应内容 (只在日志开关打开、Timber 有输出时打印)。
     */
    public static Interceptor LogInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // With no Timber tree planted nothing would be printed, so the call passes
                // straight through without timing or copying the body.
                if (Timber.treeCount() == 0) {
                    return chain.proceed(request);
                }
                long start = System.nanoTime();
                Timber.tag("OkHttp").d("--> %s %s", request.method(), request.url());
                Response response = chain.proceed(request);
                // nanoTime measures elapsed time regardless of wall-clock changes; dividing by
                // 1,000,000 turns it into milliseconds.
                long tookMs = (System.nanoTime() - start) / 1000000L;
                // peekBody copies the body, so the caller can still read it.
                Timber.tag("OkHttp").d("<-- %d %s (%dms)\n%s", response.code(), request.url(), tookMs,
                        response.peekBody(1024 * 1024).string());
                return response;
            }
        };
    }
}
