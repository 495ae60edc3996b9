/*
 * Dagger factory for CourseModel: get() constructs a new model from the repository manager
 * provider, then sets mGson and mApplication through CourseModel_MembersInjector's static setters,
 * so each call yields a distinct, fully injected object. create() builds the factory from its
 * three providers, and newInstance() runs only the constructor.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseModel_Factory implements Factory<CourseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CourseModel get() {
    // Each provider's get() is called once per model built, in the order repository manager, Gson,
    // Application.
    CourseModel instance = new CourseModel(repositoryManagerProvider.get());
    CourseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CourseModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseModel(repositoryManager);
  }
}
