/*
 * Creates HomeMorePresenter objects for Dagger. get() constructs the presenter with the model and
 * view from their providers. It then fills the four helper fields through the static setters of
 * HomeMorePresenter_MembersInjector, in a fixed order. The factory caches nothing, so every get()
 * call resolves all six providers again and yields a fresh presenter. Any scoping has to be
 * applied by whatever wraps this factory.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velteno.auntservice.mvp.contract.HomeMoreContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeMorePresenter_Factory implements Factory<HomeMorePresenter> {
  /**
   * All six providers are stored unresolved and only read inside get().
   */
  private final Provider<HomeMoreContract.Model> modelProvider;

  private final Provider<HomeMoreContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HomeMorePresenter_Factory(Provider<HomeMoreContract.Model> modelProvider,
      Provider<HomeMoreContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public HomeMorePresenter get() {
    // Construction happens before field injection, so the presenter's constructor sees only the
    // model and view.
    HomeMorePresenter instance = new HomeMorePresenter(modelProvider.get(), rootViewProvider.get());
    HomeMorePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomeMorePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomeMorePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HomeMorePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The returned presenter has all four helper fields set, unless a provider itself returned
    // null.
    return instance;
  }

  /**
   * Static shorthand for the constructor, taking the same six providers in the same order.
   */
  public static HomeMorePresenter_Factory create(Provider<HomeMoreContract.Model> modelProvider,
      Provider<HomeMoreContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HomeMorePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Bypasses field injection. The returned presenter has null error handler, application, image
   * loader and app manager until HomeMorePresenter_MembersInjector runs on it.
   */
  public static HomeMorePresenter newInstance(HomeMoreContract.Model model, HomeMoreContract.View rootView) {
    return new HomeMorePresenter(model, rootView);
  }
}
