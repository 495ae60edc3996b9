/*
 * Builds RecommendPresenter instances for Dagger. get() calls the constructor with the model and
 * view taken from their providers, then sets the four injected fields through the static helpers
 * of RecommendPresenter_MembersInjector. The six providers are fixed at construction and queried
 * again on every get() call, so each call builds a new presenter. newInstance skips field
 * injection, which leaves those four fields null until something injects them.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velteno.auntservice.mvp.contract.RecommendContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final Provider<RecommendContract.Model> modelProvider;

  private final Provider<RecommendContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RecommendPresenter_Factory(
      Provider<RecommendContract.Model> modelProvider,
      Provider<RecommendContract.View> rootViewProvider,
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

  /**
   * Construction has to come first because field injection needs an instance. The four field
   * assignments that follow do not depend on each other.
   */
  @Override
  public RecommendPresenter get() {
    RecommendPresenter instance =
        new RecommendPresenter(modelProvider.get(), rootViewProvider.get());
    RecommendPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    RecommendPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    RecommendPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    RecommendPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static RecommendPresenter_Factory create(
      Provider<RecommendContract.Model> modelProvider,
      Provider<RecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RecommendPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Takes ready values rather than providers and performs no field injection.
   */
  public static RecommendPresenter newInstance(
      RecommendContract.Model model, RecommendContract.View rootView) {
    return new RecommendPresenter(model, rootView);
  }
}
