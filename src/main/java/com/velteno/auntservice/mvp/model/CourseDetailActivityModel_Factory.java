/*
 * Creates CourseDetailActivityModel instances for Dagger. get() builds a fresh model from the
 * repository manager provider each time, then sets mGson and mApplication through
 * CourseDetailActivityModel_MembersInjector's static setters. create() and newInstance() are
 * static shortcuts, and newInstance() skips field injection.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailActivityModel_Factory implements Factory<CourseDetailActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CourseDetailActivityModel get() {
    // Constructor injection comes first because the field setters need an existing object.
    CourseDetailActivityModel instance =
        new CourseDetailActivityModel(repositoryManagerProvider.get());
    // Gson is injected before Application, and each provider is asked once per get() call.
    CourseDetailActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseDetailActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseDetailActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseDetailActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication remain unset.
   */
  public static CourseDetailActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseDetailActivityModel(repositoryManager);
  }
}
