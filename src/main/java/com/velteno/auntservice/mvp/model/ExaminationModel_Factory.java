/*
 * Dagger factory for ExaminationModel: get() builds a new model from the repository manager
 * provider and then sets mGson and mApplication via ExaminationModel_MembersInjector's static
 * setters, so every call returns a separate injected instance. create() wraps the three providers
 * in a factory, while newInstance() only calls the constructor.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExaminationModel_Factory implements Factory<ExaminationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExaminationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ExaminationModel get() {
    // Providers are read in the order repository manager, Gson, Application, each once per get()
    // call.
    ExaminationModel instance = new ExaminationModel(repositoryManagerProvider.get());
    ExaminationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ExaminationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ExaminationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ExaminationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has both injected fields still unset.
   */
  public static ExaminationModel newInstance(IRepositoryManager repositoryManager) {
    return new ExaminationModel(repositoryManager);
  }
}
