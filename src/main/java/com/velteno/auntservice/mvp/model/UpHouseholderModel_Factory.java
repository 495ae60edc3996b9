/*
 * Produces UpHouseholderModel objects for injection. get() constructs one with a repository
 * manager from its provider, then sets the Gson and Application fields through
 * UpHouseholderModel_MembersInjector's static setters.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpHouseholderModel_Factory implements Factory<UpHouseholderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UpHouseholderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UpHouseholderModel get() {
    // The constructor takes only the repository manager, and the other two dependencies are set
    // afterwards, so construction must come first. Every get() call returns a new model.
    UpHouseholderModel instance = new UpHouseholderModel(repositoryManagerProvider.get());
    UpHouseholderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UpHouseholderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UpHouseholderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UpHouseholderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Takes the constructor-only path, so the returned model still has mGson and mApplication null.
   */
  public static UpHouseholderModel newInstance(IRepositoryManager repositoryManager) {
    return new UpHouseholderModel(repositoryManager);
  }
}
