/*
 * Opens a URL in an in-app WebView with a given title. start packs the url and title into the
 * intent, and initData reads them back, enables JavaScript and DOM storage and loads the page.
 * Back first walks the page history and only then closes the screen, and the WebView is destroyed
 * with the activity.
 */
package com.velteno.auntservice.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;

/**
 * 网页: 在应用内打开 url, 标题显示在 toolbar 上 (协议、banner 链接等)
 */
public class WebViewActivity extends BaseTrainActivity<IPresenter> {
    private static final String INTENT_URL = "url";
    private static final String INTENT_TITLE = "title";

    private WebView mWebView;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(INTENT_TITLE, title);
        // A context that is not an activity has no task to join, so NEW_TASK is required or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // A plain web page: no presenter, so nothing is injected.
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra(INTENT_TITLE));
        mWebView = findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages that rely on localStorage run inside this WebView.
        settings.setDomStorageEnabled(true);
        // 页面内的链接继续在本页打开, 不跳到外部浏览器
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(INTENT_URL));
    }

    @Override
    public void onBackPressed() {
        // mWebView is null before initData has run and after onDestroy, so the check keeps a back
        // press in those states from crashing.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroyed before super.onDestroy and then nulled, so onBackPressed can never reach a
            // destroyed view.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
