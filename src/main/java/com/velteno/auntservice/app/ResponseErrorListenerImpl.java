/*
 * Maps a request failure to a user message and shows it with ArmsUtils.makeText, after logging the
 * throwable under the Catch-Error tag. The instanceof checks run top to bottom and the first match
 * wins; anything unmatched keeps the default unknown-error text.
 */
package com.velteno.auntservice.app;

import android.content.Context;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * 处理 RxJava 请求中的错误 (ErrorHandleSubscriber.onError 交到这里), 按错误类型提示用户。
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t);
        String msg = "未知错误";
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            msg = convertStatusCode((HttpException) t);
        } else if (t instanceof JsonParseException || t instanceof JsonIOException || t instanceof JSONException) {
            msg = "数据解析错误";
        }
        ArmsUtils.makeText(context, msg);
    }

    /**
     * Known codes get fixed texts; any other code falls back to the response's own status message,
     * so a 502 shows the server's reason phrase, which may be empty.
     */
    private String convertStatusCode(HttpException httpException) {
        switch (httpException.code()) {
            case 500:
                return "服务器发生错误";
            case 404:
                return "请求地址不存在";
            case 403:
                return "请求被服务器拒绝";
            case 307:
                return "请求被重定向到其他页面";
            default:
                return httpException.message();
        }
    }
}
