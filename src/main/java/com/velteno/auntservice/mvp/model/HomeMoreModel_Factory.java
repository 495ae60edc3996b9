/*
 * Dagger factory that builds HomeMoreModel. The constructor receives the repository manager, then
 * HomeMoreModel_MembersInjector's static setters fill mGson and mApplication. create() only stores
 * the three providers.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMoreModel_Factory implements Factory<HomeMoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeMoreModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each get() returns a fresh model and calls every provider once. Construction comes first
   * because the setters need an existing instance.
   */
  @Override
  public HomeMoreModel get() {
    HomeMoreModel instance = new HomeMoreModel(repositoryManagerProvider.get());
    HomeMoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeMoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeMoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeMoreModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link HomeMoreModel#HomeMoreModel(IRepositoryManager)}. */
  public static HomeMoreModel newInstance(IRepositoryManager repositoryManager) {
    // Runs the constructor alone, so a model from here holds null Gson and Application until
    // something injects them.
    return new HomeMoreModel(repositoryManager);
  }
}
