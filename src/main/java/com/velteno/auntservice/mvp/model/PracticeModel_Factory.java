/*
 * Makes PracticeModel instances: get() runs the constructor with a repository manager, then sets
 * the Gson and Application fields through PracticeModel_MembersInjector's static setters.
 * newInstance() runs the constructor alone and leaves both fields unset.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PracticeModel_Factory implements Factory<PracticeModel> {
  /**
   * Resolved on every get(), so sharing of the repository manager, Gson and Application across
   * models follows the providers' own scoping.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PracticeModel get() {
    // Construction comes before field injection, so the injected fields cannot be used from the
    // constructor; an exception from any provider discards the instance.
    PracticeModel instance = new PracticeModel(repositoryManagerProvider.get());
    PracticeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PracticeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PracticeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Keeps the three providers for later use in get() and resolves none of them here.
    return new PracticeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PracticeModel newInstance(IRepositoryManager repositoryManager) {
    return new PracticeModel(repositoryManager);
  }
}
