/*
 * Supplies PracticingModel instances: get() passes a repository manager to the constructor, then
 * fills mGson and mApplication through PracticingModel_MembersInjector's static setters. create()
 * only keeps the three providers, so none of them is read until a model is requested.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PracticingModel_Factory implements Factory<PracticingModel> {
  /**
   * Queried once per get(), so whether practice models share one repository manager depends on
   * this provider's scope.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PracticingModel get() {
    // The model is fully constructed before either field is written, so the constructor sees mGson
    // and mApplication as null.
    PracticingModel instance = new PracticingModel(repositoryManagerProvider.get());
    PracticingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PracticingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PracticingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Just wraps the providers; building and field injection happen later, in get().
    return new PracticingModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, leaving Gson and Application null until assigned
   * elsewhere.
   */
  public static PracticingModel newInstance(IRepositoryManager repositoryManager) {
    return new PracticingModel(repositoryManager);
  }
}
