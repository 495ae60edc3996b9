/*
 * Creates MyInfoModel objects: get() builds the model from a repository manager, then writes Gson
 * and Application through MyInfoModel_MembersInjector's static setters. create() only stores the
 * providers, and newInstance() offers a constructor-only path that leaves both fields unset.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInfoModel_Factory implements Factory<MyInfoModel> {
  /**
   * Providers are dereferenced inside get(), not here, so a model's dependencies are only as
   * shared as the providers' own scopes make them.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyInfoModel get() {
    // The order is constructor first, then Gson, then Application; if a provider fails partway,
    // the partly filled model is lost.
    MyInfoModel instance = new MyInfoModel(repositoryManagerProvider.get());
    MyInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Because no injector runs, a caller using this gets a model whose mGson and mApplication are
   * null.
   */
  public static MyInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new MyInfoModel(repositoryManager);
  }
}
