/*
 * Creates CertInfoModel instances for Dagger by combining constructor injection of the repository
 * manager with field injection of Gson and Application. The create method only wraps the three
 * providers, and no provider is read until get() is called. Each get() reads all three providers
 * and returns a new model.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertInfoModel_Factory implements Factory<CertInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertInfoModel get() {
    CertInfoModel instance = new CertInfoModel(repositoryManagerProvider.get());
    // The instance must exist before its fields can be written, so construction comes first.
    CertInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CertInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses only constructor injection, so callers get a model whose injected fields are still null.
   */
  public static CertInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new CertInfoModel(repositoryManager);
  }
}
