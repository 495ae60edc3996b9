/*
 * Dagger factory for LearningOutcomeModel. get() constructs the model with the repository manager
 * and then sets mGson and mApplication through LearningOutcomeModel_MembersInjector's static
 * setters. create() just wraps the three providers.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningOutcomeModel_Factory implements Factory<LearningOutcomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningOutcomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction precedes the setters because they assign fields on the new instance. Nothing is
   * cached: each call builds a new model and asks each provider for a value.
   */
  @Override
  public LearningOutcomeModel get() {
    LearningOutcomeModel instance = new LearningOutcomeModel(repositoryManagerProvider.get());
    LearningOutcomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearningOutcomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearningOutcomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearningOutcomeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link LearningOutcomeModel#LearningOutcomeModel(IRepositoryManager)}. */
  public static LearningOutcomeModel newInstance(IRepositoryManager repositoryManager) {
    // Only the constructor runs here, so both injected fields of the returned model are null until
    // a members injector is applied.
    return new LearningOutcomeModel(repositoryManager);
  }
}
