/*
 * Builds CommonCoursePresenter instances for the dependency graph. The model and view are passed
 * to the constructor, and the four field dependencies are then set through the static helpers of
 * CommonCoursePresenter_MembersInjector. Each call to get reads every provider once and returns a
 * new presenter.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velteno.auntservice.mvp.contract.CommonCourseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommonCoursePresenter_Factory
    implements Factory<CommonCoursePresenter> {
  private final Provider<CommonCourseContract.Model> modelProvider;
  private final Provider<CommonCourseContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public CommonCoursePresenter_Factory(
      Provider<CommonCourseContract.Model> modelProvider,
      Provider<CommonCourseContract.View> rootViewProvider,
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
  public CommonCoursePresenter get() {
    // The constructor has to run first. The four fields stay null until the inject calls that
    // follow assign them.
    CommonCoursePresenter instance = new CommonCoursePresenter(modelProvider.get(), rootViewProvider.get());
    CommonCoursePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CommonCoursePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommonCoursePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CommonCoursePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the six providers. Nothing is fetched until get is called.
   */
  public static CommonCoursePresenter_Factory create(
      Provider<CommonCourseContract.Model> modelProvider,
      Provider<CommonCourseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CommonCoursePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter from the model and view alone. Its four injected fields stay null unless a
   * members injector fills them afterwards.
   */
  public static CommonCoursePresenter newInstance(
      CommonCourseContract.Model model, CommonCourseContract.View rootView) {
    return new CommonCoursePresenter(model, rootView);
  }
}
