/*
 * Dagger factory for AuthentificationModel: get() calls the constructor with the repository
 * manager, then fills the Gson and Application fields through the members injector's static
 * setters. A new model is built on every get(), and each call reads all three providers.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthentificationModel_Factory implements Factory<AuthentificationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuthentificationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AuthentificationModel get() {
    AuthentificationModel instance = new AuthentificationModel(repositoryManagerProvider.get());
    // These writes need the instance to exist first, so they follow construction instead of being
    // passed to the constructor.
    AuthentificationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AuthentificationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AuthentificationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuthentificationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so a model made here has null Gson and Application until
   * something sets them.
   */
  public static AuthentificationModel newInstance(IRepositoryManager repositoryManager) {
    return new AuthentificationModel(repositoryManager);
  }
}
