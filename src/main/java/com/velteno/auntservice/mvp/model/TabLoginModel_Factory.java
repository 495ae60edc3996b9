/*
 * Creates TabLoginModel objects for injection. It calls the constructor with a repository manager
 * from its provider, then assigns Gson and Application through TabLoginModel_MembersInjector, so a
 * model returned from get() has every injected field set.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabLoginModel_Factory implements Factory<TabLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TabLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TabLoginModel get() {
    // Each get() asks all three providers again and returns a separate model. The setters run only
    // after construction because they need an existing instance.
    TabLoginModel instance = new TabLoginModel(repositoryManagerProvider.get());
    TabLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TabLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TabLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TabLoginModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model's mGson and mApplication stay null.
   */
  public static TabLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new TabLoginModel(repositoryManager);
  }
}
