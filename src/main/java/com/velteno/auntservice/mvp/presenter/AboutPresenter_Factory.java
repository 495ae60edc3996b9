/*
 * Dagger factory for AboutPresenter. It keeps one Provider per dependency, and get() calls the
 * constructor with the model and view, then sets the four fields through the members injector.
 * create wraps the providers in a new factory, while newInstance only calls the constructor and
 * leaves the injected fields null.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velteno.auntservice.mvp.contract.AboutContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<AboutContract.Model> modelProvider;

    private final Provider<AboutContract.View> rootViewProvider;

    /**
     * The parameter order (model, view, then the four field dependencies) differs from the field
     * declaration order; create passes them in this same order.
     */
    public AboutPresenter_Factory(
            Provider<AboutContract.Model> modelProvider,
            Provider<AboutContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public AboutPresenter get() {
        // Every get() asks each provider again and builds a new presenter; whether the
        // dependencies are shared depends on each Provider.
        AboutPresenter instance = new AboutPresenter(
                modelProvider.get(), rootViewProvider.get());
        // Fields can only be set after construction because they are instance fields on the new
        // object; the four assignments are independent, so their order does not matter.
        AboutPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        AboutPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        AboutPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        AboutPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    public static AboutPresenter_Factory create(
            Provider<AboutContract.Model> modelProvider,
            Provider<AboutContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new AboutPresenter_Factory(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    public static AboutPresenter newInstance(AboutContract.Model model, AboutContract.View rootView) {
        return new AboutPresenter(model, rootView);
    }
}
