/*
 * Builds CommonCourseModel objects for Dagger: each get() call constructs a new model from the
 * repository manager provider, then fills its Gson and Application fields through the static
 * setters of CommonCourseModel_MembersInjector. create() is the static way to build the factory
 * from its three providers.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonCourseModel_Factory implements Factory<CommonCourseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommonCourseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommonCourseModel get() {
    CommonCourseModel instance =
        new CommonCourseModel(repositoryManagerProvider.get());
    // The fields are set only after the constructor returns, so the constructor cannot rely on
    // mGson or mApplication holding the injected values.
    CommonCourseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommonCourseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommonCourseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommonCourseModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model keeps mGson and mApplication unset until
   * something injects them.
   */
  public static CommonCourseModel newInstance(IRepositoryManager repositoryManager) {
    return new CommonCourseModel(repositoryManager);
  }
}
