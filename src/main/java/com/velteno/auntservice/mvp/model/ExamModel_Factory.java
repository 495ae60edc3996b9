/*
 * Produces ExamModel instances for Dagger: each get() call constructs a new model with the
 * repository manager, then injects Gson and Application via ExamModel_MembersInjector's static
 * setters. create() assembles the factory from the three providers. newInstance() gives a model
 * with only the constructor run, leaving both fields unset.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamModel_Factory implements Factory<ExamModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExamModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ExamModel get() {
    // The model must be constructed first because the setters take the finished instance, so the
    // fields are not yet set while the constructor runs.
    ExamModel instance = new ExamModel(repositoryManagerProvider.get());
    ExamModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ExamModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ExamModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ExamModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ExamModel newInstance(IRepositoryManager repositoryManager) {
    return new ExamModel(repositoryManager);
  }
}
