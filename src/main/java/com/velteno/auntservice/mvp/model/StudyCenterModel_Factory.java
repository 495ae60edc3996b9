/*
 * Builds StudyCenterModel instances. get() runs the constructor with a repository manager from its
 * provider, then sets the Gson and Application fields through StudyCenterModel_MembersInjector's
 * static setters, so each returned model has all its injected fields filled.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyCenterModel_Factory implements Factory<StudyCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyCenterModel get() {
    // The model must be constructed before its fields are set, because the setters write into an
    // existing instance. Each get() call queries all three providers again and yields a new model.
    StudyCenterModel instance = new StudyCenterModel(repositoryManagerProvider.get());
    StudyCenterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyCenterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyCenterModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null until a caller sets them.
   */
  public static StudyCenterModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyCenterModel(repositoryManager);
  }
}
