/*
 * Dagger factory for LearningOutcomeCenterModel. It keeps providers for the repository manager
 * passed to the constructor and for the Gson and Application fields. get() builds the model and
 * then fills both fields through LearningOutcomeCenterModel_MembersInjector's static setters.
 * create() only stores the providers.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningOutcomeCenterModel_Factory implements Factory<LearningOutcomeCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningOutcomeCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The order is fixed: the constructor must run before the setters can write into the instance.
   * Every call creates a new model and pulls a fresh value from each of the three providers.
   */
  @Override
  public LearningOutcomeCenterModel get() {
    LearningOutcomeCenterModel instance =
        new LearningOutcomeCenterModel(repositoryManagerProvider.get());
    LearningOutcomeCenterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearningOutcomeCenterModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static LearningOutcomeCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearningOutcomeCenterModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Proxies {@link LearningOutcomeCenterModel#LearningOutcomeCenterModel(IRepositoryManager)}.
   */
  public static LearningOutcomeCenterModel newInstance(
      IRepositoryManager repositoryManager) {
    // Field injection is skipped here, so the returned model's mGson and mApplication remain null
    // until injected separately.
    return new LearningOutcomeCenterModel(repositoryManager);
  }
}
