/*
 * Builds ExaminationPresenter instances for Dagger from six providers. The model and view go into
 * the constructor. The error handler, application, image loader and app manager are then written
 * into the presenter's fields through the static setters of ExaminationPresenter_MembersInjector.
 * The factory stores only providers, so each get() asks every provider once and returns a new
 * presenter. newInstance skips the field step and leaves those four fields unset.
 */
package com.velteno.auntservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.velteno.auntservice.mvp.contract.ExaminationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExaminationPresenter_Factory implements Factory<ExaminationPresenter> {
  /**
   * Providers are kept unresolved. Nothing is read from them until get() runs, so building the
   * factory does not yet create a model, a view or any helper.
   */
  private final Provider<ExaminationContract.Model> modelProvider;

  private final Provider<ExaminationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ExaminationPresenter_Factory(
      Provider<ExaminationContract.Model> modelProvider,
      Provider<ExaminationContract.View> rootViewProvider,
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
  public ExaminationPresenter get() {
    // Constructor arguments are supplied first. The four fields below are set only after
    // construction returns, so the presenter's constructor cannot rely on them.
    ExaminationPresenter instance = new ExaminationPresenter(modelProvider.get(), rootViewProvider.get());
    ExaminationPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ExaminationPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ExaminationPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ExaminationPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ExaminationPresenter_Factory create(
      Provider<ExaminationContract.Model> modelProvider,
      Provider<ExaminationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Equivalent to calling the constructor. The same six providers are stored in the same order.
    return new ExaminationPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter whose error handler, application, image loader and app manager fields are
   * still null. A caller that uses this must run the members injector on the result itself.
   */
  public static ExaminationPresenter newInstance(ExaminationContract.Model model, ExaminationContract.View rootView) {
    return new ExaminationPresenter(model, rootView);
  }
}
