/*
 * Wraps every HTTP exchange. Before a request is sent, the stored user token is set as its "token"
 * header. After a response arrives, its body is parsed as BaseResponse. On code "401" or "90019"
 * the token is cleared and LoginActivity opens. Parse failures are printed and ignored, and the
 * original response is always passed on unchanged.
 */
package com.velteno.auntservice.app;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.ArmsUtils;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.ui.activity.mine.LoginActivity;
import com.velteno.auntservice.utils.PreferenceUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import static com.velteno.auntservice.constant.CommonConstants.INTENT_LOGIN;

/**
 * http请求后处理数据
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        try {
            // The body is read with the app component's Gson. If the body is not JSON, this
            // throws, and the catch below swallows the error.
            BaseResponse baseResponse = ArmsUtils.obtainAppComponentFromContext(TrainApplication.getContext()).gson().fromJson(httpResult, BaseResponse.class);
            // Codes are compared as strings. For example, "401" forces a new login, while "200" or
            // a null code leaves the user signed in.
            if (baseResponse != null && ("401".equals(baseResponse.code) || "90019".equals(baseResponse.code))) {
                PreferenceUtils.setUserToken("");
                Intent intent = new Intent(TrainApplication.getContext(), LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
                // application context rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(INTENT_LOGIN, 1);
                TrainApplication.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            System.out.println("GlobalHttpHandlerImpl===>" + e.toString());
        }

        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        String token = PreferenceUtils.getUserToken();
        // The request is rebuilt from chain.request(), and header() replaces any "token" header
        // that is already present.
        return chain.request()
                .newBuilder()
                .header("token", token)
                .build();
    }

}
